package com.lorvotro.mobile.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

/**
 * Binds PriceDialog's views, its checkbox and submit handlers, and the min_price resource. Lookups
 * throw when an id is missing or a view has the wrong type.
 */
public class PriceDialog_ViewBinding implements Unbinder {
    private PriceDialog target;
    private View checkboxView;
    private View submitView;

    @UiThread
    public PriceDialog_ViewBinding(PriceDialog priceDialog, View view) {
        this.target = priceDialog;
        priceDialog.mPrice = Utils.findRequiredViewAsType(view, R.id.price, "field 'mPrice'", FloatEditText.class);
        // One lookup serves both the mPriceCheckbox field and the checked-change handler. The view
        // is kept so unbind can detach the handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.price_checkbox, "field 'mPriceCheckbox' and method 'onCheckChanged'");
        priceDialog.mPriceCheckbox = Utils.castView(findRequiredView, R.id.price_checkbox, "field 'mPriceCheckbox'", CheckBox.class);
        this.checkboxView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new PriceDialog_ViewBinding$1(this, priceDialog));
        priceDialog.mPriceDescription = Utils.findRequiredViewAsType(view, R.id.price_description, "field 'mPriceDescription'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
        priceDialog.mSubmit = Utils.castView(findRequiredView, R.id.submit, "field 'mSubmit'", TextView.class);
        this.submitView = findRequiredView;
        findRequiredView.setOnClickListener(new PriceDialog_ViewBinding$2(this, priceDialog));
        priceDialog.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        priceDialog.mCardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'mCardView'", CardView.class);
        // mMinPrice is a resource integer, not a view, so unbind leaves it in place.
        priceDialog.mMinPrice = view.getContext().getResources().getInteger(R.integer.min_price);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws.
        PriceDialog priceDialog = this.target;
        if (priceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        priceDialog.mPrice = null;
        priceDialog.mPriceCheckbox = null;
        priceDialog.mPriceDescription = null;
        priceDialog.mSubmit = null;
        priceDialog.mToolbar = null;
        priceDialog.mCardView = null;
        ((CompoundButton) this.checkboxView).setOnCheckedChangeListener(null);
        this.checkboxView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
    }
}
