package com.lorvotro.mobile.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The older screens' question and wait dialogs under the name the offer page uses; the dialogs are
 * {@link ConfirmDialogBuilder}'s.
 */
public class DialogHelper extends ConfirmDialogBuilder {

    public DialogHelper(boolean cancelable) {
        super(cancelable);
    }

    /** A wait dialog with the title and message, shown until the caller dismisses it. */
    public ProgressDialog showProgressDialog(Context context, String title, String message) {
        return showProgress(context, title, message);
    }

    /**
     * A yes/no question: yes answers {@link DialogCallback#onConfirm()}, no just closes it; the
     * dismiss listener, when given, is told when the dialog goes.
     */
    public AlertDialog showConfirmDialog(Context context, int message, int yes, int no, DialogCallback callback,
                                         DialogInterface.OnDismissListener onDismiss) {
        AlertDialog dialog = build(context, message, yes, no, callback);
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        return dialog;
    }
}
