package com.lorvotro.mobile.dialogs;

import android.view.View;

/**
 * OK button handler. It notifies the listener if one is set, then always dismisses the dialog.
 */
final class OKMessageDialog$1 implements View.OnClickListener {
    private OKMessageDialog dialog;

    OKMessageDialog$1(OKMessageDialog okMessageDialog) {
        this.dialog = okMessageDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onclick();
        }
        this.dialog.dismiss();
    }
}
