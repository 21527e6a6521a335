/*
 * Injects the members of one of three brand-and-model search fragments, chosen by index: 0 is the
 * filter fragment, 1 the brands fragment and any other value the models fragment. The constructor
 * turns the same index into a memoized AccountProviderFactory provider. Each view-model factory
 * method maps that provider to its own fragment's view-model key, next to six entries shared by
 * all three. inject dispatches on index and casts its argument. The matching inject method then
 * sets the child injector, activity context, analytics and two view-model factories.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view.BrandsFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.viewmodel.BrandsViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view.BrandsAndModelsFilterFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.viewmodel.BrandsAndModelsFilterViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view.ModelsFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.viewmodel.ModelsViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;
import account.AccountProviderFactory;
import adapter.BrandsSearchAdapter;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FragmentInjector4 implements AndroidInjector {
    public final AppComponent appComponent;
    /**
     * Created once per injector in the constructor and wrapped by DoubleCheck, so the first get
     * result is cached and returned by every later get. Each view-model factory built here puts it
     * under its fragment-specific key.
     */
    public final Provider viewModelProvider;
    public final BrandsSearchComponent fragmentSubcomponent;
    public final MainActivityInjector mainScopeComponent;
    public final MainFragmentComponent fragmentModule;
    /**
     * Drives both the constructor switch and the inject switch, so the two must stay in step: 0 is
     * the filter fragment, 1 the brands fragment, anything else the models fragment.
     */
    public final int index;

    public FragmentInjector4(AppComponent appComponent, MainActivityInjector mainScopeComponent, MainFragmentComponent fragmentModule, BrandsSearchComponent fragmentSubcomponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
        this.mainScopeComponent = mainScopeComponent;
        this.fragmentModule = fragmentModule;
        this.fragmentSubcomponent = fragmentSubcomponent;
        ModuleProviderFactory analyticsTracker;
        LazyProvider settingsProvider;
        Provider preferencesProvider;
        Provider locationProvider;
        // Only the last AccountProviderFactory argument depends on index: 1 gives 5, 2 gives 7,
        // and every other value, including 0, gives 6. Traced through inject, the brands fragment
        // gets 5, the models fragment 7 and the filter fragment 6. All three branches read the
        // same four dependencies.
        switch (index) {
            case 1:
                analyticsTracker = appComponent.analyticsTracker;
                settingsProvider = mainScopeComponent.settingsProvider;
                preferencesProvider = appComponent.preferencesProvider;
                locationProvider = appComponent.locationProvider;
                this.viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(analyticsTracker, settingsProvider, preferencesProvider, locationProvider, 5));
                return;
            case 2:
                analyticsTracker = appComponent.analyticsTracker;
                settingsProvider = mainScopeComponent.settingsProvider;
                preferencesProvider = appComponent.preferencesProvider;
                locationProvider = appComponent.locationProvider;
                this.viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(analyticsTracker, settingsProvider, preferencesProvider, locationProvider, 7));
                return;
            default:
                analyticsTracker = appComponent.analyticsTracker;
                settingsProvider = mainScopeComponent.settingsProvider;
                preferencesProvider = appComponent.preferencesProvider;
                locationProvider = appComponent.locationProvider;
                this.viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(analyticsTracker, settingsProvider, preferencesProvider, locationProvider, 6));
        }
    }

    /**
     * Builds a new dispatcher on every call from the subcomponent's class-to-factory map and an
     * empty string-keyed map. Injections requested by the fragment itself therefore resolve
     * through this subcomponent's bindings.
     */
    private DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(this.fragmentSubcomponent.getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    public ViewModelProviderFactory modelsViewModelFactory() {
        // Seven puts match the expected size of seven. Six entries are shared with the brands and
        // filter factories, and the seventh, ModelsViewModel, takes this injector's memoized
        // provider. Guava's build throws on a repeated key, so an added entry needs a class not
        // already listed.
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7))
                .put(LocationSelectViewModel.class, mainScopeComponent.chatDataSource)
                .put(MainViewModel.class, mainScopeComponent.postAdDataSource)
                .put(ChatUnreadCountViewModel.class, mainScopeComponent.chatViewModelFactory)
                .put(BottomNavigationViewModel.class, fragmentModule.analyticsTrackerProvider)
                .put(BrandsAndModelsSearchViewModel.class, fragmentSubcomponent.brandsViewModelProvider)
                .put(SearchableViewModel.class, fragmentSubcomponent.searchableViewModelProvider)
                .put(ModelsViewModel.class, viewModelProvider)
                .build());
    }

    /**
     * Sets the fields directly on the given instance and returns that same instance; inject
     * ignores the returned value.
     */
    private ModelsFragment injectModelsFragment(ModelsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.fragmentDispatchingAndroidInjectorOfObject());
        // The provider's result is cast to Context, so anything else throws ClassCastException
        // here, before analytics and the factories are set.
        instance.activityContext = (Context) this.mainScopeComponent.mainActivityProvider.get();
        instance.analytics = AppComponent.createEventDispatcher(this.appComponent);
        this.fragmentDispatchingAndroidInjectorOfObject();
        // Each call builds a new map and factory, so viewModelProviderFactory and factory are two
        // distinct objects backed by the same providers.
        instance.viewModelProviderFactory = modelsViewModelFactory();
        instance.factory = modelsViewModelFactory();
        return instance;
    }

    /**
     * Same six shared entries as modelsViewModelFactory; the seventh key here is BrandsViewModel,
     * bound to the provider built with 5 when index is 1.
     */
    public ViewModelProviderFactory brandsViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7))
                .put(LocationSelectViewModel.class, mainScopeComponent.chatDataSource)
                .put(MainViewModel.class, mainScopeComponent.postAdDataSource)
                .put(ChatUnreadCountViewModel.class, mainScopeComponent.chatViewModelFactory)
                .put(BottomNavigationViewModel.class, fragmentModule.analyticsTrackerProvider)
                .put(BrandsAndModelsSearchViewModel.class, fragmentSubcomponent.brandsViewModelProvider)
                .put(SearchableViewModel.class, fragmentSubcomponent.searchableViewModelProvider)
                .put(BrandsViewModel.class, viewModelProvider)
                .build());
    }

    private BrandsFragment injectBrandsFragment(BrandsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.fragmentDispatchingAndroidInjectorOfObject());
        instance.activityContext = (Context) this.mainScopeComponent.mainActivityProvider.get();
        instance.analytics = AppComponent.createEventDispatcher(this.appComponent);
        this.fragmentDispatchingAndroidInjectorOfObject();
        instance.viewModelProviderFactory = brandsViewModelFactory();
        instance.factory = brandsViewModelFactory();
        // Of the three fragments, only the brands fragment also gets a searchAdapter, taken from
        // the subcomponent's fragmentHolder and cast to BrandsSearchAdapter.
        instance.searchAdapter = (BrandsSearchAdapter) this.fragmentSubcomponent.fragmentHolder.get();
        return instance;
    }

    /**
     * The seventh key is BrandsAndModelsFilterViewModel. With index 0 the constructor took its
     * default branch, so this provider was built with 6.
     */
    public ViewModelProviderFactory filterViewModelFactory() {
        return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(7))
                .put(LocationSelectViewModel.class, mainScopeComponent.chatDataSource)
                .put(MainViewModel.class, mainScopeComponent.postAdDataSource)
                .put(ChatUnreadCountViewModel.class, mainScopeComponent.chatViewModelFactory)
                .put(BottomNavigationViewModel.class, fragmentModule.analyticsTrackerProvider)
                .put(BrandsAndModelsSearchViewModel.class, fragmentSubcomponent.brandsViewModelProvider)
                .put(SearchableViewModel.class, fragmentSubcomponent.searchableViewModelProvider)
                .put(BrandsAndModelsFilterViewModel.class, viewModelProvider)
                .build());
    }

    private BrandsAndModelsFilterFragment injectBrandsAndModelsFilterFragment(BrandsAndModelsFilterFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.fragmentDispatchingAndroidInjectorOfObject());
        instance.activityContext = (Context) this.mainScopeComponent.mainActivityProvider.get();
        instance.analytics = AppComponent.createEventDispatcher(this.appComponent);
        this.fragmentDispatchingAndroidInjectorOfObject();
        instance.viewModelProviderFactory = filterViewModelFactory();
        instance.factory = filterViewModelFactory();
        return instance;
    }

    @Override
    public final void inject(Object instance) {
        // The argument is cast to the type the index expects, so a fragment of another type throws
        // ClassCastException. Any index other than 0 and 1 is treated as the models fragment.
        switch (this.index) {
            case 0:
                this.injectBrandsAndModelsFilterFragment((BrandsAndModelsFilterFragment)instance);
                return;
            case 1:
                this.injectBrandsFragment((BrandsFragment)instance);
                return;
            default:
                this.injectModelsFragment((ModelsFragment)instance);
                return;
        }
    }
}
