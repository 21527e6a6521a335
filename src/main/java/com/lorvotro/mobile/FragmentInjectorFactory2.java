/*
 * Builds the per-fragment injector for one of three child fragment types, selected by the switch
 * id fixed at construction. create casts the incoming fragment to the type its branch expects and
 * rejects null. It then returns a new subcomponent wired to the stored app, activity and fragment
 * components plus the parent injector. Each branch casts that parent injector to a different type,
 * so the field must hold the type the chosen branch expects or create throws ClassCastException.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment;
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final AndroidInjector injector;
    public final MainActivityInjector mainActivityComponent;
    public final MainFragmentComponent mainFragmentComponent;
    public final int switchId;

    public FragmentInjectorFactory2(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, AndroidInjector androidInjector, int switchId) {
        this.switchId = switchId;
        this.appComponent = lorvotroDaggerComponent;
        this.mainActivityComponent = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        this.injector = androidInjector;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        int id = this.switchId;
        if (id == 0) {
            // A fragment of the wrong class throws ClassCastException here; null passes the cast
            // and is then rejected by checkNotNull.
            AdDetailsChildFragment adDetailsChildFragment = (AdDetailsChildFragment) obj;
            Preconditions.checkNotNull(adDetailsChildFragment);
            return new FragmentSubcomponentImpl(this.appComponent, this.mainActivityComponent, this.mainFragmentComponent, (DaggerAppComponent) this.injector);
        } else if (id == 1) {
            MyAdsChildFragment myAdsChildFragment = (MyAdsChildFragment) obj;
            Preconditions.checkNotNull(myAdsChildFragment);
            return new LegalFragmentInjectorImpl(this.appComponent, this.mainActivityComponent, this.mainFragmentComponent, (MyAdsFragmentInjector) this.injector);
        } else {
            // Reached for any id other than 0 or 1, negatives included. Only this branch also
            // passes the fragment itself into the new subcomponent.
            MyAdsInfoChildFragment myAdsInfoChildFragment = (MyAdsInfoChildFragment) obj;
            Preconditions.checkNotNull(myAdsInfoChildFragment);
            return new FragmentSubcomponentImpl(this.appComponent, this.mainActivityComponent, this.mainFragmentComponent, (MyAdsInfoSubcomponent) this.injector, myAdsInfoChildFragment);
        }
    }
}
