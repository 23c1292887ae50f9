/*
 * Builds a labelled text-entry field whose label colour comes from the app settings. It inflates a
 * label TextView and an EditText, loads the settings object, reads the LabelEditText attributes
 * and applies them through updateView. setLabel re-runs updateView, which sets the label text and
 * colour again each time. Text, focus, editor-action and cursor calls are forwarded to the
 * EditText, and setEnableOrDisable switches it between editable and disabled.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

public class LabelEditTextV2 extends LinearLayout {

    EditText valueEditText;
    TextView labelTextView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    private boolean enabled = true;
    /**
     * Loaded in initView before the first updateView, which reads a colour from it for the label,
     * so it must be set before any updateView call.
     */
    SettingObject settingObject;

    public LabelEditTextV2(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelEditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelEditTextV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelEditTextV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor preview the method returns before inflating or loading settings, so
        // the child views and settingObject stay null.
        if(isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_edit_text_v2, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueEditText = findViewById(R.id.valueEditText);

        settingObject = Utils.getSettings(getContext());

        // Load attributes
        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        value = typedArray.getString(R.styleable.LabelEditText_value);
        hint = typedArray.getString(R.styleable.LabelEditText_hint);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        // When the imeOptions attribute is absent, IME_ACTION_DONE replaces the field's NONE
        // initializer.
        imeOptions = typedArray.getInt(R.styleable.LabelEditText_imeOptions, EditorInfo.IME_ACTION_DONE);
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
        valueEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        valueEditText.removeTextChangedListener(watcher);
    }

    /**
     * setOnFocusChangeListener holds a single listener, so each call replaces the previous one
     * rather than adding another.
     */
    public void addFocusChangedListener(View.OnFocusChangeListener onFocusChangeListener) {

       valueEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * The cursor goes to the argument's length, not the field's, so it lands at the end only when
     * the argument equals the shown text.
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

    public void setText(String text) {
        valueEditText.setText(text);
    }


    /**
     * Null fields are skipped. value is cleared once written, so later setLabel calls keep the
     * typed text.
     */
    private void updateView() {

        if(label != null) {
            labelTextView.setText(label);
            // The colour is applied only when a label is set; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, such as anything other than a
            // form like "#RRGGBB".
            labelTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        }

        if(value != null) {
            valueEditText.setText(value);
            value = null;
        }
        if(hint != null) {
            valueEditText.setHint(hint);
        }
        if(background != null) {
            valueEditText.setBackground(background);
        }

        // IME options and input type are applied again on every call, including each one from
        // setLabel.
        valueEditText.setImeOptions(imeOptions);
        valueEditText.setInputType(inputType);
        valueEditText.invalidate();
    }

    /**
     * Only the EditText changes state; the label is left as it is.
     */
    public void setEnableOrDisable(boolean editable) {
        valueEditText.setEnabled(editable);

    }
}
