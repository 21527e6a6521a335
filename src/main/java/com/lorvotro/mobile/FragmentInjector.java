/*
 * Injects a LogViewFragment that sits under an ActivityInjector. The constructor builds two
 * view-model providers that share one settings provider, then wraps the fragment in a memoising
 * provider. `inject` assigns a dispatching injector built from `injectorMap()`, the activity as
 * context, an event dispatcher, and a view-model factory from `viewModelFactory()`. The parent
 * ActivityInjector must already be constructed, because its `switchingProvider` and
 * `activityProvider` are read here.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.log.fragment.view.LogViewFragment;
import com.lorvotro.presentation.ui.log.fragment.viewmodel.LogViewViewModel;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import account.AccountProviderFactory;
import app.myads.info.MyAdsInfoFragment2;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import config.usecases.LazyProvider;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FragmentInjector implements FragmentSubcomponent {
  public final AppComponent appComponent;

  public final FragmentInjector self;

  public final ActivityInjector activityInjector;

  public final FragmentInjectorProvider switchingProvider;

  public final ModuleProviderFactory analyticsTrackerProvider;

  public final Provider logViewViewModelProvider;

  public final dagger.internal.Factory fragmentProvider;

  public final Provider viewEntityMapperProvider;

  public FragmentInjector(
      AppComponent appComponent,
      ActivityInjector activityInjector,
      LogViewFragment fragment) {
    this.self = this;
    this.appComponent = appComponent;
    this.activityInjector = activityInjector;
    // Index 5 is the provider registered under MyAdsInfoFragment2 in `injectorMap()`.
    this.switchingProvider = new FragmentInjectorProvider(self, 5);
    // shared by both view model providers
    LazyProvider settingsProvider = new LazyProvider(appComponent.provideB0, appComponent.chatSlotY0, 5);
    // This provider feeds ChatUnreadCountViewModel. It is not wrapped in DoubleCheck, unlike the
    // LogViewViewModel provider on the next line, which DoubleCheck memoises.
    this.analyticsTrackerProvider = new ModuleProviderFactory(new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatSlotX0, 1), new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatModuleFactory, 2), appComponent.analyticsTracker, settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 8);
    this.logViewViewModelProvider = DoubleCheck.provider(new AccountProviderFactory(appComponent.analyticsTracker, settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 4));
    this.fragmentProvider = InstanceFactory.create(fragment);
    // Memoises the InstanceFactory, so `get()` returns this same fragment.
    this.viewEntityMapperProvider = DoubleCheck.provider(fragmentProvider);
  }

  /**
   * Nine entries: seven app-wide injectors, LogViewFragment via the parent ActivityInjector's
   * provider, and MyAdsInfoFragment2 via this injector's own provider. A fresh map is built on
   * each call.
   */
  public final ImmutableMap injectorMap() {
    return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(9)).put(MainActivity.class, appComponent.mainActivityInjector).put(DebugActivity.class, appComponent.activityBindingInjector).put(LogViewActivity.class, appComponent.logViewActivityInjector).put(PlayerActivity.class, appComponent.playerInjector).put(ActiveService.class, appComponent.activeServiceInjector).put(NotificationProcessor.class, appComponent.notificationsPanelInjector).put(NotificationsService.class, appComponent.notificationsInjector).put(LogViewFragment.class, activityInjector.switchingProvider).put(MyAdsInfoFragment2.class, switchingProvider).build();
  }

  /**
   * Keys are view-model classes and values are their providers. A new factory wraps a new map on
   * every call, so each injection gets its own instance.
   */
  public final ViewModelProviderFactory viewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(ChatUnreadCountViewModel.class, analyticsTrackerProvider, LogViewViewModel.class, logViewViewModelProvider));
  }

  @Override
  public final void inject(Object target) {
    LogViewFragment fragment = (LogViewFragment) target;
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of()));
    // `activityProvider` returns the LogViewActivity given to ActivityInjector, so this cast
    // holds.
    fragment.activityContext = (Context) activityInjector.activityProvider.get();
    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
    DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    fragment.viewModelProviderFactory = viewModelFactory();
  }
}
