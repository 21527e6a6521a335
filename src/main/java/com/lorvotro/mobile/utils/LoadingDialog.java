/*
 * Builds indeterminate, non-cancelable progress dialogs, through either the public constructor or
 * the create factories; both routes apply the same three settings. Nothing here calls show(), so
 * the caller must.
 */
package com.lorvotro.mobile.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The older screens' wait dialog: a spinner with a message that the back key does not close. */
public final class LoadingDialog extends ProgressDialog {

    /**
     * Private, so outside code must use a path that also sets the message and disables cancelling.
     */
    private LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, CharSequence message) {
        this(context);
        setMessage(message);
        setIndeterminate(true);
        setCancelable(false);
    }

    public static LoadingDialog create(Context context, int messageId) {
        // The string is resolved first, so an unknown resource id throws from getString before any
        // dialog exists.
        return create(context, context.getString(messageId));
    }

    public static LoadingDialog create(Context context, CharSequence message) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
