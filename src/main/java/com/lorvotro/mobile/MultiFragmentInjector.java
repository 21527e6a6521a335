/*
 * Injects six kinds of fragment through one injector class, with the target type fixed by the int
 * given at construction. inject casts the instance to that type and hands it to the matching
 * setupContext overload. Every overload sets members in the same order as the other injectors
 * here: Android injector, activity context, analytics, then view-model factories from
 * fragmentComponent. The only state kept is the three components and the selector.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.lorvotro.presentation.ui.addetails.fragment.location.view.LocationOnMapFragment;
import com.lorvotro.presentation.ui.chat.fragment.image.view.ChatImageFragment;
import com.lorvotro.presentation.ui.mypackages.buy.BuyLormeDorFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.adlimit.AdLimitFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.fail.view.PostAdFailFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.success.view.PostAdSuccessFragment;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * 注入 AdLimitFragment、BuyLormeDorFragment 等 Fragment 類，由 activeFlag 選擇目標類型
 */
public final class MultiFragmentInjector implements AndroidInjector<Object> {
    /**
     * 0 selects AdLimitFragment, 1 BuyLormeDorFragment, 2 ChatImageFragment, 3
     * LocationOnMapFragment and 4 PostAdFailFragment. Any other value, negatives included, selects
     * PostAdSuccessFragment.
     */
    public final int activeFlag;
    /**
     * Read only to build each fragment's analytics dispatcher.
     */
    public final AppComponent appComponent;
    /**
     * Source of the activity context given to every fragment.
     */
    public final MainActivityInjector activityComponent;
    /**
     * Supplies the fragment-level Android injector and every view-model factory.
     */
    public final MainFragmentComponent fragmentComponent;

    /**
     * index is stored without a check; a value outside 0 to 4 is not rejected here, and later
     * makes inject expect a PostAdSuccessFragment.
     */
    public MultiFragmentInjector(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent fragmentComponent, int index) {
        this.activeFlag = index;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragmentComponent = fragmentComponent;
    }

    /**
     * Every case casts without checking, so an instance of a type other than the one activeFlag
     * selects throws ClassCastException before any member is set.
     */
    @Override
    public final void inject(Object instance) {
        switch (this.activeFlag) {
            case 0:
                setupContext((AdLimitFragment) instance);
                break;
            case 1:
                setupContext((BuyLormeDorFragment) instance);
                break;
            case 2:
                setupContext((ChatImageFragment) instance);
                break;
            case 3:
                setupContext((LocationOnMapFragment) instance);
                break;
            case 4:
                setupContext((PostAdFailFragment) instance);
                break;
            default:
                setupContext((PostAdSuccessFragment) instance);
                break;
        }
    }

    /**
     * AdLimitFragment, PostAdFailFragment and PostAdSuccessFragment receive only
     * viewModelProviderFactory. The other three also receive their own factory field (viewModelFactory;
     * BuyLormeDorFragment's is named factory) from a second, separate viewModelFactory() call.
     */
    private void setupContext(AdLimitFragment fragment) {
        // The Android injector is set first, before any other member is assigned.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        // The result is cast to Context, so mainActivityProvider must yield one.
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        // Called only for its effect; the returned injector is not stored.
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
    }

    private void setupContext(BuyLormeDorFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
        // This is a second getViewModelFactory() call, so whether it returns the same object as
        // the line above depends on fragmentComponent.
        fragment.factory = this.fragmentComponent.getViewModelFactory();
    }

    private void setupContext(ChatImageFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
        // Same double fetch as in the BuyLormeDorFragment overload, stored here in
        // viewModelFactory.
        fragment.viewModelFactory = this.fragmentComponent.getViewModelFactory();
    }

    private void setupContext(LocationOnMapFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
        fragment.viewModelFactory = this.fragmentComponent.getViewModelFactory();
    }

    /**
     * Same four steps and single factory as the AdLimitFragment overload.
     */
    private void setupContext(PostAdFailFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
    }

    /**
     * Also reached for every activeFlag outside 0 to 4.
     */
    private void setupContext(PostAdSuccessFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, this.fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) this.activityComponent.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        this.fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = this.fragmentComponent.getViewModelFactory();
    }
}
