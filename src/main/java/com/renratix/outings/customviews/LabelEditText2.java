/*
 * Builds a labelled text-entry field: a LinearLayout that inflates a layout holding a label
 * TextView and an EditText, then configures both from the LabelEditText attribute set. Each
 * constructor hands its arguments to initView, which reads the attributes into fields and then
 * calls updateView. setLabel and setHint store a new value and call updateView again, so every
 * stored field is re-applied on each such call. Text, listener and cursor calls pass straight
 * through to the EditText.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class LabelEditText2 extends LinearLayout {

    EditText valueEditText;
    TextView labelTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    /**
     * The initializer only holds until initView, which reads the attribute with IME_ACTION_DONE as
     * its fallback, so an unset attribute yields DONE rather than NONE.
     */
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    public LabelEditText2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelEditText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelEditText2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelEditText2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview nothing is inflated and both child fields stay null, so the
        // pass-through methods would find null children there.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_edit_text2, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueEditText = findViewById(R.id.valueEditText);

        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        value = typedArray.getString(R.styleable.LabelEditText_value);
        hint = typedArray.getString(R.styleable.LabelEditText_hint);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        imeOptions = typedArray.getInt(R.styleable.LabelEditText_imeOptions, EditorInfo.IME_ACTION_DONE);
        inputType = typedArray.getInt(R.styleable.LabelEditText_inputType, EditorInfo.TYPE_CLASS_TEXT);
        enabled = typedArray.getBoolean(R.styleable.LabelEditText_enabled, true);
        // Every attribute is copied into a field before this point, since the TypedArray may not
        // be read after recycle.
        typedArray.recycle();

        updateView();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        updateView();
    }


    public void addTextChangedListener(TextWatcher watcher) {
        valueEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        valueEditText.removeTextChangedListener(watcher);
    }

    /**
     * The cursor index is the argument's length, not the field's, so it reaches the end only when
     * the argument matches the shown text; a longer argument is outside the EditText's range.
     */
    public void setSelection(String text) {
        valueEditText.setSelection(text.length());
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        valueEditText.setOnEditorActionListener(listener);
    }

    public Editable getText() {
        return valueEditText.getText();
    }

    public void setHint(String hint) {

        this.hint = hint;
        updateView();
    }

    public void setText(String text) {
        valueEditText.setText(text);
    }


    /**
     * Null fields are skipped, but a non-null value is written again on every call, so a setLabel
     * or setHint after the user has typed puts the attribute value back into the EditText.
     */
    private void updateView() {

        if(label != null) {
            labelTextView.setText(label);
        }

        // The enabled attribute only controls the label: false removes it from layout with GONE,
        // while the EditText stays editable.
        labelTextView.setVisibility(enabled ? VISIBLE : GONE);

        if(value != null) {
            valueEditText.setText(value);
        }
        if(hint != null) {
            valueEditText.setHint(hint);
        }
        if(background != null) {
            valueEditText.setBackground(background);
        }

        valueEditText.setImeOptions(imeOptions);
        valueEditText.setInputType(inputType);
        valueEditText.invalidate();
    }
}
