/*
 * Injects one of three fragment types hosted under the main screen, the type being fixed by the
 * constructor that built the injector. Each constructor stores the application, activity and
 * fragment components and fills three loosely typed provider fields with objects whose classes
 * differ per kind. inject switches on injectorKind to cast its target and read those fields back.
 * The view model maps merge activity-level providers (location select, main, unread chat count)
 * with fragment-level ones, so one factory serves both shared and screen-specific view models. A
 * fragment of the wrong type fails the cast with ClassCastException.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.config.ConfigProvidersFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.favorite.fragment.view.FavoritesFragment;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.bradavel.fragment.main.view.BradaVelFragment;
import com.lorvotro.presentation.ui.bradavel.fragment.main.viewmodel.BradaVelViewModel2;
import com.lorvotro.presentation.ui.rate.view.SubmitRateFragment;
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel;

import com.lorvotro.presentation.common.dialog.secure.viewmodel.SecureActivationViewModel;
import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import account.AccountProviderFactory;
import app.injection.ChatInteractorFactory;
import app.nps.usecase.ChatDataFactory;
import app.domain.rate.ChatFactory;
import config.usecases.LazyProvider;
import app.viewmodel.ViewModelProviderFactory;

import javax.inject.Provider;

public final class FragmentInjectorImpl implements AndroidInjector<Object> {
    // 0: favorites, 1: paid features, 2: submit rate
    public final int injectorKind;
    public final AppComponent appComponent;
    public final MainActivityInjector parentComponent;
    public final MainFragmentComponent fragmentComponent;
    /**
     * For kinds 0 and 2 this is a cached provider of the fragment itself, read as its
     * ToolbarActionablePolicy. For kind 1 it is the cached BradaVelViewModel2 factory.
     */
    public final Provider fragmentProvider;
    /**
     * Kind 0 holds a LocationViewModelFactory, kind 1 a AccountProviderFactory and kind 2 a
     * ChatObjectFactory. The casts in the map builders and in inject depend on this pairing.
     */
    public final dagger.internal.Factory viewModelMapFactory;
    /**
     * For kinds 0 and 2 this holds an InstanceFactory of the fragment, which fragmentProvider
     * wraps. For kind 1 it holds the ConfigProvidersFactory that buildViewModelFactory maps to
     * InfoDialogViewModel.
     */
    public final dagger.internal.Factory fragmentInstanceFactory;

    /**
     * Only kind 0 may call this, because the cast of viewModelMapFactory to
     * LocationViewModelFactory throws ClassCastException for the other kinds. Each call returns a
     * new five-entry map in which the fragment-level factory serves SearchableViewModel.
     */
    public ViewModelProviderFactory createViewModelMap() {
        return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.parentComponent.chatDataSource, MainViewModel.class, this.parentComponent.postAdDataSource, ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory, BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider, SearchableViewModel.class, (LocationViewModelFactory) this.viewModelMapFactory));
    }

    /**
     * Only kind 1 may call this, since its constructor alone stores an AccountProviderFactory and
     * a ConfigProvidersFactory in the two cast fields. The seven-entry map adds
     * BradaVelViewModel2, SecureActivationViewModel and InfoDialogViewModel to the four shared
     * entries.
     */
    public ViewModelProviderFactory buildViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7)).put(LocationSelectViewModel.class, this.parentComponent.chatDataSource).put(MainViewModel.class, this.parentComponent.postAdDataSource).put(ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(BradaVelViewModel2.class, this.fragmentProvider).put(SecureActivationViewModel.class, (AccountProviderFactory) this.viewModelMapFactory).put(InfoDialogViewModel.class, (ConfigProvidersFactory) this.fragmentInstanceFactory).build());
    }

    @Override
    public final void inject(Object obj) {
        // injectorKind is final and set once per constructor, so a given injector always handles
        // the same fragment type. The default branch takes kind 2.
        switch (this.injectorKind) {
            case 0: {
                FavoritesFragment favoritesFragment = (FavoritesFragment) obj;
                MainFragmentComponent fragmentComponent = this.fragmentComponent;
                // Fragments nested in this one are dispatched through the fragment component's
                // injector, so they resolve against the main fragment's map.
                DaggerFragment_MembersInjector.injectAndroidInjector(favoritesFragment, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
                // The activity context comes from the activity component's provider and not from
                // the fragment.
                favoritesFragment.activityContext = (Context) this.parentComponent.mainActivityProvider.get();
                favoritesFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                // createViewModelMap runs twice, so viewModelProviderFactory and viewModelFactory
                // hold separate maps that share the same providers.
                favoritesFragment.viewModelProviderFactory = createViewModelMap();
                // This returns the FavoritesFragment given to the constructor rather than obj.
                favoritesFragment.policy = (ToolbarActionablePolicy) this.fragmentProvider.get();
                favoritesFragment.viewModelFactory = createViewModelMap();
                return;
            }
            case 1: {
                BradaVelFragment bradaVelFragment = (BradaVelFragment) obj;
                MainFragmentComponent fragmentComponent = this.fragmentComponent;
                DaggerFragment_MembersInjector.injectAndroidInjector(bradaVelFragment, fragmentComponent.getDispatchingAndroidInjectorOfFragment());
                bradaVelFragment.activityContext = (Context) this.parentComponent.mainActivityProvider.get();
                bradaVelFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                fragmentComponent.getDispatchingAndroidInjectorOfActivity();
                // Each field gets its own map, but in both maps BradaVelViewModel2 resolves
                // through the same cached fragmentProvider.
                bradaVelFragment.viewModelProviderFactory = buildViewModelFactory();
                bradaVelFragment.factory = buildViewModelFactory();
                return;
            }
            default: {
                SubmitRateFragment submitRateFragment = (SubmitRateFragment) obj;
                MainFragmentComponent fragmentComponent = this.fragmentComponent;
                // Here the field is assigned directly rather than through
                // DaggerFragment_MembersInjector.
                submitRateFragment.androidInjector = fragmentComponent.getDispatchingAndroidInjectorOfFragment();
                submitRateFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
                submitRateFragment.policy = (ToolbarActionablePolicy) this.fragmentProvider.get();
                // The map is built inline with five entries: the four shared providers plus
                // SubmitRateViewModel. That last entry relies on viewModelMapFactory being the
                // ChatObjectFactory from the kind 2 constructor.
                submitRateFragment.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.parentComponent.chatDataSource, MainViewModel.class, this.parentComponent.postAdDataSource, ChatUnreadCountViewModel.class, this.parentComponent.chatViewModelFactory, BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider, SubmitRateViewModel.class, (ChatObjectFactory) this.viewModelMapFactory));
                return;
            }
        }
    }

    public FragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent) {
        // This constructor takes no fragment instance, so fragmentProvider caches a view model
        // factory instead of a fragment.
        this.injectorKind = 1;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        // The data factory and the interactor factory both read provideF4 with chatSlotY0. They
        // feed the cached BradaVelViewModel2 factory below.
        ChatDataFactory bradaVelDataFactory = new ChatDataFactory(this.appComponent.provideF4, this.appComponent.chatSlotY0, 11);
        ChatInteractorFactory featuresFactory = new ChatInteractorFactory(this.appComponent.provideF4, this.appComponent.chatSlotY0);
        // Cached so one BradaVelViewModel2 factory serves every buildViewModelFactory call on
        // this injector.
        this.fragmentProvider = DoubleCheck.provider(new ModuleProviderFactory(bradaVelDataFactory, featuresFactory, this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 16));
        // Unlike fragmentProvider, neither of these two factories is wrapped in DoubleCheck.
        this.viewModelMapFactory = new AccountProviderFactory(this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 8);
        this.fragmentInstanceFactory = new ConfigProvidersFactory(this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 4);
    }

    public FragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, FavoritesFragment favoritesFragment) {
        this.injectorKind = 0;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        // The two LazyProviders share provideH0 and differ in their second provider and kind (9
        // and 6). They become the third and fourth inputs of the LocationViewModelFactory that
        // createViewModelMap maps to SearchableViewModel.
        LazyProvider lazyProvider = new LazyProvider(this.appComponent.provideH0, this.appComponent.chatModuleFactory, 9);
        LazyProvider lazyProvider2 = new LazyProvider(this.appComponent.provideH0, this.appComponent.chatSlotY0, 6);
        this.viewModelMapFactory = new LocationViewModelFactory((Provider) this.parentComponent.paymentsProvider, (Provider) this.fragmentComponent.myPaymentsProvider, (dagger.internal.Factory) lazyProvider, (dagger.internal.Factory) lazyProvider2, (Provider) this.appComponent.analyticsTracker, (Provider) this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 2);
        // fragmentInstanceFactory must be assigned before fragmentProvider, because the cached
        // provider wraps it.
        this.fragmentInstanceFactory = InstanceFactory.create(favoritesFragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentInstanceFactory);
    }

    public FragmentInjectorImpl(AppComponent lorvotroDaggerComponent, MainActivityInjector activityComponent, MainFragmentComponent mainFragmentComponent, SubmitRateFragment submitRateFragment) {
        this.injectorKind = 2;
        this.appComponent = lorvotroDaggerComponent;
        this.parentComponent = activityComponent;
        this.fragmentComponent = mainFragmentComponent;
        // As in the kind 0 constructor, the instance factory is created first so that
        // fragmentProvider can wrap it.
        this.fragmentInstanceFactory = InstanceFactory.create(submitRateFragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentInstanceFactory);
        // Three ChatFactory instances over provideY1, with kinds 1, 0 and 2, feed the
        // ChatObjectFactory that the default branch of inject maps to SubmitRateViewModel.
        ChatFactory rateFactory = new ChatFactory(this.appComponent.provideY1, this.appComponent.chatSlotY0, 1);
        ChatFactory rateFactory2 = new ChatFactory(this.appComponent.provideY1, this.appComponent.chatSlotY0, 0);
        ChatFactory rateFactory3 = new ChatFactory(this.appComponent.provideY1, this.appComponent.chatModuleFactory, 2);
        this.viewModelMapFactory = new ChatObjectFactory(rateFactory, rateFactory2, rateFactory3, this.appComponent.analyticsTracker, this.parentComponent.settingsProvider, this.appComponent.preferencesProvider, this.appComponent.locationProvider, 6);
    }
}
