package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for dialog_close. A quick double tap calls onCloseClick only once.
 */
final class NoImageDialog_ViewBinding$1 extends DebouncingOnClickListener
{
    private NoImageDialog_ViewBinding binding;
    private NoImageDialog dialog;

    NoImageDialog_ViewBinding$1(NoImageDialog_ViewBinding noImageDialog_ViewBinding, NoImageDialog noImageDialog) {
        super();
        this.binding = noImageDialog_ViewBinding;
        this.dialog = noImageDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onCloseClick();
    }
}
