package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener for submit. A quick double tap calls onSubmit only once.
 */
final class PriceDialog_ViewBinding$2 extends DebouncingOnClickListener
{
    private PriceDialog_ViewBinding binding;
    private PriceDialog dialog;

    PriceDialog_ViewBinding$2(PriceDialog_ViewBinding priceDialog_ViewBinding, PriceDialog priceDialog) {
        super();
        this.binding = priceDialog_ViewBinding;
        this.dialog = priceDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.onSubmit();
    }
}
