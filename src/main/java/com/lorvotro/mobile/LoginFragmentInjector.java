/*
 * Injects a LoginFragment hosted by MainActivity. Most of its bindings come from the parent
 * MainActivityInjector. The constructor builds only a fragment provider, a memoised LoginViewModel
 * provider and the provider registered under MyAdsInfoFragment2. `inject` then assigns a
 * dispatching injector, analytics, a toolbar policy and a view-model factory. The factory combines
 * the three view-model providers of the activity with the login one.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.notificationnavigator.fragment.view.NavigatorFragment;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModel;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;

import usecase.auth.ChatProviderBinder;
import app.myads.info.MyAdsInfoFragment2;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoginFragmentInjector implements LoginFragmentSubcomponent {
  public final AppComponent appComponent;

  public final LoginFragmentInjector self;

  public final MainActivityInjector mainActivityInjector;

  public final FragmentInjectorProvider switchingProvider;

  public final dagger.internal.Factory fragmentProvider;

  public final Provider viewEntityMapperProvider;

  public final Provider loginViewModelProvider;

  public LoginFragmentInjector(
      AppComponent appComponent,
      MainActivityInjector mainActivityInjector,
      LoginFragment fragment) {
    this.self = this;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    // Index 6 is the provider registered under MyAdsInfoFragment2 in `injectorMap()`.
    this.switchingProvider = new FragmentInjectorProvider(self, 6);
    this.fragmentProvider = InstanceFactory.create(fragment);
    // DoubleCheck over an InstanceFactory, so `get()` yields this LoginFragment itself.
    this.viewEntityMapperProvider = DoubleCheck.provider(fragmentProvider);
    // It uses the activity's `settingsProvider` rather than a new one, so the login view model
    // shares those settings with the activity's view models. DoubleCheck keeps a single provided
    // value for the life of this injector.
    this.loginViewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new ChatProviderBinder(appComponent.provideW4, appComponent.chatSlotY0, 2), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 15));
  }

  public final ImmutableMap injectorMap() {
    // Seventeen entries: seven app-wide injectors, the nine fragment and dialog factories that
    // MainActivityInjector also dispatches, and MyAdsInfoFragment2 mapped to this injector's own
    // provider.
    return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(17)).put(MainActivity.class, appComponent.mainActivityInjector).put(DebugActivity.class, appComponent.activityBindingInjector).put(LogViewActivity.class, appComponent.logViewActivityInjector).put(PlayerActivity.class, appComponent.playerInjector).put(ActiveService.class, appComponent.activeServiceInjector).put(NotificationProcessor.class, appComponent.notificationsPanelInjector).put(NotificationsService.class, appComponent.notificationsInjector).put(MainFragment.class, mainActivityInjector.mainFragmentFactory).put(InfoDialog.class, mainActivityInjector.infoDialogFactory).put(ComponentDialog.class, mainActivityInjector.widgetFactory).put(UpdateFragment.class, mainActivityInjector.updateFragmentFactory).put(LoginFragment.class, mainActivityInjector.loginFragmentFactory).put(NavigatorFragment.class, mainActivityInjector.navigatorFragmentFactory).put(VerifyFragment.class, mainActivityInjector.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, mainActivityInjector.cameraDialogFactory).put(ImageActionDialog.class, mainActivityInjector.postAdDialogFactory).put(MyAdsInfoFragment2.class, switchingProvider).build();
  }

  @Override
  public final void inject(Object target) {
    LoginFragment fragment = (LoginFragment) target;
    // The field is set directly here, whereas the activity injectors go through a members
    // injector. A new map is built each time.
    fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
    // The value is the fragment itself, so the cast succeeds only if LoginFragment implements
    // ToolbarActionablePolicy; otherwise it throws ClassCastException.
    fragment.policy = (ToolbarActionablePolicy) viewEntityMapperProvider.get();
    // Three providers are borrowed from MainActivityInjector. The DoubleCheck-wrapped ones
    // (`chatDataSource` and `postAdDataSource`) therefore return the same instances that the
    // activity's `homeFactory` sees.
    fragment.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, LoginViewModel.class, loginViewModelProvider));
  }
}
