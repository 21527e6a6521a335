/*
 * Fills the dependency fields of one of eight fragment types, picking the fragment through the
 * injectorId fixed by whichever constructor built the injector. Each constructor stores the three
 * parent objects it is given and wraps a fragment-specific view model factory in a DoubleCheck
 * provider. It also builds a LocationViewModelFactory from the same arguments every time and wraps
 * the passed fragment so it can be handed back as a toolbar policy. inject then casts its argument
 * to the matching fragment type and sets the Android injector, activity context, analytics
 * dispatcher, toolbar policy and two ViewModelProviderFactory objects, plus one extra field for
 * two of the fragments. The view model methods each build a six-entry class-to-provider map in
 * which only one key differs, and that key is always paired with the memoized viewModelProvider.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.postad.PostAdProvidersFactory;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarActionablePolicy;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.ui.category.level3.view.CategoryLevel3Fragment;
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.chat.location.fragment.picker.view.PlacePickerFragment;
import com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel.PlacePickerViewModel;
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view.LocationSuggestionFragment;
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModel;
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment;
import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment;
import com.lorvotro.presentation.ui.mychats.viewmodel.MyChatsViewModel;
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment;
import com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel.SavedSearchViewModel;
import com.lorvotro.presentation.ui.settings.view.SettingsFragment;
import com.lorvotro.presentation.ui.settings.viewmodel.SettingsViewModel;
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment;
import com.lorvotro.presentation.ui.shops.fragment.serp.viewmodel.ShopsSerpViewModel;

import app.viewmodel.ViewModelProviderFactory;
import app.domain.rate.ChatFactory;
import app.chat.usecase.AdsUseCase;
import app.location.usecase.MyAdsProvider;
import usecase.auth.ChatProviderBinder;
import config.usecases.LazyProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * An instance serves one fragment object. The toolbar policy is read from the fragment given to
 * the constructor, not from the argument of inject, so inject should receive that same fragment. A
 * different object would get the constructor's fragment as its policy.
 */
public final class FragmentInjector6 implements AndroidInjector {
    /**
     * Wrapped in DoubleCheck, so the first get() builds the fragment-specific object and every
     * later get() on this injector returns that same object. The wrapped type varies by
     * constructor: MultiCaseFactory for ids 0, 1, 2 and 4, PostAdProvidersFactory for 3,
     * ChatObjectFactory for 5 and 6, and LocationViewModelFactory for 7.
     */
    public final Provider viewModelProvider;
	/**
	 * Holds the constructor's fragment through InstanceFactory.create. fragmentProvider is built
	 * on top of it, so this field has to be assigned first.
	 */
	public final dagger.internal.Factory fragmentFactory;
	/**
	 * DoubleCheck over fragmentFactory. Its get() yields the constructor's fragment itself, which
	 * inject then casts to ToolbarSearchablePolicy or ToolbarActionablePolicy.
	 */
	public final Provider fragmentProvider;
	// Selects which fragment type this injector was built for
	public final int injectorId;
	/**
	 * All eight constructors build this field the same way and store it without a DoubleCheck
	 * wrapper. It fills the SearchableViewModel slot of every view model map.
	 */
	public final LocationViewModelFactory viewModelFactory;
	/**
	 * Supplies the analytics dispatcher in every case and, for SettingsFragment only, the
	 * themeHelper through locationProvider.
	 */
	public final AppComponent appComponent;
    /**
     * Supplies mainActivityProvider for each fragment's activityContext and three of the five
     * shared map values. For PlacePickerFragment it also supplies the locationManager.
     */
    public final MainActivityInjector presentationComponent;
    /**
     * Supplies the fragment-level dispatching injector and the BottomNavigationViewModel map
     * value.
     */
    public final MainFragmentComponent fragmentComponent;
	
