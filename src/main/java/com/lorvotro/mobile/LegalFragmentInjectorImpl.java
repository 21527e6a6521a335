/*
 * Injects one of three fragment types under the main screen, the type being fixed by the
 * constructor used. The legal and terms kinds keep the fragment itself as a cached provider and
 * take their view model factory from the main fragment component. The my ads child kind instead
 * keeps the my ads subcomponent and builds its own seven-entry view model map. inject switches on
 * injectorKind, and a fragment of the wrong type fails the cast with ClassCastException.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.legal.LegalFragment;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModel;
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment;
import com.lorvotro.presentation.ui.myads.fragment.child.viewmodel.MyAdsChildViewModel;
import com.lorvotro.presentation.ui.bradavel.fragment.terms.view.ZaldeFenTermsAndConditionsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.location.usecase.MyAdsProvider;
import app.viewmodel.ViewModelProviderFactory;

import javax.inject.Provider;

public final class LegalFragmentInjectorImpl implements AndroidInjector<Object> {
    // 0: legal, 1: paid feature terms, 2: my ads child
    public final int injectorKind;
    public final AppComponent appComponent;
    public final MainActivityInjector parentComponent;
    public final MainFragmentComponent fragmentComponent;
    // the my ads subcomponent, or the fragment's instance factory
    public final Object myAdsSubcomponent;
    /**
     * For kinds 0 and 1 this is a DoubleCheck over the fragment's InstanceFactory, read in inject
     * as the toolbar policy. For kind 2 it is a cached LocationViewModelFactory mapped to
     * MyAdsChildViewModel.
     */
    public final Provider fragmentProvider;

    /**
     * Only kind 2 may call this; for the other kinds myAdsSubcomponent is an InstanceFactory and
     * the cast throws ClassCastException. The map combines the four activity and fragment level
     * providers with MyAdsViewModel and SearchableViewModel from the my ads subcomponent, and
     * MyAdsChildViewModel from fragmentProvider.
     */
    public ViewModelProviderFactory viewModelMap() {
        MyAdsFragmentInjector myAdsSubcomponent = (MyAdsFragmentInjector) this.myAdsSubcomponent;
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7)).put(LocationSelectViewModel.class, this.parentComponent.chatDataSource).put(MainViewModel.class, this.parentComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(MyAdsViewModel.class, myAdsSubcomponent.viewModelProviders).put(SearchableViewModel.class, myAdsSubcomponent.locationPresenterFactory).put(MyAdsChildViewModel.class, this.fragmentProvider).build());
    }

    @Override
    public final void inject(Object obj) {
        // The default branch handles kind 2.
        switch (this.injectorKind) {
            case 0: {
                LegalFragment legalFragment = (LegalFragment) obj;
                MainFragmentComponent fragmentComponent = this.fragmentComponent;
                DaggerFragment_MembersInjector.injectAndroidInjector(legalFragment, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
                legalFragment.activityContext = (Context) this.parentComponent.mainActivityProvider.get();
                legalFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                // Kinds 0 and 1 reuse the fragment component's view model factory instead of
                // building a map here.
                legalFragment.viewModelProviderFactory = fragmentComponent.getViewModelFactory();
                // This returns the LegalFragment held by the cached InstanceFactory, so the cast
                // requires that fragment to be a ToolbarActionablePolicy.
                legalFragment.policy = (ToolbarActionablePolicy) this.fragmentProvider.get();
                legalFragment.factory = fragmentComponent.getViewModelFactory();
                return;
            }
            case 1: {
                ZaldeFenTermsAndConditionsFragment zaldeFenTermsAndConditionsFragment = (ZaldeFenTermsAndConditionsFragment) obj;
                MainFragmentComponent fragmentComponent = this.fragmentComponent;
                DaggerFragment_MembersInjector.injectAndroidInjector(zaldeFenTermsAndConditionsFragment, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
                zaldeFenTermsAndConditionsFragment.activityContext = (Context) this.parentComponent.mainActivityProvider.get();
                zaldeFenTermsAndConditionsFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                // The terms fragment gets the shared view model factory and the policy but, unlike
                // kind 0, no factory field.
                zaldeFenTermsAndConditionsFragment.viewModelProviderFactory = fragmentComponent.getViewModelFactory();
                zaldeFenTermsAndConditionsFragment.policy = (ToolbarActionablePolicy) this.fragmentProvider.get();
                return;
            }
            default: {
                MyAdsChildFragment myAdsChildFragment = (MyAdsChildFragment) obj;
                MyAdsFragmentInjector myAdsSubcomponent = (MyAdsFragmentInjector) this.myAdsSubcomponent;
                // Fragments nested in this screen are dispatched through the my ads subcomponent's
                // injector map rather than the main fragment component's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(myAdsChildFragment, DispatchingAndroidInjector_Factory.newInstance(myAdsSubcomponent.fragmentInjectorMap(), ImmutableMap.of()));
                myAdsChildFragment.activityContext = (Context) this.parentComponent.mainActivityProvider.get();
                myAdsChildFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                DispatchingAndroidInjector_Factory.newInstance(myAdsSubcomponent.fragmentInjectorMap(), ImmutableMap.of());
                // The two calls give the two fields separate maps, and MyAdsChildViewModel
                // resolves through the same cached provider in both.
                myAdsChildFragment.viewModelProviderFactory = viewModelMap();
                myAdsChildFragment.factory = viewModelMap();
                return;
            }
        }
    }

    public LegalFragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, MyAdsFragmentInjector myAdsFragmentInjector) {
        // Here the subcomponent is stored as given. fragmentProvider caches a factory built from
        // two MyAdsProvider instances (kinds 8 and 7 over provideJ2B) plus the activity's payments
        // providers.
        this.injectorKind = 2;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        this.myAdsSubcomponent = myAdsFragmentInjector;
        MyAdsProvider myAdsProvider = new MyAdsProvider(this.appComponent.provideJ2B, this.appComponent.chatSlotY0, 8);
        MyAdsProvider myAdsProvider2 = new MyAdsProvider(this.appComponent.provideJ2B, this.appComponent.chatSlotY0, 7);
        this.fragmentProvider = DoubleCheck.provider(new LocationViewModelFactory(myAdsProvider, myAdsProvider2, this.parentComponent.paymentsSource, this.parentComponent.paymentsProvider, this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 4));
    }

    public LegalFragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, ZaldeFenTermsAndConditionsFragment zaldeFenTermsAndConditionsFragment) {
        this.injectorKind = 1;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        // The fragment is stored as an InstanceFactory, which fragmentProvider then wraps. The raw
        // cast back to Provider holds because a Dagger InstanceFactory is a Provider.
        this.myAdsSubcomponent = InstanceFactory.create(zaldeFenTermsAndConditionsFragment);
        this.fragmentProvider = DoubleCheck.provider((Provider) this.myAdsSubcomponent);
    }

    public LegalFragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, LegalFragment legalFragment) {
        this.injectorKind = 0;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        // This follows the same layout as the terms constructor, with the LegalFragment as the
        // stored instance.
        this.myAdsSubcomponent = InstanceFactory.create(legalFragment);
        this.fragmentProvider = DoubleCheck.provider((Provider) this.myAdsSubcomponent);
    }
}
