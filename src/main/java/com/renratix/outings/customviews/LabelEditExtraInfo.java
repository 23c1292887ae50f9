package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renratix.outings.R;

/**
 * A text custom field ("text_input"): a label and an EditText from view_label_edit_extra_info,
 * with an optional "required" check and a switch for editing, like the other *ExtraInfo views.
 */
public class LabelEditExtraInfo extends LinearLayout {

    TextView labelTextView;
    EditText valueEditText;
    private String label;
    private String hint;
    private Drawable background;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean isRequired = false;

    public LabelEditExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public LabelEditExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public LabelEditExtraInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, 0);
    }

    public LabelEditExtraInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // In the layout editor nothing is inflated, so the child fields stay null.
        if (isInEditMode())
            return;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_label_edit_extra_info, this, true);

        labelTextView = findViewById(R.id.labelTextView);
        valueEditText = findViewById(R.id.valueEditText);

        final TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.LabelEditText, defStyleAttr, defStyleRes);

        label = typedArray.getString(R.styleable.LabelEditText_label);
        hint = typedArray.getString(R.styleable.LabelEditText_hint);
        background = typedArray.getDrawable(R.styleable.LabelEditText_valueBackground);
        inputType = typedArray.getInt(R.styleable.LabelEditText_inputType, InputType.TYPE_CLASS_TEXT);
        typedArray.recycle();

        updateView();
    }

    public void setLabel(String label) {
        this.label = label;
        updateView();
    }

    /**
     * Shows the stored answer of the field. Same as setText.
     */
    public void setValue(String value) {
        valueEditText.setText(value);
    }

    public void setText(String text) {
        valueEditText.setText(text);
    }

    public Editable getText() {
        return valueEditText.getText();
    }

    private void updateView() {

        if (label != null) {
            labelTextView.setText(label);
        }
        if (hint != null) {
            valueEditText.setHint(hint);
        }
        if (background != null) {
            valueEditText.setBackground(background);
        }
        valueEditText.setInputType(inputType);
    }

    /**
     * Reports whether the requirement is met, not whether it is set: true when not required, or
     * when some text has been entered. For example, required with an empty field gives false.
     */
    public boolean isRequired() {
        return !isRequired || valueEditText.getText().toString().trim().length() > 0;
    }

    public void setRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Only the field is enabled or disabled. The label is left as it is.
     */
    public void setIsEditable(boolean editable) {
        valueEditText.setEnabled(editable);
    }

    /**
     * Shows a Done key on the keyboard for this field, used for the last field of a form.
     */
    public void addDoneBtnToKeyboard() {
        valueEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
