/*
 * Hosts a drawer screen that first shows DranoLinFragment in a single container and, on
 * showWebPage, puts a WebViewFragment for the given address into that same container. Views looked
 * up by id are kept in viewCache, so each id that is found is searched in the layout only once.
 */
package com.lorvotro.presentation.ui.dranolin;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.browser.view.WebViewFragment;

import ed.IdRes;
import ed.LayoutRes2;

import i5.FragmentTransactions;

import id.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment;
import vk.DranoLinView;

public final class DranoLinActivity extends DrawerActivity implements DranoLinView {

    /**
     * Keyed by view id; only lookups that found a view are stored, so a missing id is searched
     * again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void showWebPage(String url) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The web page goes into the same container that holds DranoLinFragment.
        FragmentTransactions.showFragment(supportFragmentManager, IdRes.fragmentContainer, WebViewFragment.Companion.newInstance$default(WebViewFragment.Companion, url, false, true, false, true, 8), true);
    }

    @Override
    public DrawerItemType getDrawerItemType() {
        // Tells the drawer base which entry belongs to this screen.
        return DrawerItemType.DranoLin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_secure_purchase);
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already in the container.
        if (savedInstanceState == null) {
            BaseActivity.replaceFragmentSafely(this, IdRes.fragmentContainer, new DranoLinFragment(), false, 4, null);
        }
    }

    @Override
    public View findViewCached(int i) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(i);
        // On a cache miss the layout is searched, and a view that exists is stored so later calls
        // skip the search.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            viewCache.put(i, findViewById);
            return findViewById;
        }
        return view;
    }
}
