/*
 * Builds the injection graph for the debug screen. The constructor wires use cases and view model
 * factories from the application component. injectorFactories maps Android classes to the injector
 * factories that serve them, and inject fills a DebugFragment's fields from both sources. Each
 * call to injectorFactories or viewModelFactory builds a fresh map, while the providers inside
 * those maps are created once in the constructor and shared. inject accepts only a DebugFragment;
 * any other object fails the cast with a ClassCastException.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.debug.fragment.view.DebugFragment;
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import app.chat.usecase.AdsUseCase;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.myads.info.MyAdsInfoFragment2;
import config.usecases.LazyProvider;
import app.viewmodel.ViewModelProviderFactory;

import javax.inject.Provider;

public final class AppComponentImpl implements MapInjector {
    public final AppComponentImpl selfComponent = this;
    public final AppComponent appComponent;
    public final ActivityInjectorComponent dataModule;
    /**
     * Registered in injectorFactories as the injector factory for MyAdsInfoFragment2, and built
     * with this component and the kind value 2.
     */
    public final FragmentInjectorProvider switchingProvider;
    public final ModuleProviderFactory chatViewModelFactory;
    /**
     * A raw Provider rather than a ModuleProviderFactory, because the constructor stores the
     * DoubleCheck wrapper and not the factory itself.
     */
    public final Provider debugViewModelFactory;

    public AppComponentImpl(AppComponent lorvotroDaggerComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.appComponent = lorvotroDaggerComponent;
        this.dataModule = activityInjectorComponent;
        this.switchingProvider = new FragmentInjectorProvider(this, 2);
        // Both DependencyFactory instances read searchRepositoryProvider and differ in their
        // second provider and kind (1 and 2). They become the first two inputs of
        // chatViewModelFactory.
        DependencyFactory dependencyFactory = new DependencyFactory(lorvotroDaggerComponent.searchRepositoryProvider, lorvotroDaggerComponent.chatSlotX0, 1);
        DependencyFactory dependencyFactory2 = new DependencyFactory(lorvotroDaggerComponent.searchRepositoryProvider, lorvotroDaggerComponent.chatModuleFactory, 2);
        // shared by both view model factories below
        LazyProvider lazyProvider = new LazyProvider(lorvotroDaggerComponent.provideB0, lorvotroDaggerComponent.chatSlotY0, 5);
        // viewModelFactory maps this factory to ChatUnreadCountViewModel.
        this.chatViewModelFactory = new ModuleProviderFactory(dependencyFactory, dependencyFactory2, lorvotroDaggerComponent.analyticsTracker, lazyProvider, lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.locationProvider, 8);
        // The debug screen's two use cases: kind 2 writes the connection settings through the local
        // data store (provideW0), LazyProvider 12 (as on the main screen) reads them back with the device id.
        AdsUseCase adsUseCase = new AdsUseCase(lorvotroDaggerComponent.provideW0, lorvotroDaggerComponent.chatSlotY0, 2);
        LazyProvider adsUseCase2 = new LazyProvider(lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.deviceInfoProvider, 12);
        // DoubleCheck caches the first get(), so every ViewModelProviderFactory built here hands out the
        // same DebugViewModel factory for the life of this component. chatViewModelFactory has no
        // such wrapper.
        this.debugViewModelFactory = DoubleCheck.provider(new ModuleProviderFactory(adsUseCase, adsUseCase2, lorvotroDaggerComponent.analyticsTracker, lazyProvider, lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.locationProvider, 10));
    }

    /**
     * Returns a new nine-entry map on every call: seven activity and service injectors from the
     * application component, DebugFragment's factory from the activity component, and
     * switchingProvider for MyAdsInfoFragment2. Guava treats the size as a hint only, and build()
     * throws IllegalArgumentException if a class key appears twice.
     */
    public final ImmutableMap injectorFactories() {
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(9)).put(MainActivity.class, this.appComponent.mainActivityInjector).put(DebugActivity.class, this.appComponent.activityBindingInjector).put(LogViewActivity.class, this.appComponent.logViewActivityInjector).put(PlayerActivity.class, this.appComponent.playerInjector).put(ActiveService.class, this.appComponent.activeServiceInjector).put(NotificationProcessor.class, this.appComponent.notificationsPanelInjector).put(NotificationsService.class, this.appComponent.notificationsInjector).put(DebugFragment.class, this.dataModule.debugFragmentInjectorFactory).put(MyAdsInfoFragment2.class, this.switchingProvider).build();
    }

    /**
     * Each call wraps the same two providers in a new ViewModelProviderFactory, with one entry for
     * ChatUnreadCountViewModel and one for DebugViewModel.
     */
    public final ViewModelProviderFactory viewModelFactory() {
        return new ViewModelProviderFactory(ImmutableMap.of(ChatUnreadCountViewModel.class, this.chatViewModelFactory, DebugViewModel.class, this.debugViewModelFactory));
    }

    @Override
    public final void inject(Object obj) {
        // This is an unchecked cast, so only DebugFragment instances may be passed here.
        DebugFragment debugFragment = (DebugFragment) obj;
        // The dispatching injector uses the nine-entry map plus an empty string-keyed map, so
        // fragments hosted by the debug screen resolve through injectorFactories.
        DaggerFragment_MembersInjector.injectAndroidInjector(debugFragment, DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of()));
        ActivityInjectorComponent dataModule = this.dataModule;
        // The Context comes from the activity component's cached instance, and the cast assumes
        // that instance is a Context.
        debugFragment.activityContext = (Context) dataModule.cachedInstance.get();
        debugFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
        DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
        // viewModelFactory is called twice, so viewModelProviderFactory and factory are distinct
        // objects backed by the same two providers.
        debugFragment.viewModelProviderFactory = viewModelFactory();
        debugFragment.factory = viewModelFactory();
    }
}
