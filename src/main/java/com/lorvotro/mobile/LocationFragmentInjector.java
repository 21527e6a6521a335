/*
 * Injects either a CitySelectFragment or a ProvinceSelectFragment, with the constructor overload
 * fixing which one through switchingId. Each constructor builds three memoized view-model
 * providers from the app, activity and fragment components, and wraps the fragment itself as a
 * memoized provider for the toolbar policy. inject() sets the fragment's dispatching injector,
 * activity context, analytics, toolbar policy, location manager and two view-model factories. Each
 * factory is built from a seven-entry map of ViewModel class to provider. The city and province
 * maps share six entries and differ in the class keyed to citySelectViewModelProvider.
 */
package com.lorvotro.mobile;

import account.AccountProviderFactory;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment;
import com.lorvotro.presentation.ui.location.fragment.city.viewmodel.CitySelectViewModel;
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment;
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.MultiSelectLocationViewModel;
import com.lorvotro.presentation.ui.location.fragment.province.viewmodel.ProvinceSelectViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import app.chat.usecase.AdsUseCase;
import app.location.usecase.MyAdsProvider;

import javax.inject.Provider;

import config.usecases.LazyProvider;

import app.viewmodel.ViewModelProviderFactory;

public final class LocationFragmentInjector implements AndroidInjector {
    /**
     * Set only by the constructors: 0 for a CitySelectFragment, 1 for a ProvinceSelectFragment.
     * inject() casts the instance to the matching type, so passing the other fragment class throws
     * ClassCastException.
     */
    public final int switchingId;
    public LocationFragmentInjector(AppComponent appComponent,MainActivityInjector parentComponent,
                                     MainFragmentComponent mainFragmentComponent,CitySelectFragment fragment) {
        this.switchingId=0;
        this.appComponent=appComponent;
        this.parentComponent=parentComponent;
        this.activityComponent=mainFragmentComponent;
        // DoubleCheck caches the first value each wrapped factory returns and hands back that same
        // value on later get() calls within this injector. The city overload passes
        // parentComponent.locationUseCaseFactory first and ends with id 1.
        this.citySelectViewModelProvider = DoubleCheck.provider(new PostAdViewModelFactory(this.parentComponent.locationUseCaseFactory, new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 27), new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 17), this.parentComponent.chatStore, new MyAdsProvider(appComponent.userSessionRepositoryProvider, appComponent.chatModuleFactory, 0), appComponent.analyticsTracker, this.parentComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider,1));
        // The two LazyProvider arguments wrap appComponent.provideH0 with different second
        // providers and ids. This line is identical in both constructors.
        this.searchableViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory((Provider) this.parentComponent.paymentsProvider, (Provider) this.activityComponent.myPaymentsProvider, (dagger.internal.Factory)  new LazyProvider(appComponent.provideH0, this.appComponent.chatModuleFactory, 9), (dagger.internal.Factory)  new LazyProvider(appComponent.provideH0, this.appComponent.chatSlotY0, 6), (Provider) this.appComponent.analyticsTracker, (Provider) this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider,2));
        this.provinceViewModelProvider = DoubleCheck.provider(new AccountProviderFactory(this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider,3));
        // The fragment passed in is itself the value behind toolbarPolicyProvider, so inject()
        // later casts the fragment to ToolbarSearchablePolicy. A fragment that does not implement
        // it fails there with ClassCastException.
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.toolbarPolicyProvider = DoubleCheck.provider(this.fragmentFactory);
    }
    public LocationFragmentInjector(AppComponent appComponent,MainActivityInjector parentComponent,
                                     MainFragmentComponent mainFragmentComponent,ProvinceSelectFragment fragment) {
        this.switchingId=1;
        this.appComponent=appComponent;
        this.parentComponent=parentComponent;
        this.activityComponent=mainFragmentComponent;
        // Unlike the city overload, this PostAdViewModelFactory receives three AdsUseCase
        // instances and no locationUseCaseFactory, and its trailing id is 2.
        this.citySelectViewModelProvider = DoubleCheck.provider(new PostAdViewModelFactory(new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 27), new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotK1, 29), this.parentComponent.chatStore, new MyAdsProvider(appComponent.userSessionRepositoryProvider, appComponent.chatModuleFactory, 0), new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 28), appComponent.analyticsTracker, this.parentComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider,2));
        this.searchableViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory((Provider) this.parentComponent.paymentsProvider, (Provider) this.activityComponent.myPaymentsProvider, (dagger.internal.Factory)  new LazyProvider(appComponent.provideH0, this.appComponent.chatModuleFactory, 9), (dagger.internal.Factory)  new LazyProvider(appComponent.provideH0, this.appComponent.chatSlotY0, 6), (Provider) this.appComponent.analyticsTracker, (Provider) this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider,2));
        this.provinceViewModelProvider = DoubleCheck.provider(new AccountProviderFactory(this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider,3));
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.toolbarPolicyProvider = DoubleCheck.provider(this.fragmentFactory);
    }
    public final AppComponent appComponent;
    public final MainActivityInjector parentComponent;
    public final MainFragmentComponent activityComponent;
    public final Provider citySelectViewModelProvider;
    public final Provider searchableViewModelProvider;
    public final Provider provinceViewModelProvider;
    public final dagger.internal.Factory fragmentFactory;
    public final Provider toolbarPolicyProvider;

    @Override
    public final void inject(Object instance) {
        // There is no default branch, but because the constructors set only 0 or 1, every call
        // takes one of the two cases.
        switch (switchingId) {
            case 0:
                CitySelectFragment citySelectFragment=(CitySelectFragment)instance;
                // The fragment-level dispatching injector is set first, through DaggerFragment's
                // members injector, before any other field.
                DaggerFragment_MembersInjector.injectAndroidInjector(citySelectFragment, this.activityComponent.getDispatchingAndroidInjectorOfFragment());
                citySelectFragment.activityContext = (Context)this.parentComponent.mainActivityProvider.get();
                citySelectFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                // The activity-level dispatching injector is requested, but its result is not
                // stored.
                this.activityComponent.getDispatchingAndroidInjectorOfActivity();
                // cityViewModelMap() runs twice, so viewModelProviderFactory and factory are two
                // distinct ViewModelProviderFactory objects. Both are backed by the same memoized
                // providers.
                citySelectFragment.viewModelProviderFactory = this.cityViewModelMap();
                // Returns the CitySelectFragment given to the constructor, so the fragment becomes
                // its own toolbar policy.
                citySelectFragment.policy = (ToolbarSearchablePolicy)this.toolbarPolicyProvider.get();
                citySelectFragment.factory = this.cityViewModelMap();
                // locationManager is read from configDataSourceProvider and cast to
                // LocationManager. The cast fails at injection if that provider yields another
                // type.
                citySelectFragment.locationManager = (LocationManager) this.parentComponent.configDataSourceProvider.get();
                break;
            case 1:
                ProvinceSelectFragment provinceSelectFragment=(ProvinceSelectFragment)instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(provinceSelectFragment, this.activityComponent.getDispatchingAndroidInjectorOfFragment());
                provinceSelectFragment.activityContext = (Context)this.parentComponent.mainActivityProvider.get();
                provinceSelectFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                this.activityComponent.getDispatchingAndroidInjectorOfActivity();
                // As in the city branch, the two factory fields receive separate
                // ViewModelProviderFactory objects over the same cached providers.
                provinceSelectFragment.viewModelProviderFactory = this.provinceViewModelMap();
                provinceSelectFragment.policy = (ToolbarSearchablePolicy)this.toolbarPolicyProvider.get();
                provinceSelectFragment.factory = this.provinceViewModelMap();
                provinceSelectFragment.locationManager = (LocationManager) this.parentComponent.configDataSourceProvider.get();
                break;
        }
    }

    /**
     * Maps seven ViewModel classes to providers. Four come from parentComponent and
     * activityComponent, and the city, searchable and multi-select entries use this injector's
     * cached providers. A new map and factory are built on each call, and
     * ImmutableMap.Builder.build() would throw IllegalArgumentException on a duplicate key.
     */
    public ViewModelProviderFactory cityViewModelMap() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7)).put(LocationSelectViewModel.class, this.parentComponent.chatDataSource).put(MainViewModel.class, this.parentComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.activityComponent.analyticsTrackerProvider).put(CitySelectViewModel.class, this.citySelectViewModelProvider).put(SearchableViewModel.class, this.searchableViewModelProvider).put(MultiSelectLocationViewModel.class, this.provinceViewModelProvider).build());
    }

    public ViewModelProviderFactory provinceViewModelMap() {
        // Identical to cityViewModelMap except that the key is ProvinceSelectViewModel. That key
        // is still bound to citySelectViewModelProvider, so requesting ProvinceSelectViewModel
        // gets the value from the PostAdViewModelFactory built in the province constructor.
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7)).put(LocationSelectViewModel.class, this.parentComponent.chatDataSource).put(MainViewModel.class, this.parentComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.activityComponent.analyticsTrackerProvider).put(ProvinceSelectViewModel.class, this.citySelectViewModelProvider).put(SearchableViewModel.class, this.searchableViewModelProvider).put(MultiSelectLocationViewModel.class, this.provinceViewModelProvider).build());
    }

}
