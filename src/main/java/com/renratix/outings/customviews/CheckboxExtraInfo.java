/*
 * A labelled checkbox row whose label, enabled flag, background and IME options come from the
 * LabelEditText XML attributes. initView inflates the layout and reads the attributes; initView,
 * setLabel and setValue then each call updateView, which pushes the stored value and styling onto
 * the checkbox. Callers read the result as "1" or "0" through getCheckBoxValue, and isRequired
 * reports whether a required box is ticked.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;

import com.renratix.outings.R;

public class CheckboxExtraInfo extends LinearLayout {

    AppCompatCheckBox checkBox;
    TextView labelTextView;

    private String label;
    private boolean value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean enabled = true;
    private boolean isRequired = false;

    public CheckboxExtraInfo(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public CheckboxExtraInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs, 0, 0);
    }

    public CheckboxExtraInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CheckboxExtraInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // In the layout editor nothing is inflated, so checkBox and labelTextView stay null.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_checkbox_extra_info, this, true);

        labelTextView = (TextView) findViewById(R.id.titleTextView);
        checkBox = (AppCompatCheckBox) findViewById(R.id.checkBox);
        // Forces right-to-left layout on the checkbox alone, which mirrors the side on which its
        // box is drawn.
        ViewCompat.setLayoutDirection(checkBox, ViewCompat.LAYOUT_DIRECTION_RTL);

        // Reads the LabelEditText styleable, which EditableCustomFields also reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyle, defStyleRes);
        label = a.getString(R.styleable.LabelEditText_label);
        hint = a.getString(R.styleable.LabelEditText_hint);
        background = a.getDrawable(R.styleable.LabelEditText_valueBackground);
        imeOptions = a.getInt(R.styleable.LabelEditText_imeOptions, EditorInfo.IME_ACTION_NONE);
        inputType = a.getInt(R.styleable.LabelEditText_inputType, InputType.TYPE_CLASS_TEXT);
        enabled = a.getBoolean(R.styleable.LabelEditText_enabled, true);
        // Recycling returns the TypedArray to its pool; the values needed were copied into fields
        // above.
        a.recycle();

        labelTextView.setText(label);
        checkBox.setEnabled(enabled);
        updateView();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
        // The label reaches the text view through this setter and through initView.
        labelTextView.setText(label);
        this.value = checkBox.isChecked();
        updateView();
    }

    public void setValue(boolean value) {

        // Stored so every later updateView reapplies this state until the next setValue or
        // setLabel replaces it.
        this.value = value;

        updateView();
    }

    /**
     *  Updates the view based on custom attributes
     */
    private void updateView() {
        // Every updateView call resets the box to the last setValue. setLabel first keeps the
        // user's current choice.
        checkBox.setChecked(value);

        if (background != null) {
            checkBox.setBackground(background);
        }

        checkBox.setImeOptions(imeOptions);
        checkBox.invalidate();
    }

    public String getCheckBoxValue() {
        // Callers receive a string rather than a boolean, for example "1" when the box is ticked.
        return checkBox.isChecked() ? "1" : "0";
    }

    public boolean isRequired() {
        // Returns whether the requirement is met: true whenever the box is not marked required,
        // otherwise only when it is ticked.
        if(isRequired){
            return checkBox.isChecked();
        }
        return true;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setEditable(boolean isEdit) {
        // Only the checkbox's enabled state changes; the stored enabled field and the label stay
        // as they are.
        checkBox.setEnabled(isEdit);
    }
}
