package com.lorvotro.mobile.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * The older screens' question and wait dialogs.
 */
public class ConfirmDialogBuilder {

    private final boolean cancelable;

    public ConfirmDialogBuilder(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Asks the question: the positive button loads the draft, the negative one discards it; the
     * dismiss listener, when given, is told when the dialog goes.
     */
    public AlertDialog show(Context context, String title, String message, String positive, String negative,
                            final UiCallback callback, DialogInterface.OnDismissListener onDismiss) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> callback.loadDraft())
                .setNegativeButton(negative, (dialog, which) -> callback.discardDraft());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (onDismiss != null) {
            builder.setOnDismissListener(onDismiss);
        }
        return builder.show();
    }

    /**
     * A three-way question: the positive button answers {@link UiCallback#onConfirm()}, the neutral
     * one {@link UiCallback#onNeutral()}, the negative one just closes it.
     */
    public AlertDialog show(Context context, String title, String message, String positive, String negative,
                            String neutral, final UiCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(negative, null)
                .setNeutralButton(neutral, (dialog, which) -> callback.onNeutral());
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /** A yes/no question: yes answers {@link UiCallback#onConfirm()}, no just closes it. */
    public AlertDialog build(Context context, int message, int yes, int no, final UiCallback callback) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, (dialog, which) -> callback.onConfirm())
                .setNegativeButton(no, null)
                .show();
    }

    /** As {@link #build(Context, int, int, int, UiCallback)}; onDismiss (may be null) hears it close. */
    public AlertDialog build(Context context, int message, int yes, int no, final UiCallback callback,
                             DialogInterface.OnDismissListener onDismiss) {
        AlertDialog dialog = build(context, message, yes, no, callback);
        if (onDismiss != null) {
            dialog.setOnDismissListener(onDismiss);
        }
        return dialog;
    }

    /** A wait dialog with the title and message, not shown yet. */
    public ProgressDialog createProgressDialog(Context context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** A wait dialog with the title and message, shown until the caller dismisses it. */
    public ProgressDialog showProgress(Context context, String title, String message) {
        ProgressDialog dialog = createProgressDialog(context, title, message);
        dialog.show();
        return dialog;
    }
}
