/*
 * Wraps a FloatEditText and a clear button in one layout, listens to the inner field's text
 * changes and re-checks the text after every change. Minimum length and minimum word count come
 * from styled attributes. In afterTextChanged the change listener is called first. A leading zero
 * is then stripped, an empty field hides the clear button, and the length, input-mode and word
 * checks run in order. Only when all of them pass is the error cleared.
 */
package com.lorvotro.mobile.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.navigation.ScreenUtils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.interfaces.TextChangeListener;

public class ValidatorEditText extends LinearLayout implements TextWatcher, View.OnClickListener {

    private FloatEditText editText;
    private ImageView clearButton;
    /**
     * Default layout, replaced by resource attribute 6 when attributes are given, or by the
     * layoutRes constructor argument.
     */
    private int layoutRes = R.layout.layout_validator_edit_text;
    /**
     * Zero or less turns the length check off; it stays 0 when no attributes are given.
     */
    private int minLength;
    private int minWords;
    /**
     * Set false by clearIfEmpty and setError; set from ScreenUtils.a when the input mode is 1.
     */
    private boolean valid;
    /**
     * While false, afterTextChanged removes a leading "0" from the text.
     */
    private boolean allowLeadingZero = false;
    private TextChangeListener changeListener;

    public ValidatorEditText(Context context) {
        this(context, null);
    }

    public ValidatorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @TargetApi(11)
    public ValidatorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * layoutRes is assigned before initView so inflation uses it; with null attributes initView
     * keeps it and both minimums stay 0.
     */
    public ValidatorEditText(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        initView(context, null);
    }

    /**
     * Always marks the field invalid; refreshError runs only when the hint text is empty.
     */
    private void clearIfEmpty() {
        valid = false;
        if (TextUtils.isEmpty(editText.getHintText())) {
            editText.refreshError();
        }
    }

    public final void setError(String error) {
        valid = false;
        editText.showError(error);
    }

    public final void setLabel(String label) {
        editText.setErrorMessage(label);
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }

    /**
     * The TypedArray stays open through inflation so the minimums and applyAttributes can read it
     * afterwards; it is recycled only on the path where it was obtained.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = null;
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.FloatEditText);
            layoutRes = ta.getResourceId(6, R.layout.layout_validator_edit_text);
        }
        LayoutInflater.from(context).inflate(layoutRes, this);

        clearButton = (ImageView) findViewById(R.id.clear);
        editText = (FloatEditText) findViewById(R.id.float_edit_text);

        // Skipped in the layout editor preview, where no listeners are attached.
        if (!isInEditMode()) {
            // The inner field's own watcher is removed and this view is registered instead, so
            // afterTextChanged below handles its edits.
            editText.removeSelfWatcher();
            editText.getEditText().addTextChangedListener(this);
            clearButton.setOnClickListener(this);
        }

        if (ta == null) return;
        minLength = ta.getInteger(13, 0);
        minWords = ta.getInteger(14, 0);
        editText.applyAttributes(ta);
        ta.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        clearButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isEnabled() {
        return editText.isEnabled();
    }

    public final FloatEditText getEditText() {
        return editText;
    }

    /**
     * Clears first and then appends, so null leaves the field empty.
     */
    public final void setText(String text) {
        editText.setText("");
        if (text != null) {
            editText.getEditText().append(text);
        }
    }

    public final String getText() {
        if (editText.getText() == null) {
            return "";
        }
        return editText.getText();
    }

    public final void setHelperText(String helperText) {
        editText.setHint(helperText);
    }

    public final void resetState() {
        editText.enableClear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Unused
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unused
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called before the leading-zero strip and the checks, so the listener sees the text as
        // typed.
        if (changeListener != null) {
            changeListener.afterTextChanged(this);
        }
        String text = editText.getText();
        // Example: "05" becomes "5" and "0" becomes ""; this pass then returns without running the
        // checks.
        if (!allowLeadingZero && text.startsWith("0")) {
            if (text.length() > 1) {
                editText.setText(text.substring(1, text.length()));
            } else {
                editText.setText("");
            }
            return;
        }

        // setError(null) marks the field invalid and passes null to showError.
        if (text.length() == 0) {
            clearButton.setVisibility(GONE);
            setError(null);
            return;
        }

        if (editText.isEnabled()) {
            clearButton.setVisibility(VISIBLE);
        }

        // Example: with minLength 5, "abc" (3 characters) fails and clearIfEmpty runs.
        if (minLength > 0 && text.length() < minLength) {
            clearIfEmpty();
            return;
        }

        // Validate with this watcher detached, then attach it again
        if (editText.getInputMode() == 1) {
            // Detached so that any text change made during ScreenUtils.a does not re-enter this
            // method.
            editText.removeWatcher(this);
            valid = ScreenUtils.a(editText);
            editText.getEditText().addTextChangedListener(this);
            if (!valid) {
                if (TextUtils.isEmpty(editText.getHintText())) {
                    clearIfEmpty();
                }
                return;
            }
        }

        // Splits on each non-word character, so "red big car" gives 3 pieces and passes minWords
        // 3; two separators in a row add an empty piece that also counts.
        if (minWords > 0 && !(text.split("[\\W]").length >= minWords)) {
            clearIfEmpty();
            return;
        }
        editText.showError(null);
    }

    public final void setAllowLeadingZero(boolean allow) {
        allowLeadingZero = allow;
    }

    public final void setChangeListener(TextChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
