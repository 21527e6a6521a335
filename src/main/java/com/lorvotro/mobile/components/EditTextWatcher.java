package com.lorvotro.mobile.components;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Watcher of a clearable field: any edit clears the field's own error mark. */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editText.setError(null);
    }
}
