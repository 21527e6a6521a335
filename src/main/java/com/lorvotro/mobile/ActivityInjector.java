/*
 * Builds and applies the member injections for a LogViewActivity. The constructor records the
 * app-wide component and wraps the activity in a memoising provider. It also creates the
 * fragment-level provider that the LogViewFragment entry resolves to. `inject` gives the activity
 * a dispatching injector, an event dispatcher, a theme helper and a config-refresh use case, all
 * drawn from `appComponent`. FragmentInjector later reads `activityProvider` and
 * `switchingProvider` from this object.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.log.fragment.view.LogViewFragment;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;

import repositories.ConfigRepository2;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import ui.BaseActivity;
import config.usecases.RefreshConfigUseCase;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ActivityInjector implements WidgetSubcomponent {
  public final AppComponent appComponent;

  /**
   * Points at this instance so that FragmentInjectorProvider can reach back into this injector's
   * state.
   */
  public final ActivityInjector self;

  public final FragmentInjectorProvider switchingProvider;

  public final dagger.internal.Factory activityFactory;

  public final Provider activityProvider;

  public ActivityInjector(
      AppComponent appComponent,
      LogViewActivity activity) {
    this.self = this;
    this.appComponent = appComponent;
    // Index 4 is the provider registered under LogViewFragment in `inject`; FragmentInjector
    // reuses this same object for its own LogViewFragment entry.
    this.switchingProvider = new FragmentInjectorProvider(self, 4);
    this.activityFactory = InstanceFactory.create(activity);
    // DoubleCheck memoises the InstanceFactory, so every `get()` returns the LogViewActivity
    // passed to the constructor; FragmentInjector casts that result to Context.
    this.activityProvider = DoubleCheck.provider(activityFactory);
  }

  @Override
  public final void inject(Object target) {
    BaseActivity activity = (LogViewActivity) target;
    // A new eight-entry map is built on every call: seven app-wide injectors from `appComponent`
    // plus LogViewFragment, which maps to this object's `switchingProvider`. The second argument
    // is empty, so only classes listed here can be dispatched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, DispatchingAndroidInjector_Factory.newInstance(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(8)).put(MainActivity.class, appComponent.mainActivityInjector).put(DebugActivity.class, appComponent.activityBindingInjector).put(LogViewActivity.class, appComponent.logViewActivityInjector).put(PlayerActivity.class, appComponent.playerInjector).put(ActiveService.class, appComponent.activeServiceInjector).put(NotificationProcessor.class, appComponent.notificationsPanelInjector).put(NotificationsService.class, appComponent.notificationsInjector).put(LogViewFragment.class, switchingProvider).build(), ImmutableMap.of()));
    activity.analyticsTracker = AppComponent.createEventDispatcher(appComponent);
    activity.themeHelper = (NightModeHelper) appComponent.locationProvider.get();
    // A new RefreshConfigUseCase is created for each injection, and the activity owns it.
    activity.refreshConfigUseCase = new RefreshConfigUseCase((ConfigRepository2) appComponent.staticLocationProvider.get(), AppComponent.createCompletableThreadTransformer());
  }
}
