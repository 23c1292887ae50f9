/*
 * Builds a labelled text display that uses a plain TextView for the value, configured from the
 * same LabelEditText attribute set. Each constructor calls initView, which reads label, value,
 * hint, background, IME, input type and enabled attributes into fields and then applies them
 * through updateView. setLabel stores a new label and runs updateView again, so all stored fields
 * are re-applied. Text, text-watcher and editor-action calls go straight to the value TextView.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

public class LabelTextView extends LinearLayout {

    TextView valueTextView;
    TextView labelTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    public LabelTextView(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview nothing is inflated and the child fields stay null.
        if(isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_text_view, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueTextView = findViewById(R.id.valueTextView);

        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        value = typedArray.getString(R.styleable.LabelEditText_value);
        hint = typedArray.getString(R.styleable.LabelEditText_hint);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        // Here an absent imeOptions attribute falls back to IME_ACTION_NONE, the same as the field
        // initializer.
        imeOptions = typedArray.getInt(R.styleable.LabelEditText_imeOptions, EditorInfo.IME_ACTION_NONE);
        inputType = typedArray.getInt(R.styleable.LabelEditText_inputType, EditorInfo.TYPE_CLASS_TEXT);
        enabled = typedArray.getBoolean(R.styleable.LabelEditText_enabled, true);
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
        valueTextView.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        valueTextView.setOnEditorActionListener(listener);
    }

    /**
     * Returns a String snapshot, so later changes to the view's text are not reflected in the
     * returned value.
     */
    public String getText() {
        return valueTextView.getText().toString();
    }

    public void setText(String text) {
        valueTextView.setText(text);
    }


    /**
     * A non-null value is written again on every call, so a setLabel after setText puts the
     * attribute value back into the view.
     */
    private void updateView() {

        if(label != null) {
            labelTextView.setText(label);
        }

        // One flag drives both views: enabled=false removes the label with GONE and disables the
        // value view below, while true shows the label and enables the view.
        labelTextView.setVisibility(enabled ? VISIBLE : GONE);

        if(value != null) {
            valueTextView.setText(value);
        }
        if(hint != null) {
            valueTextView.setHint(hint);
        }
        if(background != null) {
            valueTextView.setBackground(background);
        }

        valueTextView.setEnabled(enabled);
        valueTextView.setImeOptions(imeOptions);
        valueTextView.setInputType(inputType);
        valueTextView.invalidate();
    }
}
