/*
 * Creates the Android injector for one of six fragment screens, chosen by the int given at
 * construction. Each injector receives the same app, activity and main-fragment components. create
 * checks the argument's type and non-nullness, then returns a new injector. Cases 1 and 4 only
 * validate the fragment and pass a fixed int to FragmentInjector3 instead of the instance.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.browser.view.WebViewFragment;
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment;
import com.lorvotro.presentation.ui.rate.view.SubmitRateFragment;
import com.lorvotro.presentation.ui.settings.view.SettingsFragment;
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment;
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectorFactory4 implements AndroidInjector.Factory {
    // Selects which fragment type this factory creates an injector for
    public final int injectorType;
    public final AppComponent lorvotroDaggerComponent;
    public final MainActivityInjector mainActivityInjector;
    public final MainFragmentComponent mainFragmentComponent;

    public FragmentInjectorFactory4(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, int i) {
        this.injectorType = i;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Type 0 is SettingsFragment, 1 ShopDetailsFragment, 2 ShopsSerpFragment, 3
        // SubmitRateFragment and 4 ViewsGrowthFragment. Every other value goes to WebViewFragment,
        // so an unexpected type maps to the web view screen rather than failing.
        switch (this.injectorType) {
            case 0:
                // The cast runs before the null check. A null argument passes the cast and then
                // fails checkNotNull with NullPointerException, while a wrong fragment class fails
                // first with ClassCastException.
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Preconditions.checkNotNull(settingsFragment);
                return new FragmentInjector6(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, settingsFragment);
            case 1:
                Preconditions.checkNotNull((ShopDetailsFragment) obj);
                // FragmentInjector3 receives 5 here and 6 for ViewsGrowthFragment. The fragment
                // instance is not passed in either case, so it is only checked, not captured.
                return new FragmentInjector3(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, 5);
            case 2:
                ShopsSerpFragment shopsSerpFragment = (ShopsSerpFragment) obj;
                Preconditions.checkNotNull(shopsSerpFragment);
                return new FragmentInjector6(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, shopsSerpFragment);
            case 3:
                SubmitRateFragment submitRateFragment = (SubmitRateFragment) obj;
                Preconditions.checkNotNull(submitRateFragment);
                return new FragmentInjectorImpl(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, submitRateFragment);
            case 4:
                Preconditions.checkNotNull((ViewsGrowthFragment) obj);
                return new FragmentInjector3(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, 6);
            default:
                WebViewFragment webViewFragment = (WebViewFragment) obj;
                Preconditions.checkNotNull(webViewFragment);
                return new FragmentInjector5(this.lorvotroDaggerComponent, this.mainActivityInjector, this.mainFragmentComponent, webViewFragment);
        }
    }
}
