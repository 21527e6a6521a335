/*
 * Injects one of two screens selected by id: a car-verification bottom sheet for id 0, or a
 * post-ad switcher fragment for other ids. The constructor builds one memoised view-model
 * provider. Each inject call then sets the target's android injector from the fragment component.
 * It also gives the target a new view-model factory that adds that provider to four providers
 * taken from the activity and fragment components.
 */
package com.lorvotro.mobile;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog;
import com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel.CarVerificationViewModel;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherFragment;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherViewModel;

import app.location.usecase.MyAdsProvider;
import app.search.UseCaseFactory;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SwitcherMembersInjector implements AndroidInjector {
    public final MainActivityInjector component;

    public final MainFragmentComponent viewModelComponent;

    /**
     * Memoised by DoubleCheck, so every inject call on this injector registers the same provider
     * instance.
     */
    public final Provider viewModelProvider;

    public final int id;

    /**
     * The constructor's switch and inject's switch test different cases. Id 1 gets the
     * UseCaseFactory-based provider here and the switcher fragment in inject. Id 0 gets the
     * MyAdsProvider-based provider and the car-verification sheet. The two switches must therefore
     * be changed together.
     */
    public SwitcherMembersInjector(AppComponent appComponent, MainActivityInjector component, MainFragmentComponent viewModelComponent, int id) {
        this.id = id;
        switch (id) {
            case 1:
                this.component = component;
                this.viewModelComponent = viewModelComponent;
                this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new UseCaseFactory(appComponent.provideM3B, 9), appComponent.analyticsTracker, component.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 13));
                return;
            default:
                this.component = component;
                this.viewModelComponent = viewModelComponent;
                this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new MyAdsProvider(appComponent.provideJ2B, appComponent.chatSlotY0, 9), appComponent.analyticsTracker, component.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 8));
                return;
        }
    }

    @Override
    public final void inject(Object instance) {
        switch (id) {
            case 0:
                CarVerificationBottomSheetDialog carVerificationBottomSheetDialog = (CarVerificationBottomSheetDialog) instance;
                // Case 0 assigns the field directly, while the default case goes through
                // DaggerFragment_MembersInjector; both fetch a dispatching injector from the
                // fragment component on each call.
                DispatchingAndroidInjector dialogInjector = viewModelComponent.getDispatchingAndroidInjectorOfFragment();
                carVerificationBottomSheetDialog.androidInjector = dialogInjector;
                // ImmutableMap.of builds a fresh five-entry map on each call, and a repeated class
                // key would throw IllegalArgumentException; only the last key differs between the
                // two cases.
                carVerificationBottomSheetDialog.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, component.chatDataSource, MainViewModel.class, component.postAdDataSource, ChatUnreadCountViewModel.class, component.chatViewModelFactory, BottomNavigationViewModel.class, viewModelComponent.analyticsTrackerProvider, CarVerificationViewModel.class, viewModelProvider));
                return;
            default:
                // Any id other than 0 reaches this cast, so the instance must be a
                // PostAdSwitcherFragment or ClassCastException follows.
                PostAdSwitcherFragment postAdSwitcherFragment = (PostAdSwitcherFragment) instance;
                DispatchingAndroidInjector injector = viewModelComponent.getDispatchingAndroidInjectorOfFragment();
                DaggerFragment_MembersInjector.injectAndroidInjector(postAdSwitcherFragment, injector);
                postAdSwitcherFragment.factory = new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, component.chatDataSource, MainViewModel.class, component.postAdDataSource, ChatUnreadCountViewModel.class, component.chatViewModelFactory, BottomNavigationViewModel.class, viewModelComponent.analyticsTrackerProvider, PostAdSwitcherViewModel.class, viewModelProvider));
                return;
        }
    }
}
