/*
 * A name label paired with an EditText, configured from the LabelEditText attributes or from
 * setText and setLabel. updateView is the one place that applies label, value, hint, background,
 * enabled state, IME options and input type to the child views, and initView and both setters end
 * by calling it. The value is handed to the field once and then cleared, so later updateView calls
 * do not overwrite what the user has typed; getValue reads the field itself. Text and
 * editor-action listeners attach straight to the inner EditText.
 */
package com.renratix.outings.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.renratix.outings.R;

public class EditableCustomFields extends LinearLayout {

    GoClubTextView nameTextView;
    EditText valueEditView;
    private String label;
    private String value;
    private String hint;
    private Drawable background;
    private int imeOptions = EditorInfo.IME_ACTION_NONE;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private boolean enabled = true;

    public EditableCustomFields(Context context) {
        super(context);
        initView(context, null, 0, 0);
    }

    public EditableCustomFields(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs, 0, 0);
    }

    public EditableCustomFields(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs, defStyle, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditableCustomFields(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // In the layout editor nothing is inflated and the child fields stay null.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editable_custom_field_layout, this, true);

        // The layout resource must give these ids these view types, otherwise the casts fail.
        this.nameTextView = (GoClubTextView) findViewById(R.id.nameLable);
        this.valueEditView = (EditText) findViewById(R.id.valueLable);

        // Same styleable as CheckboxExtraInfo. The value attribute supplies the initial value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText, defStyle, defStyleRes);

        label = a.getString(R.styleable.LabelEditText_label);
        value = a.getString(R.styleable.LabelEditText_value);
        hint = a.getString(R.styleable.LabelEditText_hint);
        background = a.getDrawable(R.styleable.LabelEditText_valueBackground);
        imeOptions = a.getInt(R.styleable.LabelEditText_imeOptions, EditorInfo.IME_ACTION_NONE);
        inputType = a.getInt(R.styleable.LabelEditText_inputType, InputType.TYPE_CLASS_TEXT);
        enabled = a.getBoolean(R.styleable.LabelEditText_enabled, true);
        a.recycle();

        // Applies the attribute values; a value from XML lands in the field here and is then
        // cleared.
        updateView();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
        // value was cleared by the last updateView, so the user's text in the field survives this
        // call.
        updateView();
    }

    public void addTextChangedListener(TextWatcher watcher) {
        valueEditView.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        valueEditView.setOnEditorActionListener(listener);
    }

    /**
     *
     * @param label The text to display in the name view.
     * @param value The text to display in the value field.
     */
    public void setText(String label, String value) {
        // The arguments are stored so that updateView, which runs afterwards, keeps them.
        this.label = label;
        this.value = value;
        nameTextView.setText(label);
        valueEditView.setText(value);
        updateView();
    }

    /**
     *  Updates the view based on custom attributes
     */
    private void updateView() {
        if (label != null) {
            nameTextView.setText(label);
        }

        // When enabled is false the name label is also hidden with GONE, removing its space from
        // the layout.
        nameTextView.setVisibility(enabled ? View.VISIBLE : View.GONE);

        if (value != null) {
            valueEditView.setText(value);
            // Clearing means the next updateView, say from setLabel, leaves typed text alone:
            // after setText("Name", "abc") the field shows "abc", and a later setLabel keeps
            // whatever the user changed it to.
            value = null;
        }

        if (hint != null) {
            valueEditView.setHint(hint);
        }

        if (background != null) {
            valueEditView.setBackground(background);
        }

        valueEditView.setEnabled(enabled);
        valueEditView.setImeOptions(imeOptions);
        // inputType defaults to plain text when the attribute is absent.
        valueEditView.setInputType(inputType);
        valueEditView.invalidate();
    }
    public String getValue() {
        // Reads the live field, so it reflects user edits rather than the stored value, which is
        // null after updateView.
        return valueEditView.getText().toString();
    }


    /**
     * The setting is stored, so a later updateView keeps it.
     */
    public void addDoneBtnToKeyboard(){
        imeOptions = EditorInfo.IME_ACTION_DONE;
        // Also applied at once, so the field uses it without waiting for updateView.
        valueEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }
}
