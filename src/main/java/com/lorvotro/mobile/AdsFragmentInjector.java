/*
 * Builds and applies member injection for an AdsFragment. The constructor wires use cases and
 * factories from the app, activity and main-fragment components into two memoized view-model
 * providers. It also builds a memoized provider of the fragment itself. inject then sets the
 * fragment's Android injector, activity context, analytics dispatcher, toolbar policy and location
 * manager. It also sets two view-model factories, each made by createViewModelFactory from the
 * same six providers.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment;
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModel;
import com.lorvotro.presentation.ui.ads.fragment.viewmodel.AdsViewModelFactory;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;

import app.usecase7.CategoryUseCase;
import config.usecases.LazyProvider;
import features.FeatureFlags;
import app.location.usecase.MyAdsProvider;
import app.domain.rate.ChatFactory;
import app.chat.usecase.AdsUseCase;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AdsFragmentInjector implements AndroidInjector {
    public final AppComponent lorvotroDaggerComponent;
    public final MainActivityInjector mainActivityInjector;
    public final MainFragmentComponent mainFragmentComponent;
    public final DependencyFactory paymentsFactory;
    public final DependencyFactory chatPaymentsFactory;
    public final ChatFactory analyticsEventsFactory;
    public final AdsUseCase userSessionUseCase;
    public final AdsUseCase adsUseCase;
    public final DependencyFactory chatPaymentsListFactory;
    public final CategoryUseCase categoryUseCase;
    public final AdsUseCase serpUseCase;
    /**
     * Wraps the fragment passed to the constructor, and both fragmentProvider and
     * toolbarPolicyProvider sit on it, so both yield that same fragment object.
     */
    public final dagger.internal.Factory fragmentInstanceFactory;
    public final Provider fragmentProvider;
    /**
     * Memoized with DoubleCheck, so after the first get() it returns the same object, whichever of
     * the two view-model factories asks.
     */
    public final Provider adsViewModelProvider;
    public final Provider searchableViewModelProvider;
    /**
     * Despite its name, this returns the fragment itself; inject casts that to
     * ToolbarSearchablePolicy, so AdsFragment must implement that type or the cast throws
     * ClassCastException.
     */
    public final Provider toolbarPolicyProvider;

    public AdsFragmentInjector(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, AdsFragment adsFragment) {
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        this.paymentsFactory = new DependencyFactory(lorvotroDaggerComponent.provideB1, lorvotroDaggerComponent.chatSlotX0, 26);
        this.chatPaymentsFactory = new DependencyFactory(lorvotroDaggerComponent.provideB1, lorvotroDaggerComponent.chatModuleFactory, 29);
        this.analyticsEventsFactory = new ChatFactory(lorvotroDaggerComponent.analyticsEventsProvider, lorvotroDaggerComponent.chatSlotK1, 12);
        this.userSessionUseCase = new AdsUseCase(lorvotroDaggerComponent.userSessionRepositoryProvider, lorvotroDaggerComponent.chatSlotX0, 28);
        this.adsUseCase = new AdsUseCase(lorvotroDaggerComponent.provideN1, lorvotroDaggerComponent.chatSlotY0, 11);
        this.chatPaymentsListFactory = new DependencyFactory(lorvotroDaggerComponent.provideB1, lorvotroDaggerComponent.chatModuleFactory, 27);
        this.categoryUseCase = new CategoryUseCase(lorvotroDaggerComponent.provideQ1, lorvotroDaggerComponent.chatSlotY0);
        this.serpUseCase = new AdsUseCase(lorvotroDaggerComponent.provideL0, lorvotroDaggerComponent.chatSlotY0, 16);
        // InstanceFactory.create rejects null, so a null adsFragment fails here during
        // construction rather than later in inject; this must run before fragmentProvider and
        // toolbarPolicyProvider are built on it.
        this.fragmentInstanceFactory = InstanceFactory.create(adsFragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentInstanceFactory);
        // The fragment enters the AdsViewModel graph through this factory, which FeatureFlags then
        // wraps.
        DataProviderFactory dataProviderFactory = new DataProviderFactory(this.fragmentProvider, 14);
        FeatureFlags featureFlags = new FeatureFlags(dataProviderFactory, 2);
        MyAdsProvider myAdsProvider = new MyAdsProvider(lorvotroDaggerComponent.userSessionRepositoryProvider, lorvotroDaggerComponent.chatModuleFactory, 1);
        MyAdsProvider myAdsUseCase = new MyAdsProvider(lorvotroDaggerComponent.userSessionRepositoryProvider, lorvotroDaggerComponent.chatModuleFactory, 3);
        AdsUseCase userAdsUseCase = new AdsUseCase(lorvotroDaggerComponent.userSessionRepositoryProvider, lorvotroDaggerComponent.chatSlotY0, 25);
        AdsUseCase hasVisitedSerpUseCase = new AdsUseCase(lorvotroDaggerComponent.userSessionRepositoryProvider, lorvotroDaggerComponent.chatSlotY0, 21);
        // Local aliases read by reference, so AdsViewModelFactory receives the same provider
        // objects the activity and app components hold.
        AdsUseCase paymentsSource = mainActivityInjector.paymentsSource;
        LazyProvider paymentsProvider = mainActivityInjector.paymentsProvider;
        ChatFactory postAdRemote = mainActivityInjector.postAdRemote;
        DataProviderFactory searchProvider = lorvotroDaggerComponent.searchProvider;
        ModuleProviderFactory analyticsTracker = lorvotroDaggerComponent.analyticsTracker;
        LazyProvider settingsProvider = mainActivityInjector.settingsProvider;
        Provider preferencesProvider = lorvotroDaggerComponent.preferencesProvider;
        Provider locationProvider = lorvotroDaggerComponent.locationProvider;
        // AdsViewModelFactory takes 21 arguments by position, and several share a static type
        // (DependencyFactory, AdsUseCase, MyAdsProvider, LazyProvider), so swapping two of them
        // still compiles but wires the wrong dependency. The fields passed in must already be
        // assigned above.
        this.adsViewModelProvider = DoubleCheck.provider(new AdsViewModelFactory(this.paymentsFactory, this.chatPaymentsFactory, paymentsSource, this.analyticsEventsFactory, this.userSessionUseCase, this.adsUseCase, this.chatPaymentsListFactory, this.categoryUseCase, this.serpUseCase, paymentsProvider, featureFlags, postAdRemote, searchProvider, myAdsProvider, myAdsUseCase, userAdsUseCase, hasVisitedSerpUseCase, analyticsTracker, settingsProvider, preferencesProvider, locationProvider));
        Provider locationRepositoryProvider = lorvotroDaggerComponent.provideH0;
        LazyProvider lazyProvider = new LazyProvider(locationRepositoryProvider, lorvotroDaggerComponent.chatModuleFactory, 9);
        LazyProvider locationLazyProvider = new LazyProvider(locationRepositoryProvider, lorvotroDaggerComponent.chatSlotY0, 6);
        // The same objects as paymentsProvider, settingsProvider, analyticsTracker,
        // preferencesProvider and locationProvider above, read again, so the location view model
        // shares those instances with the ads view model.
        LazyProvider activityPaymentsProvider = mainActivityInjector.paymentsProvider;
        DependencyFactory myPaymentsUseCase = mainFragmentComponent.myPaymentsProvider;
        ModuleProviderFactory locationAnalyticsTracker = lorvotroDaggerComponent.analyticsTracker;
        LazyProvider activitySettingsProvider = mainActivityInjector.settingsProvider;
        Provider locationPreferencesProvider = lorvotroDaggerComponent.preferencesProvider;
        Provider locationDataProvider = lorvotroDaggerComponent.locationProvider;
        // The LazyProvider is cast to Provider for the first parameter, and a value that is not a
        // Provider would throw ClassCastException during construction. The memoized result is
        // registered under SearchableViewModel.class.
        this.searchableViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory((Provider) activityPaymentsProvider, myPaymentsUseCase, lazyProvider, locationLazyProvider, locationAnalyticsTracker, activitySettingsProvider, locationPreferencesProvider, locationDataProvider, 2));
        // A second DoubleCheck over the same instance factory, so this returns the very fragment
        // that fragmentProvider returns.
        this.toolbarPolicyProvider = DoubleCheck.provider(this.fragmentInstanceFactory);
    }

    /**
     * Each call builds a new map and ViewModelProviderFactory, but every value is a provider
     * already held by this injector or its parent components. The expected size 6 is only a sizing
     * hint. The builder's build() throws IllegalArgumentException on a duplicate class key, so any
     * added view model must use a class not already listed.
     */
    public final ViewModelProviderFactory createViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, this.mainActivityInjector.chatDataSource).put(MainViewModel.class, this.mainActivityInjector.postAdDataSource).put(ChatUnreadCountViewModel.class, this.mainActivityInjector.chatViewModelFactory).put(BottomNavigationViewModel.class, this.mainFragmentComponent.analyticsTrackerProvider).put(AdsViewModel.class, this.adsViewModelProvider).put(SearchableViewModel.class, this.searchableViewModelProvider).build());
    }

    @Override
    public final void inject(Object obj) {
        // Any argument that is not an AdsFragment fails here with ClassCastException before any
        // field is set.
        AdsFragment adsFragment = (AdsFragment) obj;
        // Nested fragments of AdsFragment are injected through the main-fragment component's
        // dispatching injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(adsFragment, this.mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        // Cast to Context, so the provider's value must be a Context or this throws.
        adsFragment.activityContext = (Context) this.mainActivityInjector.mainActivityProvider.get();
        adsFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
        this.mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        // viewModelProviderFactory and factory receive separate ViewModelProviderFactory objects backed
        // by the same providers.
        adsFragment.viewModelProviderFactory = createViewModelFactory();
        // Yields the fragment itself (see toolbarPolicyProvider), so policy points back at the
        // fragment.
        adsFragment.policy = (ToolbarSearchablePolicy) this.toolbarPolicyProvider.get();
        adsFragment.factory = createViewModelFactory();
        // Cast to LocationManager; a value of another type throws ClassCastException.
        adsFragment.locationManager = (LocationManager) this.mainActivityInjector.configDataSourceProvider.get();
    }
}
