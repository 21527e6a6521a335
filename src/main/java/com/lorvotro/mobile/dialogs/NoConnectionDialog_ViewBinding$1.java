package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for open_favorite. ButterKnife's debouncing makes a quick double tap
 * reach onFavoriteClick only once.
 */
final class NoConnectionDialog_ViewBinding$1 extends DebouncingOnClickListener
{
    private NoConnectionDialog_ViewBinding binding;
    private NoConnectionDialog dialog;

    NoConnectionDialog_ViewBinding$1(NoConnectionDialog_ViewBinding noConnectionDialog_ViewBinding, NoConnectionDialog noConnectionDialog) {
        super();
        this.binding = noConnectionDialog_ViewBinding;
        this.dialog = noConnectionDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onFavoriteClick();
    }
}
