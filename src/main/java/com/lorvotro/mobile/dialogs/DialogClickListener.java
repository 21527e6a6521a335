package com.lorvotro.mobile.dialogs;

/** Told when the dialog's button is clicked. */
public interface DialogClickListener {
    void onclick();
}
