/*
 * Builds the Dagger member injection for two child fragments of the main screen, and the
 * constructor used decides which one. Each constructor stores the app, activity and main-fragment
 * components plus a parent injector. It then wires app-level providers into a memoized child
 * view-model provider and two auxiliary providers. inject casts its argument by injectorId and
 * installs a dispatching injector built from the parent's injector map. It then sets the activity
 * context and analytics and assigns view-model factories whose class-keyed maps mix activity,
 * main-fragment, parent and local providers. The parent passed in must match the type that inject
 * and the factory methods later cast it to.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModel;
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment;
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel;
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModelFactory;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel;
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.child.viewmodel.MyAdsInfoChildViewModel;
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel;

import app.chat.usecase.AdsUseCase;
import app.domain.rate.ChatFactory;
import app.location.usecase.MyAdsProvider;
import app.nps.usecase.ChatDataFactory;
import app.usecase2.AdInfoProvider;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * One class serves both fragment types, so every field holds a different kind of object depending
 * on injectorId.
 */
public final class FragmentSubcomponentImpl implements AndroidInjector {
    // 0 injects an AdDetailsChildFragment, 1 a MyAdsInfoChildFragment
    public final int injectorId;
    public final AppComponent lorvotroDaggerComponent;
    public final MainActivityInjector mainActivityInjector;
    public final MainFragmentComponent mainFragmentComponent;
    /**
     * Stored as a plain injector but cast back on use, to DaggerAppComponent when injectorId is 0
     * and to MyAdsInfoSubcomponent otherwise, so a mismatched parent throws ClassCastException at
     * injection time, not at construction.
     */
    public final AndroidInjector parentInjector;
    /**
     * Built by AdDetailsChildViewModelFactory for id 0 and by LocationViewModelFactory for id 1,
     * and registered under AdDetailsChildViewModel or MyAdsInfoChildViewModel respectively.
     */
    public final Provider childViewModelProvider;
    /**
     * For id 0 a ConfigProvidersFactory used as the InfoDialogViewModel entry; for id 1 an
     * InstanceFactory wrapping the fragment given to the constructor.
     */
    public final dagger.internal.Factory secondaryFactory;
    /**
     * For id 0 an unmemoized ChatObjectFactory used as the SubmitRateViewModel entry; for id 1 a
     * memoized provider of the constructor's fragment, read in inject as the toolbar policy.
     */
    public final Provider secondaryProvider;

