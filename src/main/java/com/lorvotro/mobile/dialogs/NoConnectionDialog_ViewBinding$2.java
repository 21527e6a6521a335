package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for try_again. Repeat taps in quick succession call onTryAgainClick
 * only once.
 */
final class NoConnectionDialog_ViewBinding$2 extends DebouncingOnClickListener
{
    private NoConnectionDialog_ViewBinding binding;
    private NoConnectionDialog dialog;

    NoConnectionDialog_ViewBinding$2(NoConnectionDialog_ViewBinding noConnectionDialog_ViewBinding, NoConnectionDialog noConnectionDialog) {
        super();
        this.binding = noConnectionDialog_ViewBinding;
        this.dialog = noConnectionDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onTryAgainClick();
    }
}