	/**
	 * Used only by case 3 of inject, which calls it twice.
	 */
	public ViewModelProviderFactory myChatsViewModels() {
		// The local copy only shortens the three reads of presentationComponent in the builder
		// chain below.
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		// Guava's ImmutableMap builder throws IllegalArgumentException at build() on a duplicate
		// key. The fragment's own view model class must therefore differ from the five shared
		// keys. Six puts match the expected size of 6. Every call builds a new map and a new
		// ViewModelProviderFactory. The first four entries come from the activity and fragment
		// components, MyChatsViewModel maps to viewModelProvider, and SearchableViewModel maps to
		// viewModelFactory.
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(MyChatsViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Same six-entry layout as myChatsViewModels, with PlacePickerViewModel as the
	 * fragment-specific key. Used only by case 4 of inject.
	 */
	public ViewModelProviderFactory placePickerViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;

		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(PlacePickerViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Same layout, keyed by ShopsSerpViewModel. Reached only through the default branch of inject,
	 * which the constructors hit with injectorId 7.
	 */
	public ViewModelProviderFactory shopsSerpViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(ShopsSerpViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
    
    /**
     * Same layout, keyed by LocationSuggestionViewModel. Used only by case 2 of inject.
     */
    public ViewModelProviderFactory locationSuggestionViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(LocationSuggestionViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Same layout, keyed by SettingsViewModel. Used only by case 6 of inject.
	 */
	public ViewModelProviderFactory settingsViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(SettingsViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Same layout, keyed by CategoryLevel3ViewModel. Used only by case 0 of inject.
	 */
	public ViewModelProviderFactory categoryLevel3ViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(CategoryLevel3ViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
    
    /**
     * Same layout, keyed by SavedSearchViewModel. Used only by case 5 of inject.
     */
    public ViewModelProviderFactory savedSearchViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(SavedSearchViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Same layout, keyed by FavoriteAdsViewModel. Used only by case 1 of inject.
	 */
	public ViewModelProviderFactory favoriteAdsViewModels() {
		MainActivityInjector presentationComponent2 = this.presentationComponent;
		return new ViewModelProviderFactory(((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6)).put(LocationSelectViewModel.class, presentationComponent2.chatDataSource).put(MainViewModel.class, presentationComponent2.postAdDataSource).put(ChatUnreadCountViewModel.class, presentationComponent2.chatViewModelFactory).put(BottomNavigationViewModel.class, this.fragmentComponent.analyticsTrackerProvider).put(FavoriteAdsViewModel.class, this.viewModelProvider).put(SearchableViewModel.class, this.viewModelFactory).build());
	}
	
	/**
	 * Each branch follows the same order: cast, Android injector, activityContext, analytics,
	 * first view model factory, policy, second view model factory, then any fragment-specific
	 * extra field. Per-call work such as building the maps and calling createEventDispatcher
	 * repeats on every inject, while the memoized providers return the objects they created on
	 * their first get().
	 */
	@Override
	public final void inject(Object obj) {
		// Cases 0 to 6 are explicit. The constructors only ever set 0 to 7, so default is reached
		// only by the ShopsSerpFragment constructor's value 7.
		switch(injectorId)
		{
			case 0:
				// The cast throws ClassCastException if obj is not a CategoryLevel3Fragment.
				// inject must therefore receive the fragment type that chose this case, and the
				// same holds for every later branch.
				CategoryLevel3Fragment fragment = (CategoryLevel3Fragment) obj;
				MainFragmentComponent fragmentComponent2 = this.fragmentComponent;
				// Stores the fragment-level dispatching injector in the DaggerFragment field that
				// the fragment exposes for injecting its own child fragments.
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentComponent2.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent2 = this.presentationComponent;
				// The value from mainActivityProvider is cast to Context. The cast fails at
				// runtime if that provider yields anything that is not a Context.
				fragment.activityContext = (Context)presentationComponent2.mainActivityProvider.get();
				AppComponent appComponent2 = this.appComponent;
				// A static call on AppComponent that takes the component itself. It runs on each
				// inject, so each injected fragment gets the result of its own call.
				fragment.analytics = AppComponent.createEventDispatcher(appComponent2);
				fragmentComponent2.getDispatchingAndroidInjectorOfActivity();
				// categoryLevel3ViewModels() is called twice, so viewModelProviderFactory and
				// factory hold two distinct ViewModelProviderFactory objects. Both are backed by the same
				// providers, including the memoized viewModelProvider.
				fragment.viewModelProviderFactory = this.categoryLevel3ViewModels();
				// The fragment is its own policy. fragmentProvider returns the constructor's
				// fragment, and this cast needs CategoryLevel3Fragment to implement
				// ToolbarSearchablePolicy.
				fragment.policy = (ToolbarSearchablePolicy)this.fragmentProvider.get();
				fragment.factory = this.categoryLevel3ViewModels();
				break;
			case 1:
				// Same cast rule as case 0: obj must be a FavoriteAdsFragment.
				FavoriteAdsFragment fragment1 = (FavoriteAdsFragment) obj;
				MainFragmentComponent fragmentComponent3 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment1, fragmentComponent3.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent3 = this.presentationComponent;
				fragment1.activityContext = (Context)presentationComponent3.mainActivityProvider.get();
				AppComponent appComponent3 = this.appComponent;
				fragment1.analytics = AppComponent.createEventDispatcher(appComponent3);
				fragmentComponent3.getDispatchingAndroidInjectorOfActivity();
				fragment1.viewModelProviderFactory = this.favoriteAdsViewModels();
				// FavoriteAdsFragment takes the actionable policy, as do MyChatsFragment,
				// SavedSearchFragment and SettingsFragment. The other four fragments take the
				// searchable one.
				fragment1.policy = (ToolbarActionablePolicy)this.fragmentProvider.get();
				fragment1.factory = this.favoriteAdsViewModels();
				break;
			case 2:
				// obj must be a LocationSuggestionFragment. Apart from the type, this branch sets
				// the same six fields as case 0.
				LocationSuggestionFragment fragment2 = (LocationSuggestionFragment) obj;
				MainFragmentComponent fragmentComponent4 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment2, fragmentComponent4.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent4 = this.presentationComponent;
				fragment2.activityContext = (Context)presentationComponent4.mainActivityProvider.get();
				AppComponent appComponent4 = this.appComponent;
				fragment2.analytics = AppComponent.createEventDispatcher(appComponent4);
				fragmentComponent4.getDispatchingAndroidInjectorOfActivity();
				fragment2.viewModelProviderFactory = this.locationSuggestionViewModels();
				// The cast requires LocationSuggestionFragment to implement
				// ToolbarSearchablePolicy.
				fragment2.policy = (ToolbarSearchablePolicy)this.fragmentProvider.get();
				fragment2.factory = this.locationSuggestionViewModels();
				break;
			case 3:
				// obj must be a MyChatsFragment.
				MyChatsFragment fragment3 = (MyChatsFragment) obj;
				MainFragmentComponent fragmentComponent5 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment3, fragmentComponent5.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent5 = this.presentationComponent;
				fragment3.activityContext = (Context)presentationComponent5.mainActivityProvider.get();
				AppComponent appComponent5 = this.appComponent;
				fragment3.analytics = AppComponent.createEventDispatcher(appComponent5);
				fragmentComponent5.getDispatchingAndroidInjectorOfActivity();
				// This call and the one two lines below each build a fresh map, twelve puts in
				// all. Both maps still resolve MyChatsViewModel through the one memoized
				// viewModelProvider.
				fragment3.viewModelProviderFactory = this.myChatsViewModels();
				// The cast requires MyChatsFragment to implement ToolbarActionablePolicy.
				fragment3.policy = (ToolbarActionablePolicy)this.fragmentProvider.get();
				fragment3.factory = this.myChatsViewModels();
				break;
			case 4:
				// obj must be a PlacePickerFragment. This branch sets one field more than the
				// common six.
				PlacePickerFragment fragment4 = (PlacePickerFragment) obj;
				MainFragmentComponent fragmentComponent6 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment4, fragmentComponent6.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent6 = this.presentationComponent;
				fragment4.activityContext = (Context)presentationComponent6.mainActivityProvider.get();
				AppComponent appComponent6 = this.appComponent;
				fragment4.analytics = AppComponent.createEventDispatcher(appComponent6);
				fragmentComponent6.getDispatchingAndroidInjectorOfActivity();
				fragment4.viewModelProviderFactory = this.placePickerViewModels();
				// The cast requires PlacePickerFragment to implement ToolbarSearchablePolicy.
				fragment4.policy = (ToolbarSearchablePolicy)this.fragmentProvider.get();
				fragment4.factory = this.placePickerViewModels();
				// Only PlacePickerFragment receives locationManager. It is taken from
				// configDataSourceProvider on the presentationComponent6 local read earlier in
				// this branch and cast to LocationManager, so that provider must yield a
				// LocationManager.
				fragment4.locationManager = (LocationManager)presentationComponent6.configDataSourceProvider.get();
				break;
			case 5:
				// obj must be a SavedSearchFragment.
				SavedSearchFragment fragment5 = (SavedSearchFragment) obj;
				MainFragmentComponent fragmentComponent7 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment5, fragmentComponent7.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent7 = this.presentationComponent;
				fragment5.activityContext = (Context)presentationComponent7.mainActivityProvider.get();
				AppComponent appComponent7 = this.appComponent;
				fragment5.analytics = AppComponent.createEventDispatcher(appComponent7);
				fragmentComponent7.getDispatchingAndroidInjectorOfActivity();
				fragment5.viewModelProviderFactory = this.savedSearchViewModels();
				// The cast requires SavedSearchFragment to implement ToolbarActionablePolicy.
				fragment5.policy = (ToolbarActionablePolicy)this.fragmentProvider.get();
				fragment5.factory = this.savedSearchViewModels();
				break;
			case 6:
				// obj must be a SettingsFragment. This branch sets one field more than the common
				// six.
				SettingsFragment fragment6 = (SettingsFragment)obj;
				MainFragmentComponent fragmentComponent8 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment6, fragmentComponent8.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent8 = this.presentationComponent;
				fragment6.activityContext = (Context)presentationComponent8.mainActivityProvider.get();
				AppComponent appComponent8 = this.appComponent;
				fragment6.analytics = AppComponent.createEventDispatcher(appComponent8);
				fragmentComponent8.getDispatchingAndroidInjectorOfActivity();
				fragment6.viewModelProviderFactory = this.settingsViewModels();
				// The cast requires SettingsFragment to implement ToolbarActionablePolicy.
				fragment6.policy = (ToolbarActionablePolicy)this.fragmentProvider.get();
				fragment6.factory = this.settingsViewModels();
				// Only SettingsFragment gets themeHelper. It comes from
				// appComponent8.locationProvider cast to NightModeHelper, the same
				// locationProvider passed into every constructor's factories.
				fragment6.themeHelper = (NightModeHelper)appComponent8.locationProvider.get();
				break;
			default:
				// Any injectorId without its own case lands here, which for the shown constructors
				// means 7. obj must be a ShopsSerpFragment or the cast throws.
				ShopsSerpFragment fragment7 = (ShopsSerpFragment) obj;
				MainFragmentComponent fragmentComponent9 = this.fragmentComponent;
				DaggerFragment_MembersInjector.injectAndroidInjector(fragment7, fragmentComponent9.getDispatchingAndroidInjectorOfFragment());
				MainActivityInjector presentationComponent9 = this.presentationComponent;
				fragment7.activityContext = (Context)presentationComponent9.mainActivityProvider.get();
				AppComponent appComponent9 = this.appComponent;
				fragment7.analytics = AppComponent.createEventDispatcher(appComponent9);
				fragmentComponent9.getDispatchingAndroidInjectorOfActivity();
				fragment7.viewModelProviderFactory = this.shopsSerpViewModels();
				// The cast requires ShopsSerpFragment to implement ToolbarSearchablePolicy.
				fragment7.policy = (ToolbarSearchablePolicy)this.fragmentProvider.get();
				fragment7.factory = this.shopsSerpViewModels();
				break;
		}
	}
	
    /**
     * Builds the injector for a CategoryLevel3Fragment. For example, passing a
     * CategoryLevel3Fragment here sets injectorId to 0, so a later inject takes case 0.
     * categoryLevel3ViewModels then maps CategoryLevel3ViewModel.class to the DoubleCheck around
     * the MultiCaseFactory built below.
     */
    public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final CategoryLevel3Fragment fragment) {
		// Must match the case in inject that casts to CategoryLevel3Fragment.
		this.injectorId = 0;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // The MultiCaseFactory and its ChatProviderBinder are constructed now, but DoubleCheck
        // calls the factory only on the first get(). The view model object therefore does not
        // exist until a map lookup asks for it.
        this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new ChatProviderBinder(appComponent.provideC1, appComponent.chatSlotX0, 10), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2));
        // Identical in all eight constructors. paymentsProvider is cast to the raw Provider type
        // to fit the first parameter.
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        // fragmentProvider wraps this field, so these two assignments have to keep this order.
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
    /**
     * Builds the injector for a FavoriteAdsFragment and sets injectorId 1, matching case 1.
     */
    public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final FavoriteAdsFragment fragment) {
		this.injectorId = 1;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // Unlike the other MultiCaseFactory uses, this one is passed
        // presentationComponent.paymentsSource directly instead of a nested builder, and has no
        // trailing number argument.
        this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(presentationComponent.paymentsSource, appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a LocationSuggestionFragment and sets injectorId 2, matching case 2.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final LocationSuggestionFragment fragment) {
		this.injectorId = 2;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // Here MultiCaseFactory is fed a ChatFactory in place of the ChatProviderBinder used for
        // CategoryLevel3Fragment.
        this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new ChatFactory(appComponent.provideN3, appComponent.chatSlotK1, 9), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 5));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a MyChatsFragment and sets injectorId 3, matching case 3.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final MyChatsFragment fragment) {
		this.injectorId = 3;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // PostAdProvidersFactory receives paymentsProvider, three MyAdsProvider objects and three
        // ChatProviderBinder objects ahead of the four shared providers. Its constructor argument
        // order must be kept when editing.
        this.viewModelProvider = DoubleCheck.provider(new PostAdProvidersFactory(presentationComponent.paymentsProvider, new MyAdsProvider(appComponent.provideB3, appComponent.chatModuleFactory, 10), new MyAdsProvider(appComponent.provideB3, appComponent.chatSlotX0, 12), new MyAdsProvider(appComponent.chatSocketProvider, appComponent.chatSlotK1, 11), new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 12), new ChatProviderBinder(appComponent.provideD3, appComponent.chatModuleFactory, 14), new ChatProviderBinder(appComponent.provideD3, appComponent.chatSlotY0, 17), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a PlacePickerFragment and sets injectorId 4, matching case 4, which
	 * also fills locationManager.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final PlacePickerFragment fragment) {
		this.injectorId = 4;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // MultiCaseFactory here wraps an AdsUseCase built over userSessionRepositoryProvider. The
        // same AdsUseCase arguments appear again in the ShopsSerpFragment constructor, but each
        // constructor creates its own object.
        this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 28), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 4));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a SavedSearchFragment and sets injectorId 5, matching case 5.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final SavedSearchFragment fragment) {
		this.injectorId = 5;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // ChatObjectFactory gets three ChatFactory objects that share provideZ1 and chatSlotY0 and
        // differ only in their last argument.
        this.viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(new ChatFactory(appComponent.provideZ1, appComponent.chatSlotY0, 7), new ChatFactory(appComponent.provideZ1, appComponent.chatSlotY0, 6), new ChatFactory(appComponent.provideZ1, appComponent.chatSlotY0, 5), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 7));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a SettingsFragment and sets injectorId 6, matching case 6, which
	 * also fills themeHelper.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final SettingsFragment fragment) {
		this.injectorId = 6;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // This ChatObjectFactory takes two ChatFactory objects and paymentsProvider in its first
        // three positions, where the SavedSearchFragment constructor passes three ChatFactory
        // objects.
        this.viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(new ChatFactory(appComponent.provideU2B, appComponent.chatSlotY0, 20), new ChatFactory(appComponent.provideU2B, appComponent.chatModuleFactory, 21), presentationComponent.paymentsProvider, appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
	/**
	 * Builds the injector for a ShopsSerpFragment and sets injectorId 7, which no explicit case
	 * handles, so inject uses its default branch.
	 */
	public FragmentInjector6(
        final AppComponent appComponent,
        MainActivityInjector presentationComponent,
        final MainFragmentComponent fragmentComponent,
        final ShopsSerpFragment fragment) {
		this.injectorId = 7;
        this.appComponent = appComponent;
        this.presentationComponent = presentationComponent;
        this.fragmentComponent = fragmentComponent;
        // Memoizes a LocationViewModelFactory that is a separate instance from the unwrapped
        // viewModelFactory below. The ShopsSerpViewModel and SearchableViewModel map slots
        // therefore hold different objects, even though both are LocationViewModelFactory.
        this.viewModelProvider = DoubleCheck.provider(new LocationViewModelFactory(new ChatFactory(appComponent.provideW2, appComponent.chatSlotY0, 27), new ChatFactory(appComponent.provideW2, appComponent.chatSlotY0, 26), new AdsUseCase(appComponent.userSessionRepositoryProvider, appComponent.chatSlotX0, 28), new ChatFactory(appComponent.provideW2, appComponent.chatSlotY0, 25), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 8, false));
        this.viewModelFactory = new LocationViewModelFactory((Provider) presentationComponent.paymentsProvider, fragmentComponent.myPaymentsProvider, new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9), new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6), appComponent.analyticsTracker, presentationComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 2);
        this.fragmentFactory = InstanceFactory.create(fragment);
        this.fragmentProvider = DoubleCheck.provider(this.fragmentFactory);
    }
	
}
