/*
 * Drawer screen for notifications. On first creation it puts a NotificationsFragment in the
 * container. The fragment's navigation requests come back through NotificationsNavigator and are
 * mostly forwarded to the shared AppNavigator with this activity as context. openProfile is the
 * only request that branches, choosing on the view model's login state between opening the profile
 * and starting a login whose result goes to the caller's launcher. findCachedViewById memoizes
 * view lookups in viewCache.
 */
package com.lorvotro.presentation.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.lorvotro.domain.entity.addetails.SummaryObject;
import com.lorvotro.domain.entity.drawer.DrawerItemType;
import com.lorvotro.domain.entity.serp.SerpFilterObject;
import com.lorvotro.domain.entity.shops.ShopObject;
import com.lorvotro.presentation.common.navigation.drawer.DrawerActivity;
import com.lorvotro.presentation.ui.notifications.fragment.view.NotificationsFragment;
import com.lorvotro.presentation.ui.profile.ProfileActivity;

import res.IdRes;
import res.LayoutRes2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import navigation.AppNavigator;

import notifications.NotificationsNavigator;

import base.BaseActivity;

public final class NotificationsActivity extends DrawerActivity implements NotificationsNavigator {

    // Views looked up by id, kept after the first lookup
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returned by getDrawerItemType to identify this screen as the Notifications drawer entry.
     */
    public final DrawerItemType drawerItemType = DrawerItemType.Notifications;

    @Override
    public DrawerItemType getDrawerItemType() {
        return drawerItemType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_notifications);

        // Skipped on recreation because the fragment manager restores the fragment it already
        // holds.
        if (savedInstanceState == null) {
            BaseActivity.replaceFragment$default(this, IdRes.fragmentContainer, new NotificationsFragment(), false, 4, null);
        }
    }

    @Override
    public void openProfile(ActivityResultLauncher<Intent> launcher, Fragment fragment) {
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        AppNavigator navigator = this.navigator;
        boolean loggedIn = getViewModel().isLoggedIn();
        // The navigator is checked before either branch, so a missing navigator throws even for
        // logged-in users, who never use it.
        Objects.requireNonNull(navigator);
        // Logged-in users go straight to their profile, others have to log in first
        if (loggedIn) {
            // The profile is started from the fragment's context with both boolean extras set to
            // true.
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("object1", true);
            intent.putExtra("object2", true);
            context.startActivity(intent);
        } else {
            // This otherwise empty intent carries the "object" flag to launchLogin, together with
            // the "MyProfile" source. The login result comes back through the caller's launcher.
            Intent intent = new Intent();
            intent.putExtra("object", true);
            navigator.launchLogin(launcher, fragment, "MyProfile", intent);
        }
    }

    @Override
    public void openMyAds() {
        navigator.openMyAds(this);
    }

    @Override
    public void openSummary(long summaryId) {
        navigator.openSummary(this, summaryId);
    }

    @Override
    public void openShop(long shopId) {
        navigator.openShop(this, new ShopObject(shopId), -1);
    }

    @Override
    public void openAdDetails(long adId) {
        // Unlike the paid-feature flow, this activity is not finished here, so Back from ad
        // details returns to the notifications.
        AppNavigator.openAdDetails$default(navigator, this, 108, adId, null, new SummaryObject[]{new SummaryObject(adId)}, null, null, 104);
    }

    @Override
    public void openSavedSearches() {
        navigator.openSavedSearches(this);
    }

    @Override
    public void openSerp(SerpFilterObject filterObject) {
        navigator.openSerp(this, filterObject);
    }

    @Override
    public void openTemplate(String template) {
        // A null template is ignored silently and nothing opens.
        if (template == null) {
            return;
        }
        navigator.openTemplate(this, template);
    }

    @Override
    public void openHome() {
        navigator.openHome(this);
    }

    @Override
    public View findCachedViewById(int id) {
        // A hit returns the stored view. On a miss it falls back to findViewById and stores only
        // non-null results, so an id that is absent now is searched for again on the next call.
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
