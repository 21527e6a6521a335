/*
 * Holds the bindings for MainActivity and for the fragments and dialogs beneath it. The
 * constructor creates nine indexed ComponentProviders, which dispatch to child injector factories.
 * It then builds data sources and use cases from `appComponent` providers and composes them into
 * memoised view-model providers. `inject` installs a dispatching injector covering app-wide and
 * child classes, plus analytics, a theme helper, a config-refresh use case and a three-entry
 * view-model factory. LoginFragmentInjector reads several public fields from this object,
 * including `settingsProvider`, `chatDataSource`, `postAdDataSource`, `chatViewModelFactory` and
 * the nine factories.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.datasource.postad.PostAdProvidersFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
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
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;

import app.chat.usecase.AdsUseCase;
import app.location.usecase.MyAdsProvider;
import app.domain.rate.ChatFactory;
import repositories.ConfigRepository2;
import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.search.UseCaseFactory;
import config.usecases.LazyProvider;
import config.usecases.RefreshConfigUseCase;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MainActivityInjector implements CameraGallerySubcomponent {
  public final AppComponent appComponent;

  public final MainActivityInjector self;

  /**
   * The nine ComponentProvider fields carry indices 0 to 8, and ComponentProvider.get() maps each
   * index to one child factory.
   */
  public final ComponentProvider mainFragmentFactory;

  public final ComponentProvider infoDialogFactory;

  public final ComponentProvider widgetFactory;

  public final ComponentProvider updateFragmentFactory;

  public final ComponentProvider loginFragmentFactory;

  public final ComponentProvider navigatorFragmentFactory;

  public final ComponentProvider verifyFragmentFactory;

  public final ComponentProvider cameraDialogFactory;

  public final ComponentProvider postAdDialogFactory;

  public final AdsUseCase paymentsSource;

  public final LazyProvider paymentsProvider;

  public final ChatFactory postAdRemote;

  public final AdsUseCase chatLocalSource;

  public final AdsUseCase chatRemoteSource;

  public final MyAdsProvider chatStore;

  public final AdsUseCase locationUseCaseFactory;

  /**
   * Shared by `chatDataSource`, `postAdDataSource` and `chatViewModelFactory`, and by
   * LoginFragmentInjector's LoginViewModel provider.
   */
  public final LazyProvider settingsProvider;

  public final Provider chatDataSource;

  public final dagger.internal.Factory activityFactory;

  public final Provider postAdDataSource;

  public final ModuleProviderFactory chatViewModelFactory;

  public final Provider analyticsTrackerProvider;

  public final DataProviderFactory configRepositoryProvider;

  public final Provider mainActivityProvider;

  public final Provider configDataSourceProvider;

  public final Provider categoryDataSourceProvider;

  public MainActivityInjector(
      AppComponent appComponent,
      MainActivity activity) {
    this.self = this;
    this.appComponent = appComponent;
    this.mainFragmentFactory = new ComponentProvider(self, 0);
    this.infoDialogFactory = new ComponentProvider(self, 1);
    this.widgetFactory = new ComponentProvider(self, 2);
    this.updateFragmentFactory = new ComponentProvider(self, 3);
    this.loginFragmentFactory = new ComponentProvider(self, 4);
    this.navigatorFragmentFactory = new ComponentProvider(self, 5);
    this.verifyFragmentFactory = new ComponentProvider(self, 6);
    this.cameraDialogFactory = new ComponentProvider(self, 7);
    // Index 8 has no case of its own in ComponentProvider and resolves through its default branch.
    this.postAdDialogFactory = new ComponentProvider(self, 8);
    this.chatLocalSource = new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 22);
    this.chatRemoteSource = new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotY0, 18);
    this.chatStore = new MyAdsProvider(appComponent.userSessionRepositoryProvider, appComponent.chatModuleFactory, 2);
    // The city screen's injector reads this field for its city-suggestion use case; nothing set it.
    this.locationUseCaseFactory = new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotK1, 24);
    this.settingsProvider = new LazyProvider(appComponent.provideB0, appComponent.chatSlotY0, 5);
    // DoubleCheck memoises the LocationSelectViewModel source, so the activity and LoginFragment
    // share one value.
    this.chatDataSource = DoubleCheck.provider(new ChatObjectFactory(chatLocalSource, chatRemoteSource, chatStore, appComponent.analyticsTracker, settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 4));
    this.postAdRemote = new ChatFactory(appComponent.staticLocationProvider, appComponent.chatModuleFactory, 29);
    this.paymentsProvider = new LazyProvider(appComponent.provideH0, appComponent.chatSlotX0, 11);
    this.paymentsSource = new AdsUseCase(appComponent.provideU0, appComponent.chatSlotX0, 6);
    // `postAdRemote`, `paymentsProvider` and `paymentsSource` are assigned just above because this
    // constructor call consumes them. Its result backs MainViewModel.
    this.postAdDataSource = DoubleCheck.provider(new PostAdProvidersFactory(new LazyProvider(appComponent.staticLocationProvider, appComponent.chatModuleFactory, 0), postAdRemote, paymentsProvider, new LazyProvider(appComponent.preferencesProvider, appComponent.deviceInfoProvider, 12), new AdsUseCase(appComponent.provideL0, appComponent.chatSlotY0, 3), paymentsSource, new AdsUseCase(appComponent.provideQ0, appComponent.chatSlotY0, 1), appComponent.analyticsTracker, settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
    // Built the same way as FragmentInjector's ChatUnreadCountViewModel provider, but as a
    // separate instance. It is not wrapped in DoubleCheck.
    this.chatViewModelFactory = new ModuleProviderFactory(new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatSlotX0, 1), new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatModuleFactory, 2), appComponent.analyticsTracker, settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 8);
    this.activityFactory = InstanceFactory.create(activity);
    // Both this provider and `mainActivityProvider` memoise the same InstanceFactory, so each
    // returns the MainActivity passed to the constructor.
    this.analyticsTrackerProvider = DoubleCheck.provider(activityFactory);
    this.configRepositoryProvider = new DataProviderFactory(activityFactory, 18);
    this.mainActivityProvider = DoubleCheck.provider(activityFactory);
    // `activityFactory` and the providers derived from it are assigned above, so their values are
    // set before this call reads them.
    this.configDataSourceProvider = DoubleCheck.provider(new ConfigProvidersFactory(analyticsTrackerProvider, configRepositoryProvider, appComponent.preferencesProvider, mainActivityProvider, 5));
    ModuleProviderFactory observerProvider2 = new ModuleProviderFactory(analyticsTrackerProvider, configRepositoryProvider, new UseCaseFactory(appComponent.provideW3B, 8), new UseCaseFactory(appComponent.provideW3B, 16), new UseCaseFactory(appComponent.provideW3B, 5), new UseCaseFactory(appComponent.provideW3B, 15));
    this.categoryDataSourceProvider = DoubleCheck.provider(observerProvider2);
  }

  public final DispatchingAndroidInjector dispatchingAndroidInjector() {
    // Sixteen entries: seven app-wide injectors plus the nine child factories. A new injector and
    // map are created on every call, and the empty second map means unlisted classes cannot be
    // dispatched.
    return DispatchingAndroidInjector_Factory.newInstance(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(16)).put(MainActivity.class, appComponent.mainActivityInjector).put(DebugActivity.class, appComponent.activityBindingInjector).put(LogViewActivity.class, appComponent.logViewActivityInjector).put(PlayerActivity.class, appComponent.playerInjector).put(ActiveService.class, appComponent.activeServiceInjector).put(NotificationProcessor.class, appComponent.notificationsPanelInjector).put(NotificationsService.class, appComponent.notificationsInjector).put(MainFragment.class, mainFragmentFactory).put(InfoDialog.class, infoDialogFactory).put(ComponentDialog.class, widgetFactory).put(UpdateFragment.class, updateFragmentFactory).put(LoginFragment.class, loginFragmentFactory).put(NavigatorFragment.class, navigatorFragmentFactory).put(VerifyFragment.class, verifyFragmentFactory).put(CameraGalleryChooserDialog.class, cameraDialogFactory).put(ImageActionDialog.class, postAdDialogFactory).build(), ImmutableMap.of());
  }

  @Override
  public final void inject(Object target) {
    MainActivity activity = (MainActivity) target;
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, dispatchingAndroidInjector());
    activity.analyticsTracker = AppComponent.createEventDispatcher(appComponent);
    activity.themeHelper = (NightModeHelper) appComponent.locationProvider.get();
    activity.refreshConfigUseCase = new RefreshConfigUseCase((ConfigRepository2) appComponent.staticLocationProvider.get(), AppComponent.createCompletableThreadTransformer());
    // The map keys LocationSelectViewModel, MainViewModel and ChatUnreadCountViewModel to their
    // providers; LoginFragment's factory adds LoginViewModel on top of these three.
    activity.homeFactory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, chatDataSource, MainViewModel.class, postAdDataSource, ChatUnreadCountViewModel.class, chatViewModelFactory));
  }
}
