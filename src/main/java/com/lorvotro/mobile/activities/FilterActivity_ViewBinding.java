/*
 * Fills FilterActivity's view fields from the given root view and wires the apply button to
 * setResultClose. The constructor must run on the UI thread. Each required lookup throws with the
 * quoted field description if the id is absent or the view has another type. unbind nulls every
 * field it set and removes the apply button's listener. It can succeed only once per binding.
 */
package com.lorvotro.mobile.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvotro.mobile.R;
import com.lorvotro.mobile.components.ValidatorEditText;
import com.lorvotro.mobile.components.ValidatorSpinner;

public class FilterActivity_ViewBinding implements Unbinder {
    private FilterActivity target;
    private View viewApplyButton;

    @UiThread
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call both finds the view by id and casts it to the given
        // class, so a layout change that swaps widget types fails here at bind time rather than
        // later at use.
        target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", ValidatorEditText.class);
        target.mCategorySpinner = Utils.findRequiredViewAsType(source, R.id.category_spinner, "field 'mCategorySpinner'", ValidatorSpinner.class);
        target.mBrandSpinner = Utils.findRequiredViewAsType(source, R.id.brand_spinner, "field 'mBrandSpinner'", ValidatorSpinner.class);
        target.mRegionSpinner = Utils.findRequiredViewAsType(source, R.id.region_spinner, "field 'mRegionSpinner'", ValidatorSpinner.class);
        target.mNeighbourhoodSpinner = Utils.findRequiredViewAsType(source, R.id.neighbourhood_spinner, "field 'mNeighbourhoodSpinner'", ValidatorSpinner.class);
        target.mPriceSpinner = Utils.findRequiredViewAsType(source, R.id.price_spinner, "field 'mPriceSpinner'", ValidatorSpinner.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mAttributeLayout = Utils.findRequiredViewAsType(source, R.id.attribute_layout, "field 'mAttributeLayout'", LinearLayout.class);
        target.mChildAttributeLayout = Utils.findRequiredViewAsType(source, R.id.child_attribute_layout, "field 'mChildAttributeLayout'", LinearLayout.class);
        target.mImageCheckbox = Utils.findRequiredViewAsType(source, R.id.switch_image_only, "field 'mImageCheckbox'", SwitchCompat.class);
        // imageSwitchParent is bound as a plain View with no cast, so any widget type with this id
        // is accepted.
        target.imageSwitchParent = Utils.findRequiredView(source, R.id.image_switch_parent, "field 'imageSwitchParent'");
        target.tvSwitchText = Utils.findRequiredViewAsType(source, R.id.text_swith_state, "field 'tvSwitchText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_recycler, "field 'mSortRecyclerView'", RecyclerView.class);
        // The apply button gets no field on the activity; it is kept only in viewApplyButton so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.apply_btn, "method 'setResultClose'");
        viewApplyButton = view;
        // A debounced click means a quick double tap on apply reaches setResultClose once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setResultClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterActivity target = this.target;
        // Calling unbind twice throws here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchText = null;
        target.mCategorySpinner = null;
        target.mBrandSpinner = null;
        target.mRegionSpinner = null;
        target.mNeighbourhoodSpinner = null;
        target.mPriceSpinner = null;
        target.mProgressBar = null;
        target.mAttributeLayout = null;
        target.mChildAttributeLayout = null;
        target.mImageCheckbox = null;
        target.imageSwitchParent = null;
        target.tvSwitchText = null;
        target.mToolbar = null;
        target.mSortRecyclerView = null;

        // Clearing the listener releases the anonymous class, which holds the activity captured as
        // target, so the view no longer keeps the activity reachable.
        viewApplyButton.setOnClickListener(null);
        viewApplyButton = null;
    }
}
