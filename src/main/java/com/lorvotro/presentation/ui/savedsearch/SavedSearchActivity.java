/*
 * Drawer screen that shows SavedSearchFragment and, when its view contract asks, opens the search
 * results screen with a chosen filter through Navigation. Views looked up by id are stored in
 * viewCache after the first lookup that finds them.
 */
package com.lorvotro.presentation.ui.savedsearch;

import android.os.Bundle;
import android.view.View;

import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.presentation.common.navigation.Navigation;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment;

import ed.R;

import java.util.LinkedHashMap;
import java.util.Map;

import sk.SavedSearchView;

public final class SavedSearchActivity extends DrawerActivity implements SavedSearchView {
    /**
     * Keyed by view id; a lookup that finds nothing is not stored, so that id is searched again
     * next time.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public DrawerItemType getDrawerItemType() {
        // Marks which drawer entry this screen belongs to.
        return DrawerItemType.SavedSearches;
    }

    @Override
    public void openSerpWithFilter(SerpFilterObject filterObject) {
        // The filter is passed on as received; this activity keeps no reference to it.
        Navigation.openSerpWithFilter(this, filterObject);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_search);
        // Skipped on recreation, since the fragment manager brings back the fragment already in
        // the container.
        if (savedInstanceState == null) {
            replaceFragment(R.id.fragmentContainer, new SavedSearchFragment());
        }
    }

    @Override
    public View findViewCached(int resourceId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resourceId);
        // A miss falls back to findViewById, and a found view is cached for later calls.
        if (view == null) {
            View findViewById = findViewById(resourceId);
            if (findViewById == null) {
                return null;
            }
            viewCache.put(resourceId, findViewById);
            return findViewById;
        }
        return view;
    }
}
