/*
 * Attaches a PriceDialog to its combined layout. It fills the dialog's bound view fields and reads
 * the min_price integer resource into mMinPrice. Each checkbox change is forwarded to
 * onCheckChanged, and each debounced tap on the submit view goes to onSubmit. The checkbox and
 * submit views are kept here only so unbind can detach their listeners; unbind clears the view
 * fields and may run once per binding.
 */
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.FloatEditText;

public class PriceDialog_ViewBinding implements Unbinder {
    private PriceDialog target;
    private View checkboxView;
    private View submitView;

    @UiThread
    public PriceDialog_ViewBinding(PriceDialog priceDialog, View view) {
        this.target = priceDialog;
        // Throws if price is missing from the combined layout or is not a FloatEditText.
        priceDialog.mPrice = Utils.findRequiredViewAsType(view, R.id.price, "field 'mPrice'", FloatEditText.class);
        // The checkbox is both a field and a listener target, so it is found once, then cast to
        // CheckBox for the field and to CompoundButton for the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.price_checkbox, "field 'mPriceCheckbox' and method 'onCheckChanged'");
        priceDialog.mPriceCheckbox = Utils.castView(findRequiredView, R.id.price_checkbox, "field 'mPriceCheckbox'", CheckBox.class);
        this.checkboxView = findRequiredView;
        ((CompoundButton) findRequiredView).setOnCheckedChangeListener(new PriceCheckedChangeListener(this, priceDialog));
        priceDialog.mPriceDescription = Utils.findRequiredViewAsType(view, R.id.price_description, "field 'mPriceDescription'", TextView.class);
        findRequiredView = Utils.findRequiredView(view, R.id.submit, "field 'mSubmit' and method 'onSubmit'");
        priceDialog.mSubmit = Utils.castView(findRequiredView, R.id.submit, "field 'mSubmit'", TextView.class);
        this.submitView = findRequiredView;
        findRequiredView.setOnClickListener(new SubmitClickListener(this, priceDialog));
        priceDialog.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        priceDialog.mCardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'mCardView'", CardView.class);
        // An integer resource rather than a view, read from the view's context; unbind leaves it
        // in place.
        priceDialog.mMinPrice = view.getContext().getResources().getInteger(R.integer.min_price);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceDialog priceDialog = this.target;
        if (priceDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind throw at the check above.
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

    /**
     * Not debounced, so every checked-state change reaches onCheckChanged, including changes set
     * from code.
     */
    static final class PriceCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener
    {
        private PriceDialog_ViewBinding binding;
        private PriceDialog dialog;

        PriceCheckedChangeListener(PriceDialog_ViewBinding priceDialog_ViewBinding, PriceDialog priceDialog) {
            this.binding = priceDialog_ViewBinding;
            this.dialog = priceDialog;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            this.dialog.onCheckChanged(z);
        }
    }

    /**
     * Debounced, so rapid repeat taps on submit call onSubmit once.
     */
    static final class SubmitClickListener extends DebouncingOnClickListener
    {
        private PriceDialog_ViewBinding binding;
        private PriceDialog dialog;

        SubmitClickListener(PriceDialog_ViewBinding priceDialog_ViewBinding, PriceDialog priceDialog) {
            super();
            this.binding = priceDialog_ViewBinding;
            this.dialog = priceDialog;
        }

        @Override
        public final void doClick(View view) {
            this.dialog.onSubmit();
        }
    }
}