    /**
     * The daggerAppComponent argument becomes the parent, whose activity injector map and
     * AdDetailsViewModel provider are reused later; no fragment instance is captured here.
     */
    public FragmentSubcomponentImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, DaggerAppComponent daggerAppComponent) {
        this.injectorId = 0;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        this.parentInjector = daggerAppComponent;
        // chatServiceProvider, chatModuleFactory and chatSlotC0 are read once into locals and
        // shared by several of the factories built below.
        Provider chatServiceProvider = lorvotroDaggerComponent.chatServiceProvider;
        ChatProviderFactory chatSlotM1 = lorvotroDaggerComponent.chatSlotM1;
        DependencyFactory dependencyFactory = new DependencyFactory(chatServiceProvider, chatSlotM1, 17);
        DependencyFactory dependencyFactory2 = new DependencyFactory(chatServiceProvider, lorvotroDaggerComponent.chatSlotN1, 15);
        Provider provider = lorvotroDaggerComponent.provideU0;
        ChatProviderFactory chatModuleFactory = lorvotroDaggerComponent.chatModuleFactory;
        AdsUseCase interestViewModel_Factory = new AdsUseCase(provider, chatModuleFactory, 5);
        AdsUseCase userUseCase_Factory = new AdsUseCase(provider, lorvotroDaggerComponent.chatSlotO1, 4);
        ChatDataFactory paymentSource_Factory = new ChatDataFactory(lorvotroDaggerComponent.provideR1, chatModuleFactory, 2);
        ChatDataFactory tempConfig_Factory = new ChatDataFactory(lorvotroDaggerComponent.provideR1, lorvotroDaggerComponent.chatSlotC0, 0);
        DependencyFactory dependencyFactory3 = new DependencyFactory(chatServiceProvider, chatModuleFactory, 21);
        DependencyFactory dependencyFactory4 = new DependencyFactory(chatServiceProvider, lorvotroDaggerComponent.chatSlotC0, 24);
        DependencyFactory dependencyFactory5 = new DependencyFactory(chatServiceProvider, lorvotroDaggerComponent.chatSlotC0, 23);
        ChatProviderFactory chatSlotS1B = lorvotroDaggerComponent.chatSlotS1B;
        DependencyFactory dependencyFactory6 = new DependencyFactory(chatServiceProvider, chatSlotS1B, 14);
        LazyProvider fraudView_Factory = new LazyProvider(lorvotroDaggerComponent.provideH0, lorvotroDaggerComponent.chatSlotT1, 7);
        Provider chatSocketProvider = lorvotroDaggerComponent.chatSocketProvider;
        ChatProviderFactory chatSlotU1B = lorvotroDaggerComponent.chatSlotU1B;
        MyAdsProvider myInvoicesUseCase_Factory = new MyAdsProvider(chatSocketProvider, chatSlotU1B, 11);
        AdsUseCase megaShopPresenter_Factory = new AdsUseCase(lorvotroDaggerComponent.provideN1, lorvotroDaggerComponent.chatSlotV1, 10);
        DependencyFactory store_Factory = new DependencyFactory(chatServiceProvider, chatModuleFactory, 20);
        DependencyFactory fraudPresenter_Factory = new DependencyFactory(chatServiceProvider, lorvotroDaggerComponent.chatSlotC0, 19);
        DependencyFactory preferencesRepository_Factory = new DependencyFactory(chatServiceProvider, chatModuleFactory, 25);
        ChatFactory source_Factory = new ChatFactory(lorvotroDaggerComponent.staticLocationProvider, lorvotroDaggerComponent.chatSlotV1B, 28);
        DependencyFactory dependencyFactory7 = new DependencyFactory(chatServiceProvider, lorvotroDaggerComponent.chatSlotV1B, 28);
        DependencyFactory dependencyFactory8 = new DependencyFactory(chatServiceProvider, chatModuleFactory, 22);
        // These sources come from the activity injector rather than the app component, so the
        // child view model depends on the activity scope as well.
        AdsUseCase dependencyFactory9 = mainActivityInjector.paymentsSource;
        LazyProvider lazyProvider = mainActivityInjector.paymentsProvider;
        ModuleProviderFactory purchasePaymentsSource_Factory = lorvotroDaggerComponent.analyticsTracker;
        LazyProvider lazyProvider2 = mainActivityInjector.settingsProvider;
        Provider fakeSource_Factory = lorvotroDaggerComponent.preferencesProvider;
        Provider provider2 = lorvotroDaggerComponent.locationProvider;
        // DoubleCheck memoizes the child view-model provider per injector instance. Both
        // ViewModelProviderFactory objects created in inject therefore resolve AdDetailsChildViewModel to
        // the same instance.
        this.childViewModelProvider = DoubleCheck.provider(new AdDetailsChildViewModelFactory(dependencyFactory, dependencyFactory2, interestViewModel_Factory, userUseCase_Factory, dependencyFactory9, paymentSource_Factory, tempConfig_Factory, dependencyFactory3, dependencyFactory4, dependencyFactory5, lazyProvider, dependencyFactory6, fraudView_Factory, myInvoicesUseCase_Factory, megaShopPresenter_Factory, store_Factory, fraudPresenter_Factory, preferencesRepository_Factory, source_Factory, dependencyFactory7, dependencyFactory8, purchasePaymentsSource_Factory, lazyProvider2, fakeSource_Factory, provider2));
        purchasePaymentsSource_Factory = lorvotroDaggerComponent.analyticsTracker;
        lazyProvider2 = mainActivityInjector.settingsProvider;
        fakeSource_Factory = lorvotroDaggerComponent.preferencesProvider;
        Provider provider3 = lorvotroDaggerComponent.locationProvider;
        // Stored without DoubleCheck, so each lookup is delegated to this factory directly; the
        // same analytics, settings, preferences and location providers also feed the
        // ChatObjectFactory below.
        this.secondaryFactory = new ConfigProvidersFactory(purchasePaymentsSource_Factory, lazyProvider2, fakeSource_Factory, provider3, 4);
        Provider provideY1 = lorvotroDaggerComponent.provideY1;
        ChatProviderFactory chatSlotZ1 = lorvotroDaggerComponent.chatSlotZ1;
        // All three ChatFactory instances share provideY1; the first two also share chatSlotZ1 and
        // differ only in their last argument.
        ChatFactory dependencyFactory10 = new ChatFactory(provideY1, chatSlotZ1, 1);
        ChatFactory dependencyFactory11 = new ChatFactory(provideY1, chatSlotZ1, 0);
        ChatFactory dependencyFactory12 = new ChatFactory(provideY1, lorvotroDaggerComponent.chatModuleFactory, 2);
        // Takes the three ChatFactory instances plus the four shared providers and, unlike
        // childViewModelProvider, is not memoized.
        this.secondaryProvider = new ChatObjectFactory(dependencyFactory10, dependencyFactory11, dependencyFactory12, purchasePaymentsSource_Factory, lazyProvider2, fakeSource_Factory, provider3, 6);
    }

    /**
     * Captures the fragment being injected, so this injector is bound to that single
     * MyAdsInfoChildFragment instance.
     */
    public FragmentSubcomponentImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, MyAdsInfoSubcomponent myAdsInfoSubcomponent, MyAdsInfoChildFragment myAdsInfoChildFragment) {
        this.injectorId = 1;
        this.lorvotroDaggerComponent = lorvotroDaggerComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        this.parentInjector = myAdsInfoSubcomponent;
        Provider provideJ2B = lorvotroDaggerComponent.provideJ2B;
        ChatProviderFactory chatSlotC0 = lorvotroDaggerComponent.chatSlotC0;
        MyAdsProvider myAdsProvider = new MyAdsProvider(provideJ2B, chatSlotC0, 6);
        MyAdsProvider config_Factory = new MyAdsProvider(provideJ2B, lorvotroDaggerComponent.chatSlotL2, 5);
        MyAdsProvider exchangeRates_Factory = new MyAdsProvider(lorvotroDaggerComponent.chatServiceProvider, lorvotroDaggerComponent.chatSlotM2, 4);
        AdInfoProvider errors_Factory = new AdInfoProvider(lorvotroDaggerComponent.provideH0, lorvotroDaggerComponent.chatSlotY2);
        ModuleProviderFactory provider = lorvotroDaggerComponent.analyticsTracker;
        LazyProvider lazyProvider = mainActivityInjector.settingsProvider;
        Provider provider2 = lorvotroDaggerComponent.preferencesProvider;
        Provider provider3 = lorvotroDaggerComponent.locationProvider;
        // The same four shared providers close the argument list here as in the id-0 wiring;
        // DoubleCheck keeps one instance per injector.
        this.childViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory(myAdsProvider, config_Factory, exchangeRates_Factory, errors_Factory, provider, lazyProvider, provider2, provider3, 5, false));
        // InstanceFactory hands back the given fragment, and the DoubleCheck wrapper then returns
        // that same object from every get.
        dagger.internal.Factory create = InstanceFactory.create(myAdsInfoChildFragment);
        this.secondaryFactory = create;
        this.secondaryProvider = DoubleCheck.provider(create);
    }

    @Override
    public final void inject(Object obj) {
        switch (this.injectorId) {
            case 0:
                AdDetailsChildFragment adDetailsChildFragment = (AdDetailsChildFragment) obj;
                // The fragment gets a dispatching injector over the parent's class-keyed map so it
                // can inject its own children; the second map passed is empty.
                DaggerFragment_MembersInjector.injectAndroidInjector(adDetailsChildFragment, DispatchingAndroidInjector_Factory.newInstance(((DaggerAppComponent) this.parentInjector).mainActivityInjectorMap(), ImmutableMap.of()));
                // Forces the activity provider now, so the fragment holds the activity Context
                // itself rather than a provider.
                adDetailsChildFragment.activityContext = (Context) this.mainActivityInjector.mainActivityProvider.get();
                adDetailsChildFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(((DaggerAppComponent) this.parentInjector).mainActivityInjectorMap(), ImmutableMap.of());
                // Two separate ViewModelProviderFactory objects are assigned. They wrap the same
                // providers, so memoized view models are identical across both fields.
                adDetailsChildFragment.viewModelProviderFactory = adDetailsViewModelFactory();
                adDetailsChildFragment.viewModelFactory = adDetailsViewModelFactory();
                return;
            default:
                // Reached for every injectorId other than 0, so it relies on the parent being a
                // MyAdsInfoSubcomponent.
                MyAdsInfoChildFragment myAdsInfoChildFragment = (MyAdsInfoChildFragment) obj;
                DaggerFragment_MembersInjector.injectAndroidInjector(myAdsInfoChildFragment, DispatchingAndroidInjector_Factory.newInstance(((MyAdsInfoSubcomponent) this.parentInjector).buildFragmentInjectorMap(), ImmutableMap.of()));
                myAdsInfoChildFragment.activityContext = (Context) this.mainActivityInjector.mainActivityProvider.get();
                myAdsInfoChildFragment.analytics = AppComponent.createEventDispatcher(this.lorvotroDaggerComponent);
                DispatchingAndroidInjector_Factory.newInstance(((MyAdsInfoSubcomponent) this.parentInjector).buildFragmentInjectorMap(), ImmutableMap.of());
                myAdsInfoChildFragment.viewModelProviderFactory = myAdsInfoViewModelFactory();
                // For id 1 this returns the fragment captured by the constructor, so the policy
                // field points at that fragment cast to ToolbarActionablePolicy.
                myAdsInfoChildFragment.policy = (ToolbarActionablePolicy) this.secondaryProvider.get();
                // A second, separate factory; entries backed by the memoized child provider
                // resolve to the same view model as viewModelProviderFactory.
                myAdsInfoChildFragment.factory = myAdsInfoViewModelFactory();
                return;
        }
    }

    /**
     * Builds a fresh eight-entry class-to-provider map per call: four activity and main-fragment
     * entries, the parent's AdDetailsViewModel, the child model and the two auxiliary providers.
     * Its casts hold only for id 0, and ImmutableMap.build throws on a repeated key, so each
     * view-model class may appear once.
     */
    public ViewModelProviderFactory adDetailsViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(8)).put(LocationSelectViewModel.class, this.mainActivityInjector.chatDataSource).put(MainViewModel.class, this.mainActivityInjector.postAdDataSource).put(ChatUnreadCountViewModel.class, this.mainActivityInjector.chatViewModelFactory).put(BottomNavigationViewModel.class, this.mainFragmentComponent.analyticsTrackerProvider).put(AdDetailsViewModel.class, ((DaggerAppComponent) this.parentInjector).adDetailsViewModelProvider).put(AdDetailsChildViewModel.class, this.childViewModelProvider).put(InfoDialogViewModel.class, (ConfigProvidersFactory) this.secondaryFactory).put(SubmitRateViewModel.class, (ChatObjectFactory) this.secondaryProvider).build());
    }

    /**
     * Six entries per call: the same four shared ones, the parent's MyAdsInfoViewModel and the
     * local child provider; the parent cast requires the id-1 constructor.
     */
    public ViewModelProviderFactory myAdsInfoViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, this.mainActivityInjector.chatDataSource).put(MainViewModel.class, this.mainActivityInjector.postAdDataSource).put(ChatUnreadCountViewModel.class, this.mainActivityInjector.chatViewModelFactory).put(BottomNavigationViewModel.class, this.mainFragmentComponent.analyticsTrackerProvider).put(MyAdsInfoViewModel.class, ((MyAdsInfoSubcomponent) this.parentInjector).viewModelProvider).put(MyAdsInfoChildViewModel.class, this.childViewModelProvider).build());
    }
}
