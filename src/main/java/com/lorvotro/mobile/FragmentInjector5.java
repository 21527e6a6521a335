/*
 * Supplies the member fields of seven fragment types from providers held by an application-level
 * component, a session component and a fragment component. Each constructor overload takes one
 * fragment instance and records a kind code from 0 to 6. It then builds memoized providers for
 * that screen's view model and for a second per-screen object, and the overloads differ in which
 * factories they wire. inject switches on the kind code, casts its argument to the matching
 * fragment type, and assigns context, analytics, toolbar policy and view model factory maps. The
 * build methods assemble those maps from session-wide entries plus the screen's own entry. Because
 * kind is fixed at construction, an instance must only be given the fragment type it was built
 * for, or the cast in inject throws ClassCastException.
 */
package com.lorvotro.mobile;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.serp.SerpDataSourceFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.common.util.ImageProvider2;
import com.lorvotro.presentation.ui.browser.view.WebViewFragment;
import com.lorvotro.presentation.ui.browser.viewmodel.WebViewModel;
import com.lorvotro.presentation.ui.category.level1.view.CategoryLevel1Fragment;
import com.lorvotro.presentation.ui.category.level1.viewmodel.CategoryLevel1ViewModel;
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment;
import com.lorvotro.presentation.ui.category.level2.viewmodel.CategoryLevel2ViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragment;
import com.lorvotro.presentation.ui.location.fragment.district.viewmodel.DistrictSelectViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.postad.fragment.gallery.view.PhoneGalleryFragment;
import com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel.PhoneGalleryViewModel;
import com.lorvotro.presentation.ui.profile.edit.view.EditProfileFragment;
import com.lorvotro.presentation.ui.profile.edit.viewmodel.EditProfileViewModel;
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment;
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModel;
import com.lorvotro.presentation.ui.serp.fragment.viewmodel.SerpViewModelFactory;

import app.chat.usecase.AdsUseCase;
import app.nps.usecase.ChatDataFactory;
import app.usecase2.AdInfoProvider;
import app.usecase2.ProfileLocalSource;
import usecase.auth.ChatProviderBinder;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * One instance serves one fragment. The overload chosen fixes kind, and every provider field is
 * created once there and then reused by each later call to inject or the build methods.
 */
public final class FragmentInjector5 implements AndroidInjector {
  /**
   * Branch selector for inject: 0 CategoryLevel1Fragment, 1 CategoryLevel2Fragment, 2
   * DistrictSelectFragment, 3 EditProfileFragment, 4 PhoneGalleryFragment, 5 SerpFragment, 6
   * WebViewFragment. inject sends any value outside 0 to 5 to the WebViewFragment branch.
   */
  public final int kind;
  public final AppComponent appComponent;
  public final MainFragmentComponent fragmentComponent;
  public final MainActivityInjector sessionComponent;
  /**
   * Wraps the fragment passed to the constructor so it can be handed out through the Provider
   * interface; several providers below are memoized views of this same object.
   */
  public final dagger.internal.Factory fragmentInstance;
  /**
   * Memoized provider of the fragment itself in every overload. inject reads it as the toolbar
   * policy in kinds 0, 1, 2, 4 and 5, and as the Fragment handed to ImageProvider2 in kinds 3 and
   * 6.
   */
  public final Provider fragmentProvider;

  /**
   * Holds the screen's own view model factory in kinds 0, 1, 2, 3 and 5. In kinds 4 and 6 it is a
   * memoized provider of the fragment instance, so what get() returns depends on kind.
   */
  public final Provider viewModelProvider;
  /**
   * Holds the SearchableViewModel factory in kinds 0, 1, 2 and 5, the screen view model factory in
   * kinds 4 and 6, and the fragment instance itself in kind 3.
   */
  public final Provider fragmentProvider2;

