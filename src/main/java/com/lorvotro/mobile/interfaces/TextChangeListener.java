package com.lorvotro.mobile.interfaces;

import com.lorvotro.mobile.components.ValidatorEditText;

/** Told after the text of a {@link ValidatorEditText} changed. */
public interface TextChangeListener {
    void afterTextChanged(ValidatorEditText view);
}
