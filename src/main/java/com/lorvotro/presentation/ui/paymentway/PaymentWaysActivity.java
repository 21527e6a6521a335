/*
 * Drawer screen for payment ways. On first creation it shows a PaymentWaysFragment. openWebPage
 * replaces that fragment with a WebViewFragment through the FragmentManager extension helper. On
 * Back, once default handling has run, the PaymentWaysFragment's view model is told the list is on
 * screen again.
 */
package com.lorvotro.presentation.ui.paymentway;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.browser.view.WebViewFragment;
import com.lorvotro.presentation.ui.paymentway.fragment.view.PaymentWaysFragment;

import res.IdRes;
import res.LayoutRes2;

import fragments.FragmentManagerExtensions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import paymentways.Navigator;

import base.BaseActivity;

public final class PaymentWaysActivity extends DrawerActivity implements Navigator {

    // Views looked up by id, kept after the first lookup
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public DrawerItemType getDrawerItemType() {
        return DrawerItemType.PaymentWays;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_payment_ways);

        if (savedInstanceState == null) {
            // Only on a first launch, since a recreated activity already has its fragment
            // restored.
            BaseActivity.replaceFragment$default(this, IdRes.fragmentContainer, new PaymentWaysFragment(), false, 4, null);
        }
    }

    @Override
    public void openWebPage(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Goes through the fragment manager extension rather than the base activity helper, and
        // the same fragmentContainer is used, so the page takes the place of the list.
        FragmentManagerExtensions.replaceFragment(fragmentManager, IdRes.fragmentContainer, WebViewFragment.Companion.newInstance$default(
                WebViewFragment.Companion,
                url,
                true,
                false,
                false,
                false,
                28
        ), true);
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first so the back stack is popped before the check. Checking
        // earlier would still find the web view and skip the notification.
        super.onBackPressed();
        Fragment fragment = getSupportFragmentManager().findFragmentById(IdRes.fragmentContainer);
        if (fragment instanceof PaymentWaysFragment) {
            ((PaymentWaysFragment) fragment).getViewModel().onNavigatedBack();
        }
    }

    @Override
    public View findCachedViewById(int id) {
        // Memoizes lookups the same way as the other drawer screens, keeping only views that were
        // found.
        Map<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

}
