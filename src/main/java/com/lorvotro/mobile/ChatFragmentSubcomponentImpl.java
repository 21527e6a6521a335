/*
 * Assembles the injection graph for one ChatFragment and fills that fragment's fields. The
 * constructor turns providers held by the application and activity components into factories,
 * wraps four of them in DoubleCheck so each yields one cached object, and keeps them all in final
 * fields. viewModelFactory joins eight view-model classes to providers drawn from this object, the
 * activity component and the child component. inject reads those fields, so it works only on a
 * fully constructed instance, and it assigns the fragment's fields in a fixed order.
 */
package com.lorvotro.mobile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy;
import com.lorvotro.presentation.common.util.ImageProvider2;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModel;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatViewModelFactory;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ToggleChatLogsViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel;

import app.chat.usecase.AdsUseCase;
import app.location.usecase.MyAdsProvider;
import app.nps.usecase.ChatDataFactory;
import app.domain.rate.ChatFactory;
import usecase.auth.ChatProviderBinder;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Injects the members of a ChatFragment.
public final class ChatFragmentSubcomponentImpl implements AndroidInjector {
  /**
   * Source of most providers used below; inject also hands it to the static createEventDispatcher.
   */
  public final AppComponent appComponent;

  /**
   * Supplies settingsProvider, mainActivityProvider and the providers mapped to the
   * location-select, main and unread-count view models.
   */
  public final MainActivityInjector activityComponent;

  /**
   * Supplies the dispatching fragment injector given to the fragment and the provider mapped to
   * BottomNavigationViewModel.
   */
  public final MainFragmentComponent childComponent;

  /**
   * In the shown code, this field and the fifteen after it up to dataProviderFactory are read only
   * by the constructor, where they become the first sixteen arguments of ChatViewModelFactory in
   * declaration order.
   */
  public final MyAdsProvider myAdsProvider;

  public final ChatProviderBinder chatProviderBinder;

  public final ChatProviderBinder chatProviderBinder2;

  public final ChatProviderBinder chatProviderBinder3;

  public final ChatProviderBinder chatProviderBinder4;

  public final ChatProviderBinder chatProviderBinder5;

  public final ChatProviderBinder chatProviderBinder6;

  public final DependencyFactory dependencyFactory;

  public final ChatProviderBinder chatProviderBinder7;

  public final DependencyFactory dependencyFactory2;

  public final MyAdsProvider myAdsProvider2;

  public final ChatFactory chatFactory;

  public final ChatFactory chatFactory2;

  public final ChatProviderBinder chatProviderBinder8;

  public final AdsUseCase adsUseCase;

  public final DataProviderFactory dataProviderFactory;

  /**
   * Holds the fragment passed to the constructor; fragmentProvider and toolbarMenuPolicyProvider
   * both wrap it, so both hand out that same object, not whatever object later reaches inject.
   */
  public final dagger.internal.Factory fragmentInstanceFactory;

  public final Provider fragmentProvider;

  /**
   * DoubleCheck makes the first get build the ChatViewModel, and every later get returns that same
   * object for the life of this subcomponent.
   */
  public final Provider chatViewModelProvider;

  /**
   * Cached the same way; mapped to ToggleChatLogsViewModel.
   */
  public final Provider multiCaseProvider;

  /**
   * Unlike the providers above, this is not wrapped in DoubleCheck, so this class adds no caching;
   * mapped to InfoDialogViewModel.
   */
  public final ConfigProvidersFactory configProvidersFactProvider;

  /**
   * Also uncached here; mapped to SubmitRateViewModel and built over three ChatFactory objects on
   * provideY1.
   */
  public final ChatObjectFactory chatObjectFactProvider;

  // Provides the fragment itself as its toolbar menu policy.
  public final Provider toolbarMenuPolicyProvider;

