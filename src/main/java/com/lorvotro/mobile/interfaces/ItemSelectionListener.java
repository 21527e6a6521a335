package com.lorvotro.mobile.interfaces;

/** Told each time a ValidatorSpinner's selection changes. */
public interface ItemSelectionListener {
    void selectedItemChanged();
}
