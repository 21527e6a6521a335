/*
 * Injects the fields of one of fourteen fragment types, using providers held by three parent
 * components. Each constructor takes one fragment and records a switchId for its type. It also
 * builds a memoized provider for that fragment's view model from a type-specific factory, and
 * wraps the fragment itself as the source of the toolbar policy. inject later branches on
 * switchId, casts its argument to the matching fragment class and fills that fragment's fields in
 * a fixed sequence. The factory methods each build a five-entry map from class to provider: four
 * entries are shared, and the fifth maps one view model class to this instance's memoized
 * provider. The fragment later passed to inject must be of the type whose constructor built the
 * instance, because the switchId set there picks the cast.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.postad.PostAdProvidersFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarMenuPolicy;
import com.lorvotro.presentation.ui.certificate.fragment.base.view.CertificateFragment;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatBlockViewModel;
import com.lorvotro.presentation.ui.checkout.viewmodel.CheckoutViewModelFactory;
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment;
import com.lorvotro.presentation.ui.filter.fragment.viewmodel.FilterViewModel;
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment;
import com.lorvotro.presentation.ui.form.fragment.viewmodel.FormViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myaccount.view.MyAccountFragment;
import com.lorvotro.presentation.ui.myaccount.viewmodel.MyAccountViewModel;
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment;
import com.lorvotro.presentation.ui.myads.fragment.delete.viewmodel.DeleteAdViewModel;
import com.lorvotro.presentation.ui.mypayments.detail.view.MyPaymentDetailsFragment;
import com.lorvotro.presentation.ui.mypayments.detail.viewmodel.MyPaymentDetailsViewModel;
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentsFragment;
import com.lorvotro.presentation.ui.mypayments.payments.viewmodel.MyPaymentsViewModel;
import com.lorvotro.presentation.ui.notifications.fragment.view.NotificationsFragment;
import com.lorvotro.presentation.ui.notifications.fragment.viewmodel.NotificationsViewModel;
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment;
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel;
import com.lorvotro.presentation.ui.reportlisting.view.ReportListingFragment;
import com.lorvotro.presentation.ui.reportlisting.viewmodel.ReportListingViewModel;
import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment;
import com.lorvotro.presentation.ui.dranolin.viewmodel.DranoLinViewModel;
import com.lorvotro.presentation.ui.support.fragment.contact.view.ContactFragment;
import com.lorvotro.presentation.ui.support.fragment.contact.viewmodel.ContactViewModel;
import com.lorvotro.presentation.ui.support.fragment.message.view.MessageFragment;
import com.lorvotro.presentation.ui.support.fragment.message.viewmodel.MessageViewModel;

import app.usecase2.AdInfoProvider;
import reply.SendReplyUseCaseFactory;
import usecase.auth.ChatProviderBinder;
import certificateviewmodel.CertificateViewModel;
import config.usecases.LazyProvider;
import account.AccountProviderFactory;
import app.certificate.pager.CertificateTabsAdapter;
import app.domain.rate.ChatFactory;
import app.chat.usecase.AdsUseCase;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Implements AndroidInjector as a raw type, so inject receives a plain Object. Matching the
 * argument to the constructor's fragment relies on the casts inside each case, not on the
 * compiler.
 */
public final class MessageSubcomponent implements AndroidInjector {
  // Selects which fragment type this injector serves.
  public final int switchId;

  /**
   * Supplies most of the providers passed to the view model factories in the constructors. It is
   * also the argument to AppComponent.createEventDispatcher when each case sets the analytics
   * field.
   */
  public final AppComponent appComponent;

  /**
   * Supplies the activity provider behind activityContext and the settings provider used by every
   * constructor. It also supplies three of the four shared entries in each view model factory map.
   */
  public final MainActivityInjector mainActivityInjector;

  /**
   * Supplies the dispatching injector set first in every case and the BottomNavigationViewModel
   * entry in each factory map. The certificate case also reads its preferencesProvider, and the
   * MyAccountFragment constructor reads its myPaymentsProvider.
   */
  public final MainFragmentComponent mainFragmentComponent;

