/*
 * Lets the user enter a price or tick a checkbox instead, in which case the price field is hidden.
 * onCreate reads the incoming price from the PRICE argument and a maximum from preferences.
 * onCreateView nests the price layout inside the shared dialog frame, binds the views and sets the
 * initial state from that price. onDestroyView releases the bindings.
 */
package com.lorvotro.mobile.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.navigation.ScreenUtils;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.analytics.Analytics;
import com.lorvotro.mobile.components.FloatEditText;

public class PriceDialog extends ParentDialog {
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindInt(R.integer.min_price)
    int mMinPrice;
    @BindView(R.id.price)
    FloatEditText mPrice;
    @BindView(R.id.price_checkbox)
    CheckBox mPriceCheckbox;
    @BindView(R.id.price_description)
    TextView mPriceDescription;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Read from preferences; a stored 0 and a missing value both mean 1000000000000.
     */
    private long maxPrice;
    private String price;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must hold PRICE, because a null value would fail at the equals checks in
        // onCreateView.
        this.price = getArguments().getString("PRICE");
        this.maxPrice = Lorvotro.getInstance().getPreferences().getLong("MAX_PRICE", 1000000000000L);
        if (this.maxPrice == 0) {
            this.maxPrice = 1000000000000L;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        trackEvent("Open");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_main, viewGroup, false);
        View inflate2 = layoutInflater.inflate(R.layout.dialog_price, viewGroup, false);
        ((ScrollView) inflate.findViewById(R.id.scroll_View)).addView(inflate2);
        this.unbinder = ButterKnife.bind(this, inflate);
        this.mToolbar.setTitle(R.string.offer_price);
        // "-1" means the checkbox case, where checking it hides the field; "0" leaves the field
        // empty; any other value is shown with the cursor at its end.
        if (this.price.equals("-1")) {
            // The change listener is already attached, so if the box starts unchecked this also
            // runs onCheckChanged(true).
            this.mPriceCheckbox.setChecked(true);
            cancelDialog();
        } else if (!this.price.equals("0")) {
            this.mPrice.setText(this.price);
            this.mPrice.getEditText().setSelection(this.mPrice.getText().length());
        }
        this.mPrice.requestFocus();
        return inflate;
    }

    @OnCheckedChanged({2131428205})
    void onCheckChanged(boolean z) {
        if (z) {
            cancelDialog();
            ScreenUtils.a(getContext(), new View[]{this.mPrice});
            return;
        }
        // Unchecking shows the field again.
        this.mPrice.setVisibility(View.VISIBLE);
    }

    private void cancelDialog() {
        // The gone field takes no space.
        this.mPrice.setVisibility(View.GONE);
    }

    @OnClick({2131428395})
    void onSubmit() {
    }

    private static void trackEvent(String str) {
        Analytics.trackEvent("PostListing", "Price", str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when no view was created, in which case unbind is skipped.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
