/*
 * Shows the payments list as the My Payments drawer entry and opens a payment's details on
 * request. The list fragment is placed on first creation. openPaymentDetails builds a
 * MyPaymentDetailsFragment that carries the payment id and opens it in the same container. Views
 * looked up through findViewCached are kept in a per-instance map.
 */
package com.lorvotro.presentation.ui.mypayments;

import android.os.Bundle;
import android.view.View;

import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.mypayments.detail.view.MyPaymentDetailsFragment;
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentsFragment;

import res.IdRes;
import res.LayoutRes2;

import base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import payments.PaymentsNavigator;

public final class MyPaymentsActivity extends DrawerActivity implements PaymentsNavigator {
    public Map<Integer, View> viewCache11;

    public MyPaymentsActivity() {
        super();
        viewCache11 = new LinkedHashMap<>();
    }

    @Override
    public void openLink(String link) {
        navigator.openLink(this, link);
    }

    @Override
    public DrawerItemType getDrawerItemType() {
        return DrawerItemType.MyPayments;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes2.activity_my_payments);
        // Skipped on recreation, when the fragment manager has already restored the current
        // fragment.
        if (bundle == null) {
            BaseActivity.replaceFragment(this, IdRes.fragmentContainer, new MyPaymentsFragment(), false, 4, null);
        }
    }

    @Override
    public void openPaymentDetails(long paymentId) {
        int fragmentContainer = IdRes.fragmentContainer;
        MyPaymentDetailsFragment fragment = new MyPaymentDetailsFragment();
        Bundle bundle = new Bundle();
        // The details fragment receives the id only through this "paymentId" argument.
        bundle.putLong("paymentId", paymentId);
        fragment.setArguments(bundle);
        openFragment(fragmentContainer, fragment, true);
    }

    // Looks a view up by id, remembering the ones that were found.
    @Override
    public View findViewCached(int viewId) {
        Map<Integer, View> viewCache = this.viewCache11;
        View view = viewCache.get(viewId);
        // A miss is not cached, so ids without a view are looked up again on each call.
        if (view == null) {
            view = findViewById(viewId);
            if (view != null) {
                viewCache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