  /**
   * DoubleCheck memoizes, so the first get() builds the view model and later calls return that
   * same object. Every ViewModelProviderFactory this instance creates shares that one instance under its
   * fragment-specific key.
   */
  public final Provider viewModelProvider;

  /**
   * Returns the exact fragment passed to the constructor on every get(). Dagger's
   * InstanceFactory.create rejects null, so a null fragment fails while the instance is being
   * built rather than later in inject.
   */
  public final dagger.internal.Factory fragmentInstance;

  /**
   * Memoizes fragmentInstance, so the toolbar policy handed out is the fragment object itself. The
   * casts in inject therefore require that fragment to implement ToolbarActionablePolicy or
   * ToolbarMenuPolicy, depending on the case.
   */
  public final Provider toolbarPolicyProvider;

  /**
   * Builds the FilterFragment injector: switchId 5 routes inject to the only case that also fills
   * locationManager.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      FilterFragment fragment) {
    this.switchId = 5;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // Every constructor passes analyticsTracker, settingsProvider, preferencesProvider and
    // locationProvider as the last provider arguments of its factory. Only the outer factory is
    // wrapped in DoubleCheck, so the filter view model itself is not built until the first get()
    // on viewModelProvider.
    this.viewModelProvider = DoubleCheck.provider(new CheckoutViewModelFactory(new AdsUseCase(appComponent.provideN1, appComponent.chatSlotY0, 13), new AdsUseCase(appComponent.provideN1, appComponent.chatSlotY0, 10), new AdsUseCase(appComponent.provideN1, appComponent.chatSlotX0, 9), new AdsUseCase(appComponent.provideN1, appComponent.chatSlotK1, 8), new AdsUseCase(appComponent.provideN1, appComponent.chatSlotY0, 11), mainActivityInjector.chatStore, new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 26), new AdsUseCase(appComponent.provideN1, appComponent.chatSlotY0, 7), new ChatFactory(appComponent.analyticsEventsProvider, appComponent.chatSlotY0, 13), new ChatFactory(appComponent.analyticsEventsProvider, appComponent.chatSlotX0, 17), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 1));
    this.fragmentInstance = InstanceFactory.create(fragment);
    // DoubleCheck over an InstanceFactory keeps returning the same fragment, so in case 5 the
    // toolbar policy and the fragment being injected are one object. Each later constructor ends
    // with the same two steps.
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds a new map and a new factory on every call, so case 0 receives two distinct factory
   * objects with equal contents. Both resolve CertificateViewModel to the same memoized
   * viewModelProvider. The five keys are distinct classes, so ImmutableMap.of raises no
   * duplicate-key error.
   */
  public ViewModelProviderFactory certificateViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, CertificateViewModel.class, viewModelProvider));
  }

  /**
   * Same map shape as the other factory methods, with ChatBlockViewModel as the fifth key. The
   * method is public, and viewModelProvider is whatever the constructor stored. Calling it on an
   * instance built for another fragment would therefore register that fragment's view model under
   * the chat block key.
   */
  public ViewModelProviderFactory chatBlockViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, ChatBlockViewModel.class, viewModelProvider));
  }

  /**
   * Called twice by case 3, once for viewModelProviderFactory and once for the contact fragment's
   * viewModelFactory field, and each call allocates a fresh map.
   */
  public ViewModelProviderFactory contactViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, ContactViewModel.class, viewModelProvider));
  }

  /**
   * Maps DeleteAdViewModel to the provider that the DeleteAdFragment constructor builds from a
   * ModuleProviderFactory over two chatServiceProvider dependencies.
   */
  public ViewModelProviderFactory deleteAdViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, DeleteAdViewModel.class, viewModelProvider));
  }

  /**
   * Maps FilterViewModel to the CheckoutViewModelFactory-backed provider. The first lookup through
   * either factory set in case 5 builds the view model, and the other factory then returns that
   * same object.
   */
  public ViewModelProviderFactory filterViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, FilterViewModel.class, viewModelProvider));
  }

  /**
   * Maps FormViewModel to the ChatObjectFactory-backed provider that the FormFragment constructor
   * builds from three AdsUseCase inputs.
   */
  public ViewModelProviderFactory formViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, FormViewModel.class, viewModelProvider));
  }

  /**
   * Maps MessageViewModel to the ChatObjectFactory-backed provider from the MessageFragment
   * constructor, which draws two LazyProvider inputs from provideP2.
   */
  public ViewModelProviderFactory messageViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, MessageViewModel.class, viewModelProvider));
  }

  /**
   * Maps MyAccountViewModel to the PostAdProvidersFactory-backed provider. Case 8 calls this
   * twice, once for each factory field.
   */
  public ViewModelProviderFactory myAccountViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, MyAccountViewModel.class, viewModelProvider));
  }

  /**
   * Maps MyPaymentDetailsViewModel to the MultiCaseFactory-backed provider. Case 9 stores the two
   * results in viewModelProviderFactory and viewModelFactory.
   */
  public ViewModelProviderFactory myPaymentDetailsViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, MyPaymentDetailsViewModel.class, viewModelProvider));
  }

  /**
   * Casts arg to the fragment class fixed by switchId; an argument of another class throws
   * ClassCastException before any field is set. Each case sets the Android injector first, then
   * activityContext, analytics, the first view model factory, the toolbar policy and the second
   * factory, with type-specific extras placed among these. A cast that fails partway through a
   * case leaves the fields already assigned in place.
   */
  @Override
  public final void inject(Object arg) {
    // Cases 0 to 12 are explicit. Every other value, including 13 from the DranoLinFragment
    // constructor, reaches the default branch.
    switch (switchId) {
      case 0:
      {
        // Reached only when the CertificateFragment constructor set switchId 0.
        CertificateFragment fragment = (CertificateFragment) arg;
        // Sets the dispatching injector that dagger.android's DaggerFragment uses to inject child
        // fragments. Every case does this before any other assignment.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        // The activity provider's result is cast to Context, so that provider must yield an
        // Android Context in every case.
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        // Calls AppComponent's static createEventDispatcher with this instance's component, once
        // per inject in every case.
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = certificateViewModelFactory();
        // CertificateFragment must implement ToolbarActionablePolicy, since the policy object is
        // the fragment itself.
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        // A second, separate factory that shares viewModelProvider with the first, so both return
        // the same CertificateViewModel.
        fragment.factory = certificateViewModelFactory();
        // The cast requires that the fragment component's preferencesProvider return a
        // CertificateTabsAdapter. A mismatch throws after every other certificate field has been
        // set.
        fragment.pagerAdapter = (CertificateTabsAdapter) mainFragmentComponent.preferencesProvider.get();
        return;
      }
      case 1:
      {
        // Reached for switchId 1; the chat block fragment gets only the fields common to all
        // cases.
        ChatBlockFragment fragment = (ChatBlockFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = chatBlockViewModelFactory();
        // ChatBlockFragment must implement ToolbarActionablePolicy for this cast to succeed.
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = chatBlockViewModelFactory();
        return;
      }
      case 2:
      {
        // Reached for switchId 2 from the CommentReplyFragment constructor.
        CommentReplyFragment fragment = (CommentReplyFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        // Both comment reply factories resolve CommentReplyViewModel through the
        // SendReplyUseCaseFactory-backed provider.
        fragment.viewModelProviderFactory = commentReplyViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = commentReplyViewModelFactory();
        return;
      }
      case 3:
      {
        // Reached for switchId 3 from the ContactFragment constructor.
        ContactFragment fragment = (ContactFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = contactViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        // ContactFragment names its second factory field viewModelFactory, although its policy is
        // an actionable one like the cases that use factory.
        fragment.viewModelFactory = contactViewModelFactory();
        return;
      }
      case 4:
      {
        // Reached for switchId 4 from the DeleteAdFragment constructor.
        DeleteAdFragment fragment = (DeleteAdFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = deleteAdViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = deleteAdViewModelFactory();
        return;
      }
      case 5:
      {
        // Reached for switchId 5, the value the FilterFragment constructor sets.
        FilterFragment fragment = (FilterFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        // FilterFragment keeps its second factory in a field named factory rather than viewModelFactory, as do the
        // certificate, chat block, comment reply, delete, form, message, account, notifications and report cases.
        fragment.viewModelProviderFactory = filterViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = filterViewModelFactory();
        // This is the only case that reads the activity injector's configDataSourceProvider, and
        // its result must be a LocationManager for the cast to pass.
        fragment.locationManager = (LocationManager) mainActivityInjector.configDataSourceProvider.get();
        return;
      }
      case 6:
      {
        // Reached for switchId 6 from the FormFragment constructor.
        FormFragment fragment = (FormFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = formViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = formViewModelFactory();
        return;
      }
      case 7:
      {
        // Reached for switchId 7 from the MessageFragment constructor.
        MessageFragment fragment = (MessageFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = messageViewModelFactory();
        // The only case that fills a field named toolbarPolicy yet casts to
        // ToolbarActionablePolicy; the other toolbarPolicy cases cast to ToolbarMenuPolicy.
        fragment.toolbarPolicy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = messageViewModelFactory();
        return;
      }
      case 8:
      {
        // Reached for switchId 8 from the MyAccountFragment constructor.
        MyAccountFragment fragment = (MyAccountFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = myAccountViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = myAccountViewModelFactory();
        // Preferences come from appComponent here, not from the fragment component the certificate
        // case reads.
        fragment.preferencesHelper = (PreferencesStore) appComponent.preferencesProvider.get();
        // utils is filled from appComponent.locationProvider cast to NightModeHelper; every
        // constructor also passes that same provider to its view model factory.
        fragment.utils = (NightModeHelper) appComponent.locationProvider.get();
        return;
      }
      case 9:
      {
        // Reached for switchId 9 from the MyPaymentDetailsFragment constructor.
        MyPaymentDetailsFragment fragment = (MyPaymentDetailsFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = myPaymentDetailsViewModelFactory();
        // First of the three cases that cast the policy to ToolbarMenuPolicy, so
        // MyPaymentDetailsFragment must implement that type.
        fragment.toolbarPolicy = (ToolbarMenuPolicy) toolbarPolicyProvider.get();
        fragment.viewModelFactory = myPaymentDetailsViewModelFactory();
        return;
      }
      case 10:
      {
        // Reached for switchId 10 from the MyPaymentsFragment constructor.
        MyPaymentsFragment fragment = (MyPaymentsFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = myPaymentsViewModelFactory();
        // MyPaymentsFragment must implement ToolbarMenuPolicy, as the details fragment above does.
        fragment.toolbarPolicy = (ToolbarMenuPolicy) toolbarPolicyProvider.get();
        fragment.viewModelFactory = myPaymentsViewModelFactory();
        return;
      }
      case 11:
      {
        // Reached for switchId 11 from the NotificationsFragment constructor.
        NotificationsFragment fragment = (NotificationsFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = notificationsViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = notificationsViewModelFactory();
        return;
      }
      case 12:
      {
        // Reached for switchId 12, the last explicit case, from the ReportListingFragment
        // constructor.
        ReportListingFragment fragment = (ReportListingFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = reportListingViewModelFactory();
        fragment.policy = (ToolbarActionablePolicy) toolbarPolicyProvider.get();
        fragment.factory = reportListingViewModelFactory();
        return;
      }
      // Serves switchId 13, set only by the DranoLinFragment constructor.
      default:
      {
        DranoLinFragment fragment = (DranoLinFragment) arg;
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainFragmentComponent.getDispatchingAndroidInjectorOfFragment());
        fragment.activityContext = (Context) mainActivityInjector.mainActivityProvider.get();
        fragment.analytics = AppComponent.createEventDispatcher(appComponent);
        mainFragmentComponent.getDispatchingAndroidInjectorOfActivity();
        fragment.viewModelProviderFactory = dranoLinViewModelFactory();
        // DranoLinFragment must implement ToolbarMenuPolicy for this cast.
        fragment.toolbarPolicy = (ToolbarMenuPolicy) toolbarPolicyProvider.get();
        // DranoLinFragment also gets the preferences store directly. The assignment order is
        // free, since each field is set independently.
        fragment.preferences = (PreferencesStore) appComponent.preferencesProvider.get();
        // The second factory is a fresh object that shares the same memoized DranoLinViewModel
        // provider as viewModelProviderFactory.
        fragment.viewModelFactory = dranoLinViewModelFactory();
        return;
      }
    }
  }

  /**
   * Maps MyPaymentsViewModel to the provider built from a DependencyFactory over provideC2 in the
   * MyPaymentsFragment constructor.
   */
  public ViewModelProviderFactory myPaymentsViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, MyPaymentsViewModel.class, viewModelProvider));
  }

  /**
   * Maps NotificationsViewModel to the provider built from three searchRepositoryProvider
   * dependencies in the NotificationsFragment constructor.
   */
  public ViewModelProviderFactory notificationsViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, NotificationsViewModel.class, viewModelProvider));
  }

  /**
   * Maps ReportListingViewModel to the LocationViewModelFactory-backed provider from the
   * ReportListingFragment constructor.
   */
  public ViewModelProviderFactory reportListingViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, ReportListingViewModel.class, viewModelProvider));
  }

  /**
   * Maps CommentReplyViewModel; case 2 is the only caller, and it calls twice.
   */
  public ViewModelProviderFactory commentReplyViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, CommentReplyViewModel.class, viewModelProvider));
  }

  /**
   * Maps DranoLinViewModel; the default branch of inject is the only caller.
   */
  public ViewModelProviderFactory dranoLinViewModelFactory() {
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, mainActivityInjector.chatDataSource, MainViewModel.class, mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, mainFragmentComponent.analyticsTrackerProvider, DranoLinViewModel.class, viewModelProvider));
  }

  /**
   * Builds the ReportListingFragment injector; switchId 12 selects the case that keys
   * viewModelProvider under ReportListingViewModel.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      ReportListingFragment fragment) {
    this.switchId = 12;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // LocationViewModelFactory receives two ChatFactory inputs over provideN2, the payments
    // provider, one LazyProvider and the four common providers. DoubleCheck defers building the
    // view model until the first lookup.
    this.viewModelProvider = DoubleCheck.provider(new LocationViewModelFactory(new ChatFactory(appComponent.provideN2, appComponent.chatSlotX0, 3), new ChatFactory(appComponent.provideN2, appComponent.chatSlotY0, 4), mainActivityInjector.paymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatSlotX0, 7), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 7));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the MyPaymentsFragment injector; switchId 10 selects a case that casts the policy to
   * ToolbarMenuPolicy.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      MyPaymentsFragment fragment) {
    this.switchId = 10;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // A single DependencyFactory over provideC2 feeds the MultiCaseFactory; the details
    // constructor below draws on the same provideC2 through a LazyProvider instead.
    this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new DependencyFactory(appComponent.provideC2, appComponent.chatSlotY0, 0), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 11));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the MyPaymentDetailsFragment injector for case 9.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      MyPaymentDetailsFragment fragment) {
    this.switchId = 9;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new LazyProvider(appComponent.provideC2, appComponent.chatSlotY0, 29), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 10));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the ContactFragment injector for case 3, whose view model factory takes one
   * LazyProvider over provideP2.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      ContactFragment fragment) {
    this.switchId = 3;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new LazyProvider(appComponent.provideP2, appComponent.chatSlotY0, 2), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 17));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the MessageFragment injector for case 7.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      MessageFragment fragment) {
    this.switchId = 7;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // The payments provider comes from the activity injector, while the two LazyProvider inputs
    // share provideP2 with the contact constructor.
    this.viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(mainActivityInjector.paymentsProvider, new LazyProvider(appComponent.provideP2, appComponent.chatSlotY0, 1), new LazyProvider(appComponent.provideP2, appComponent.chatSlotY0, 3), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the MyAccountFragment injector for case 8, which also fills preferencesHelper and
   * utils.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      MyAccountFragment fragment) {
    this.switchId = 8;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // This factory takes the most varied inputs of any constructor here, including
    // mainFragmentComponent.myPaymentsProvider, the only view model input read from the fragment
    // component.
    this.viewModelProvider = DoubleCheck.provider(new PostAdProvidersFactory(new LazyProvider(appComponent.provideH0, appComponent.chatSlotX0, 7), mainActivityInjector.paymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 10), new AdInfoProvider(appComponent.provideH0, appComponent.chatSlotY0), new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 8), mainFragmentComponent.myPaymentsProvider, new ChatFactory(appComponent.staticLocationProvider, appComponent.chatSlotY0, 28), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      DranoLinFragment fragment) {
    // No case label carries 13. This value works only because inject sends every unmatched id to
    // the default branch, which handles DranoLinFragment.
    this.switchId = 13;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // This ChatFactory has the same three arguments as one in the MyAccountFragment constructor
    // but is a separate object, so the two injectors do not share it.
    this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new ChatFactory(appComponent.staticLocationProvider, appComponent.chatSlotY0, 28), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 16));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the NotificationsFragment injector for case 11.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      NotificationsFragment fragment) {
    this.switchId = 11;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // The three DependencyFactory inputs all draw on searchRepositoryProvider and differ in their
    // slot provider and int argument.
    this.viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatSlotX0, 4), new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatModuleFactory, 6), new DependencyFactory(appComponent.searchRepositoryProvider, appComponent.chatSlotY0, 5), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 5));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the CommentReplyFragment injector for case 2.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      CommentReplyFragment fragment) {
    this.switchId = 2;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // SendReplyUseCaseFactory over provideH0 is the only extra input beyond the four common
    // providers.
    this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new SendReplyUseCaseFactory(appComponent.provideH0, appComponent.chatSlotY0), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 14));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the DeleteAdFragment injector for case 4.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      DeleteAdFragment fragment) {
    this.switchId = 4;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // Both dependencies wrap chatServiceProvider with chatSlotY0 and differ only in their int
    // argument.
    this.viewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(new DependencyFactory(appComponent.chatServiceProvider, appComponent.chatSlotY0, 16), new DependencyFactory(appComponent.chatServiceProvider, appComponent.chatSlotY0, 12), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 13));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the FormFragment injector for case 6.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      FormFragment fragment) {
    this.switchId = 6;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // Two AdsUseCase inputs use provideR3, while the third uses userSessionRepositoryProvider, as
    // one input of the filter constructor also does.
    this.viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(new AdsUseCase(appComponent.provideR3, appComponent.chatSlotY0, 15), new AdsUseCase(appComponent.provideR3, appComponent.chatSlotY0, 14), new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 23), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the ChatBlockFragment injector for case 1.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      ChatBlockFragment fragment) {
    this.switchId = 1;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // Both ChatProviderBinder inputs wrap provideD3, one with chatSlotY0 and one with
    // chatModuleFactory.
    this.viewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotY0, 18), new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 13), appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 9));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }

  /**
   * Builds the CertificateFragment injector for case 0.
   */
  public MessageSubcomponent(AppComponent appComponent,
      MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent,
      CertificateFragment fragment) {
    this.switchId = 0;
    this.appComponent = appComponent;
    this.mainActivityInjector = mainActivityInjector;
    this.mainFragmentComponent = mainFragmentComponent;
    // AccountProviderFactory receives only the four common providers and an int, the fewest inputs
    // of any view model factory here.
    this.viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(appComponent.analyticsTracker, mainActivityInjector.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 1));
    this.fragmentInstance = InstanceFactory.create(fragment);
    this.toolbarPolicyProvider = DoubleCheck.provider(fragmentInstance);
  }
}