  /**
   * Every field is final and assigned once here, and Java forbids reading a blank final before it
   * is assigned, so each factory passed into ChatViewModelFactory has to be created on an earlier
   * line.
   */
  public ChatFragmentSubcomponentImpl(AppComponent appComponent,
      MainActivityInjector activityComponent, MainFragmentComponent childComponent,
      ChatFragment parentFragment) {

    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.childComponent = childComponent;
    this.myAdsProvider = new MyAdsProvider(appComponent.chatSocketProvider, appComponent.chatSlotF3, 13);
    this.chatProviderBinder = new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotG3, 27);
    this.chatProviderBinder2 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotH3, 26);
    this.chatProviderBinder3 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotI3, 24);
    this.chatProviderBinder4 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotJ3, 20);
    this.chatProviderBinder5 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 25);
    this.chatProviderBinder6 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 12);
    this.dependencyFactory = new DependencyFactory(appComponent.chatServiceProvider, appComponent.chatSlotN1, 15);
    this.chatProviderBinder7 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotK3, 22);
    this.dependencyFactory2 = new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatModuleFactory, 7);
    this.myAdsProvider2 = new MyAdsProvider(appComponent.chatSocketProvider, appComponent.chatSlotU1B, 11);
    // chatFactory and chatFactory2 take the same two providers and differ only in the trailing
    // int, so they are two distinct objects rather than one shared one.
    this.chatFactory = new ChatFactory(appComponent.provideN3, appComponent.chatSlotO3, 8);
    this.chatFactory2 = new ChatFactory(appComponent.provideN3, appComponent.chatSlotO3, 10);
    this.chatProviderBinder8 = new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 14);
    this.adsUseCase = new AdsUseCase(appComponent.provideD3, appComponent.chatSlotZ2, 0);
    this.dataProviderFactory = new DataProviderFactory(appComponent.chatModuleFactory, 17);
    // Must be set before the two DoubleCheck wrappers that use it.
    this.fragmentInstanceFactory = InstanceFactory.create(parentFragment);
    this.fragmentProvider = DoubleCheck.provider(fragmentInstanceFactory);
    // After the sixteen fields, the factory receives seven factories built inline, one of them a
    // DependencyFactory over fragmentProvider. It then receives analyticsTracker,
    // settingsProvider, preferencesProvider and locationProvider, the same four providers that
    // also close the argument lists of the multi-case, config and chat-object factories.
    this.chatViewModelProvider = DoubleCheck.provider(new ChatViewModelFactory(myAdsProvider, chatProviderBinder, chatProviderBinder2, chatProviderBinder3, chatProviderBinder4, chatProviderBinder5, chatProviderBinder6, dependencyFactory, chatProviderBinder7, dependencyFactory2, myAdsProvider2, chatFactory, chatFactory2, chatProviderBinder8, adsUseCase, dataProviderFactory,
        new DependencyFactory(fragmentProvider, appComponent.preferencesProvider, 9),
        new ChatDataFactory(appComponent.provideR1, appComponent.chatSlotC0, 1),
        new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotC0, 28),
        new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 16),
        new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotE3, 19),
        new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 15),
        new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotC0, 21),
        appComponent.analyticsTracker, activityComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
    this.multiCaseProvider = DoubleCheck.provider(new MultiCaseFactory(new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 29), appComponent.analyticsTracker, activityComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 3));
    this.configProvidersFactProvider = new ConfigProvidersFactory(appComponent.analyticsTracker, activityComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 4);
    this.chatObjectFactProvider = new ChatObjectFactory(new ChatFactory(appComponent.provideY1, appComponent.chatSlotZ1, 1), new ChatFactory(appComponent.provideY1, appComponent.chatSlotZ1, 0), new ChatFactory(appComponent.provideY1, appComponent.chatModuleFactory, 2), appComponent.analyticsTracker, activityComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 6);
    this.toolbarMenuPolicyProvider = DoubleCheck.provider(fragmentInstanceFactory);
  }

  public final ViewModelProviderFactory viewModelFactory() {
    // Each call builds a new map and a new factory, but the map values are the same provider
    // objects, so cached view models are shared across calls. The expected size of 8 matches the
    // eight puts, and Guava's build would throw on a repeated class key.
    return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(8)).put(LocationSelectViewModel.class, activityComponent.chatDataSource).put(MainViewModel.class, activityComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, activityComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, childComponent.analyticsTrackerProvider).put(ChatViewModel.class, chatViewModelProvider).put(ToggleChatLogsViewModel.class, multiCaseProvider).put(InfoDialogViewModel.class, configProvidersFactProvider).put(SubmitRateViewModel.class, chatObjectFactProvider).build());
  }

  @Override
  public final void inject(Object arg0) {
    ChatFragment instance = (ChatFragment) arg0;
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childComponent.getDispatchingAndroidInjectorOfFragment());
    // Takes whatever the activity provider yields and casts it to Context.
    instance.activityContext = (Context) activityComponent.mainActivityProvider.get();
    instance.analytics = AppComponent.createEventDispatcher(appComponent);
    childComponent.getDispatchingAndroidInjectorOfActivity();
    // This field and viewModelProviderFactory get two separate factory objects backed by the same
    // providers.
    instance.factory = viewModelFactory();
    // Returns the constructor's fragment, so that object must implement ToolbarMenuPolicy or the
    // cast throws ClassCastException.
    instance.toolbarPolicy = (ToolbarMenuPolicy) toolbarMenuPolicyProvider.get();
    instance.viewModelProviderFactory = viewModelFactory();
    // Pairs the constructor's fragment with the result of appComponent's preferences provider;
    // that result is cast, so it must be a PreferencesStore.
    instance.imageProvider = new ImageProvider2((Fragment) fragmentProvider.get(), (PreferencesStore) appComponent.preferencesProvider.get());
  }
}
