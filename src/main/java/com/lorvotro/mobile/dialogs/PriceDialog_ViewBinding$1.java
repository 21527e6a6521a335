package com.lorvotro.mobile.dialogs;

import android.widget.CompoundButton;

/**
 * Forwards every checked change to onCheckChanged, including changes made by setChecked in code.
 * No debouncing applies here.
 */
final class PriceDialog_ViewBinding$1 implements android.widget.CompoundButton.OnCheckedChangeListener
{
    private PriceDialog_ViewBinding binding;
    private PriceDialog dialog;

    PriceDialog_ViewBinding$1(PriceDialog_ViewBinding priceDialog_ViewBinding, PriceDialog priceDialog) {
        this.binding = priceDialog_ViewBinding;
        this.dialog = priceDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.dialog.onCheckChanged(z);
    }
}
