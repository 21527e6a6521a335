package com.lorvotro.mobile.mvp.ui;

import android.view.View;

/** The welcome dialog's close button: it closes the dialog. */
final class WelcomeCloseClickListener implements View.OnClickListener {
    private final WelcomeDialog dialog;

    WelcomeCloseClickListener(WelcomeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClick();
    }
}
