/*
 * Drawer screen that shows SettingsFragment and carries out the actions its view contract asks
 * for: a confirm dialog, the profile screen started from the calling fragment, and the main screen
 * through Navigation. Views looked up by id are stored in viewCache after the first lookup that
 * finds them.
 */
package com.lorvotro.presentation.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.presentation.common.navigation.Navigation;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.profile.ProfileActivity;
import com.lorvotro.presentation.ui.settings.fragment.view.SettingsFragment;

import ed.IdRes;
import ed.LayoutRes2;

import id.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.AppDialogFragment;

import lg.ConfirmDialog;

import wl.SettingsView;

public final class SettingsActivity extends DrawerActivity implements SettingsView {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public DrawerItemType getDrawerItemType() {
        // Marks which drawer entry belongs to this screen.
        return DrawerItemType.Settings;
    }

    @Override
    public void showDialog() {
        ConfirmDialog dialog = ConfirmDialog.instance;
        AppDialogFragment dialogFragment = new ConfirmDialog();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Shown under ConfirmDialog.TAG, so the support fragment manager can find this dialog
        // again by that tag.
        dialogFragment.show(supportFragmentManager, ConfirmDialog.TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_settings);
        // Only on first creation; after recreation the restored SettingsFragment stays in the
        // container.
        if (savedInstanceState == null) {
            BaseActivity.replaceFragment(this, IdRes.fragmentContainer, new SettingsFragment(), false, 4, null);
        }
    }

    @Override
    public void openProfile(Fragment fragment) {
        // The intent is built from the fragment's context and started from the fragment, so the
        // fragment must be attached when this is called.
        fragment.startActivity(new Intent(fragment.getContext(), ProfileActivity.class));
    }

    @Override
    public void openMainScreen() {
        // Navigation does the work; this activity does not call finish here.
        Navigation.openMainScreen(this);
    }

    @Override
    public View findViewCached(int resourceId) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(resourceId);
        // A miss searches the layout, and a found view is cached, so later calls for the same id
        // skip the search.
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