  /**
   * Kind 0: CategoryLevel1ViewModel comes from a ModuleProviderFactory over two ChatProviderBinder
   * inputs and the shared tracker, settings, preferences and location providers. The searchable
   * toolbar view model comes from LocationViewModelFactory.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      CategoryLevel1Fragment instanceParam) {
    this.kind = 0;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    // DoubleCheck.provider memoizes, so the wrapped factory runs on the first get() only. Later
    // gets, including those reached through both maps built during one inject, return that same
    // object.
    this.viewModelProvider = DoubleCheck.provider(
        new ModuleProviderFactory(
            new ChatProviderBinder(
                appComponent.provideC1,
                appComponent.chatSlotX0,
                9
            ),
            new ChatProviderBinder(
                appComponent.provideC1,
                appComponent.chatSlotK1,
                11
            ),
            appComponent.analyticsTracker,
            sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            6
        ));
    // This LocationViewModelFactory wiring is repeated unchanged in kinds 1, 2 and 5, so those
    // screens build their searchable toolbar view model from identical inputs, though each
    // injector holds its own memoized instance.
    this.fragmentProvider2 = DoubleCheck.provider(
        new LocationViewModelFactory(
            (Provider) sessionComponent.paymentsProvider,
            (Provider) fragmentComponent.myPaymentsProvider,
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                9
            ),
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotY0,
                6
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            2
        ));
    // Neither provider above reads fragmentInstance, so here it can be assigned last; kinds 4 and
    // 6 must assign it first because their providers wrap it.
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 1: same structure as kind 0, but the first binder gets 10 instead of 9 and
   * ModuleProviderFactory gets 7 instead of 6; the result serves CategoryLevel2ViewModel.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      CategoryLevel2Fragment instanceParam) {
    this.kind = 1;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    this.viewModelProvider = DoubleCheck.provider(
        new ModuleProviderFactory(
            new ChatProviderBinder(
                appComponent.provideC1,
                appComponent.chatSlotX0,
                10
            ),
            new ChatProviderBinder(
                appComponent.provideC1,
                appComponent.chatSlotK1,
                11
            ),
            appComponent.analyticsTracker,
            sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            7
        ));
    this.fragmentProvider2 = DoubleCheck.provider(
        new LocationViewModelFactory(
            (Provider) sessionComponent.paymentsProvider,
            (Provider) fragmentComponent.myPaymentsProvider,
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                9
            ),
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotY0,
                6
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            2
        ));
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 2: the DistrictSelectViewModel factory is a ChatObjectFactory fed three AdsUseCase
   * providers over the user session repository; the toolbar wiring matches kind 0.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      DistrictSelectFragment instanceParam) {
    this.kind = 2;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    this.viewModelProvider = DoubleCheck.provider(
        new ChatObjectFactory(
            new app.chat.usecase.AdsUseCase(
                appComponent.userSessionRepositoryProvider,
                appComponent.chatSlotX0,
                30
            ),
            new app.chat.usecase.AdsUseCase(
                appComponent.userSessionRepositoryProvider,
                appComponent.chatSlotK1,
                19
            ),
            new app.chat.usecase.AdsUseCase(
                appComponent.userSessionRepositoryProvider,
                appComponent.chatSlotK1,
                20
            ),
            appComponent.analyticsTracker,
            sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            3
        ));
    this.fragmentProvider2 = DoubleCheck.provider(
        new LocationViewModelFactory(
            (Provider) sessionComponent.paymentsProvider,
            (Provider) fragmentComponent.myPaymentsProvider,
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                9
            ),
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotY0,
                6
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            2
        ));
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 3: builds one view model factory, for EditProfileViewModel, from six data providers plus
   * the shared tracker, settings, preferences and location providers. No searchable toolbar view
   * model is created.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      EditProfileFragment instanceParam) {
    this.kind = 3;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    this.viewModelProvider = DoubleCheck.provider(
        new SerpDataSourceFactory(
            new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                7
            ),
            new AdInfoProvider(
                appComponent.provideH0,
                appComponent.chatSlotY0
            ),
            new LazyProvider(
                appComponent.provideH0,
                appComponent.chatModuleFactory,
                10
            ),
            new ProfileLocalSource(
                appComponent.provideH0,
                appComponent.chatSlotY0
            ),
            new ChatDataFactory(
                appComponent.provideH0,
                appComponent.chatSlotK1,
                29
            ),
            new ChatDataFactory(
                appComponent.provideH0,
                appComponent.chatSlotY0,
                25
            ),
            appComponent.analyticsTracker,
            sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider
        ));
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    // Both fragmentProvider2 and fragmentProvider wrap the same InstanceFactory, so each get()
    // returns the EditProfileFragment. inject uses the first as the toolbar policy and the second
    // for ImageProvider2.
    this.fragmentProvider2 = DoubleCheck.provider(fragmentInstance);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 4: the fragment itself goes into viewModelProvider, and the PhoneGalleryViewModel factory
   * in fragmentProvider2 receives that provider through DependencyFactory.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      PhoneGalleryFragment instanceParam) {
    this.kind = 4;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    // Must run first, because the next two statements read fragmentInstance and viewModelProvider,
    // and a final field cannot be read by its simple name before it is assigned.
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.viewModelProvider = DoubleCheck.provider(fragmentInstance);
    // DependencyFactory receives viewModelProvider, which in this overload yields the
    // PhoneGalleryFragment, together with the preferences provider.
    this.fragmentProvider2 = DoubleCheck.provider(
        new MultiCaseFactory(
            new DependencyFactory(
                viewModelProvider,
                appComponent.preferencesProvider,
                9
            ),
            appComponent.analyticsTracker,
            sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            12
        ));
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 5: SerpViewModelFactory receives nineteen providers by position, so reordering them
   * changes which dependency each constructor parameter receives.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      SerpFragment instanceParam) {
    this.kind = 5;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    // The (Provider) casts make each argument a raw Provider, so the compiler accepts any provider
    // in any slot. A provider moved to the wrong slot fails only when its value is used, with a
    // ClassCastException.
    this.viewModelProvider = DoubleCheck.provider(
        new SerpViewModelFactory(
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotY0,
                11
            ),
            (Provider) new AdsUseCase(
                appComponent.provideN1,
                appComponent.chatSlotY0,
                10
            ),
            (Provider) new AdsUseCase(
                appComponent.provideN1,
                appComponent.chatSlotY0,
                12
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotX0,
                17
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotX0,
                14
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotK1,
                12
            ),
            (Provider) new AdsUseCase(
                appComponent.userSessionRepositoryProvider,
                appComponent.chatSlotX0,
                28
            ),
            (Provider) sessionComponent.chatRemoteSource,
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotY0,
                18
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.provideZ1,
                appComponent.chatSlotY0,
                5
            ),
            (Provider) sessionComponent.paymentsProvider,
            (Provider) new AdsUseCase(
                appComponent.provideN1,
                appComponent.chatSlotY0,
                11
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotY0,
                16
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatModuleFactory,
                19
            ),
            (Provider) new app.domain.rate.ChatFactory(
                appComponent.analyticsEventsProvider,
                appComponent.chatSlotX0,
                15
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            (Provider) appComponent.preferencesProvider,
            (Provider) appComponent.locationProvider
        ));
    // Same toolbar wiring as kinds 0 to 2.
    this.fragmentProvider2 = DoubleCheck.provider(
        new LocationViewModelFactory(
            (Provider) sessionComponent.paymentsProvider,
            (Provider) fragmentComponent.myPaymentsProvider,
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                9
            ),
            (dagger.internal.Factory) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotY0,
                6
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            2
        ));
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Kind 6: as in kind 4, the fragment goes into viewModelProvider. The WebViewModel factory in
   * fragmentProvider2 is a LocationViewModelFactory with a LazyProvider in place of
   * fragmentComponent.myPaymentsProvider and two DependencyFactory inputs over the chat service
   * provider.
   */
  public FragmentInjector5(
      AppComponent appComponent,
      MainActivityInjector sessionComponent,
      MainFragmentComponent fragmentComponent,
      WebViewFragment instanceParam) {
    this.kind = 6;
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.fragmentComponent = fragmentComponent;
    this.fragmentInstance = InstanceFactory.create(instanceParam);
    this.viewModelProvider = DoubleCheck.provider(fragmentInstance);
    this.fragmentProvider2 = DoubleCheck.provider(
        new LocationViewModelFactory(
            (Provider) sessionComponent.paymentsProvider,
            (Provider) new LazyProvider(
                appComponent.provideH0,
                appComponent.chatSlotX0,
                7
            ),
            (dagger.internal.Factory) new DependencyFactory(
                appComponent.chatServiceProvider,
                appComponent.chatSlotY0,
                17
            ),
            (dagger.internal.Factory) new DependencyFactory(
                appComponent.chatServiceProvider,
                appComponent.chatSlotY0,
                15
            ),
            (Provider) appComponent.analyticsTracker,
            (Provider) sessionComponent.settingsProvider,
            appComponent.preferencesProvider,
            appComponent.locationProvider,
            3
        ));
    // Wraps the same InstanceFactory as viewModelProvider, so both providers return this
    // WebViewFragment.
    this.fragmentProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Six entries: four shared by every screen (LocationSelectViewModel, MainViewModel,
   * ChatUnreadCountViewModel, BottomNavigationViewModel) plus this screen's view model and
   * SearchableViewModel. ImmutableMap's builder throws IllegalArgumentException on a repeated key,
   * so each class may appear once. Each call returns a new factory object, but the providers
   * behind it are shared.
   */
  public ViewModelProviderFactory buildLevel1ViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(6)
            .put(LocationSelectViewModel.class, sessionComponent.chatDataSource)
            .put(MainViewModel.class, sessionComponent.postAdDataSource)
            .put(ChatUnreadCountViewModel.class, sessionComponent.chatViewModelFactory)
            .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
            .put(CategoryLevel1ViewModel.class, viewModelProvider)
            .put(SearchableViewModel.class, fragmentProvider2)
            .build());
  }

  /**
   * Same layout as buildLevel1ViewModels, keyed to CategoryLevel2ViewModel. It is meaningful only
   * on a kind 1 injector, since viewModelProvider holds a different factory in other kinds.
   */
  public ViewModelProviderFactory buildLevel2ViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(6)
            .put(LocationSelectViewModel.class, sessionComponent.chatDataSource)
            .put(MainViewModel.class, sessionComponent.postAdDataSource)
            .put(ChatUnreadCountViewModel.class, sessionComponent.chatViewModelFactory)
            .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
            .put(CategoryLevel2ViewModel.class, viewModelProvider)
            .put(SearchableViewModel.class, fragmentProvider2)
            .build());
  }

  /**
   * Used for kind 2; the screen entry maps DistrictSelectViewModel to the ChatObjectFactory
   * provider.
   */
  public ViewModelProviderFactory buildDistrictViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(6)
            .put(LocationSelectViewModel.class, sessionComponent.chatDataSource)
            .put(MainViewModel.class, sessionComponent.postAdDataSource)
            .put(ChatUnreadCountViewModel.class, sessionComponent.chatViewModelFactory)
            .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
            .put(DistrictSelectViewModel.class, viewModelProvider)
            .put(SearchableViewModel.class, fragmentProvider2)
            .build());
  }

  /**
   * Five entries and no SearchableViewModel. The screen view model comes from fragmentProvider2,
   * because in kind 4 viewModelProvider holds the fragment rather than a factory.
   */
  public ViewModelProviderFactory buildGalleryViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
            LocationSelectViewModel.class,
            sessionComponent.chatDataSource,
            MainViewModel.class,
            sessionComponent.postAdDataSource,
            ChatUnreadCountViewModel.class,
            sessionComponent.chatViewModelFactory,
            BottomNavigationViewModel.class,
            fragmentComponent.analyticsTrackerProvider,
            PhoneGalleryViewModel.class,
            fragmentProvider2));
  }

  /**
   * Five entries, with EditProfileViewModel mapped to viewModelProvider. Kind 3 creates no
   * searchable toolbar view model, so that key is absent from this map.
   */
  public ViewModelProviderFactory buildProfileViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
            LocationSelectViewModel.class,
            sessionComponent.chatDataSource,
            MainViewModel.class,
            sessionComponent.postAdDataSource,
            ChatUnreadCountViewModel.class,
            sessionComponent.chatViewModelFactory,
            BottomNavigationViewModel.class,
            fragmentComponent.analyticsTrackerProvider,
            EditProfileViewModel.class,
            viewModelProvider));
  }

  /**
   * Kind 5 map; SerpViewModel maps to the SerpViewModelFactory provider, and SearchableViewModel
   * to the shared toolbar wiring.
   */
  public ViewModelProviderFactory buildSerpViewModels() {
    return new ViewModelProviderFactory(
        ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(6)
            .put(LocationSelectViewModel.class, sessionComponent.chatDataSource)
            .put(MainViewModel.class, sessionComponent.postAdDataSource)
            .put(ChatUnreadCountViewModel.class, sessionComponent.chatViewModelFactory)
            .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
            .put(SerpViewModel.class, viewModelProvider)
            .put(SearchableViewModel.class, fragmentProvider2)
            .build());
  }

  /**
   * Fills fields on the fragment passed in. The branch is chosen by kind, not by the argument's
   * class, so the argument must be the fragment type given to the constructor.
   */
  @Override
  public final void inject(Object arg0) {
    switch(kind) {
      case 0: 
        // Common sequence for kinds 0 to 5: install the dispatching fragment injector, then set
        // the activity context, the analytics dispatcher, the toolbar policy and two view model
        // factories.
        CategoryLevel1Fragment instance = (CategoryLevel1Fragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance.viewModelProviderFactory = buildLevel1ViewModels();
        // The policy is the fragment itself read back through fragmentProvider, so
        // CategoryLevel1Fragment must implement ToolbarSearchablePolicy or this cast throws
        // ClassCastException.
        instance.policy = (ToolbarSearchablePolicy) fragmentProvider.get();
        // buildLevel1ViewModels runs a second time, so factory and viewModelProviderFactory are
        // distinct objects. Both map to the same memoized providers.
        instance.factory = buildLevel1ViewModels();
        break;
      case 1: 
        CategoryLevel2Fragment instance1 = (CategoryLevel2Fragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance1, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance1.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance1.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance1.viewModelProviderFactory = buildLevel2ViewModels();
        instance1.policy = (ToolbarSearchablePolicy) fragmentProvider.get();
        instance1.factory = buildLevel2ViewModels();
        break;
      case 2: 
        DistrictSelectFragment instance2 = (DistrictSelectFragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance2, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance2.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance2.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance2.viewModelProviderFactory = buildDistrictViewModels();
        instance2.policy = (ToolbarSearchablePolicy) fragmentProvider.get();
        instance2.factory = buildDistrictViewModels();
        // Kinds 2 and 5 also receive a LocationManager, taken from the session component's
        // configDataSourceProvider.
        instance2.locationManager = (LocationManager) sessionComponent.configDataSourceProvider.get();
        break;
      case 3: 
        EditProfileFragment instance3 = (EditProfileFragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance3, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance3.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance3.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance3.viewModelProviderFactory = buildProfileViewModels();
        // In kind 3, fragmentProvider2 returns the fragment itself, so EditProfileFragment must
        // implement ToolbarActionablePolicy.
        instance3.policy = (ToolbarActionablePolicy) fragmentProvider2.get();
        instance3.factory = buildProfileViewModels();
        // ImageProvider2 receives the fragment through fragmentProvider and the PreferencesStore
        // from the application component; a new ImageProvider2 is built on each inject call.
        instance3.imageProvider = new ImageProvider2(
            (Fragment) fragmentProvider.get(),
            (PreferencesStore) appComponent.preferencesProvider.get()
        );
        break;
      case 4: 
        PhoneGalleryFragment instance4 = (PhoneGalleryFragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance4, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance4.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance4.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance4.viewModelProviderFactory = buildGalleryViewModels();
        // fragmentProvider returns the PhoneGalleryFragment, which must implement
        // ToolbarActionablePolicy for this cast to succeed.
        instance4.policy = (ToolbarActionablePolicy) fragmentProvider.get();
        instance4.factory = buildGalleryViewModels();
        // viewModelProvider also returns the fragment in kind 4, so ImageProvider2 gets the same
        // Fragment object that fragmentProvider would give.
        instance4.imageProvider = new ImageProvider2(
            (Fragment) viewModelProvider.get(),
            (PreferencesStore) appComponent.preferencesProvider.get()
        );
        break;
      case 5: 
        SerpFragment instance5 = (SerpFragment) arg0;
        DaggerFragment_MembersInjector.injectAndroidInjector(instance5, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
        instance5.activityContext = (Context) sessionComponent.mainActivityProvider.get();
        instance5.analytics = AppComponent.createEventDispatcher(appComponent);
        fragmentComponent.getDispatchingAndroidInjectorOfActivity();
        instance5.viewModelProviderFactory = buildSerpViewModels();
        instance5.policy = (ToolbarSearchablePolicy) fragmentProvider.get();
        instance5.factory = buildSerpViewModels();
        instance5.locationManager = (LocationManager) sessionComponent.configDataSourceProvider.get();
        break;
      default: 
        // Reached for kind 6. This branch sets androidInjector directly instead of through
        // DaggerFragment_MembersInjector, and it assigns no activityContext or
        // viewModelProviderFactory.
        WebViewFragment instance6 = (WebViewFragment) arg0;
        instance6.androidInjector = fragmentComponent.getDispatchingAndroidInjectorOfFragment();
        instance6.analytics = AppComponent.createEventDispatcher(appComponent);
        // viewModelProvider holds the WebViewFragment in kind 6, so the fragment serves as its own
        // ToolbarActionablePolicy.
        instance6.policy = (ToolbarActionablePolicy) viewModelProvider.get();
        // Built inline rather than by a build method: the same four shared entries plus
        // WebViewModel from fragmentProvider2.
        instance6.factory = new ViewModelProviderFactory(
            ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                LocationSelectViewModel.class,
                sessionComponent.chatDataSource,
                MainViewModel.class,
                sessionComponent.postAdDataSource,
                ChatUnreadCountViewModel.class,
                sessionComponent.chatViewModelFactory,
                BottomNavigationViewModel.class,
                fragmentComponent.analyticsTrackerProvider,
                WebViewModel.class,
                fragmentProvider2));
        instance6.imageProvider = new ImageProvider2(
            (Fragment) fragmentProvider.get(),
            (PreferencesStore) appComponent.preferencesProvider.get()
        );
        // The NightModeHelper is read from the application component's locationProvider, the same
        // provider passed last among the shared arguments to the factories above. The cast
        // therefore requires that provider to supply a NightModeHelper.
        instance6.themeHelper = (NightModeHelper) appComponent.locationProvider.get();
        break;
    }
  }
}
