/*
 * Performs members injection for one of seven fragments in the main fragment scope, chosen by the
 * variant number given at construction. The constructor wires the use cases for that fragment's
 * own view model and wraps the resulting factory in DoubleCheck. inject then casts the instance
 * for the same variant and sets its Android injector, activity context and analytics. It also
 * assigns two view-model factories built by the matching ViewModels method, each over a five-entry
 * map that adds the fragment's view model to four entries shared with the activity and fragment
 * components. The constructor's case and inject's case for one variant describe the same fragment.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.data.datasource.postad.PostAdProvidersFactory;
import com.lorvotro.data.network.chat.ChatProviderFactory;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment;
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment;
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment;
import com.lorvotro.presentation.ui.growth.viewmodel.ViewsGrowthViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.lormedor.batchapply.view.BatchApplyFragment;
import com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel.BatchApplyViewModel;
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment;
import com.lorvotro.presentation.ui.lormedor.packages.viewmodel.PackagesViewModel;
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragment;
import com.lorvotro.presentation.ui.profile.details.viewmodel.ProfileDetailsViewModel;
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment;
import com.lorvotro.presentation.ui.shops.fragment.details.viewmodel.ShopDetailsViewModel;
import account.AccountProviderFactory;
import app.domain.rate.ChatFactory;
import app.nps.usecase.ChatDataFactory;
import gallery.GalleryViewModel;
import config.usecases.LazyProvider;
import app.usecase2.AdInfoProvider;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FragmentInjector3 implements AndroidInjector {
    // Selects which fragment this injector serves.
    public final int variant;
    /**
     * Source of the repository providers handed to the use cases, the shared tracker, preferences
     * and location providers, and the event dispatcher made in inject.
     */
    public final AppComponent appComponent;
    /**
     * Activity-level component. Its settings and payments providers feed the constructor, and its
     * activity, chat and post-ad providers feed inject and the view-model maps.
     */
    public final MainActivityInjector activityComponent;
    /**
     * Fragment-level component that supplies the dispatching Android injector set on each fragment
     * and the BottomNavigationViewModel entry in every view-model map.
     */
    public final MainFragmentComponent subcomponent;
    /**
     * Set exactly once, by whichever constructor branch matches variant. DoubleCheck keeps the
     * first object the wrapped factory returns, so every get on this field during this injector's
     * life yields that same object.
     */
    public final Provider viewModelProvider;

    /**
     * Every branch assigns viewModelProvider and then returns, which meets Java's rule that a
     * final field is set on every path. Variant 0 and any value outside 1 to 6 take the default
     * branch. Variant 6, whose inject branch is the default one, instead gets the growth case
     * here.
     */
    public FragmentInjector3(AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent subcomponent, int variant) {

        this.variant = variant;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.subcomponent = subcomponent;
        switch (variant) {
            // Variant 1, paired with CertificateChildFragment in inject, builds no use cases. It
            // passes only the shared tracker, settings, preferences and location providers plus
            // the integer 2.
            case 1:
                {
                    viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(appComponent.analyticsTracker,
                            activityComponent.settingsProvider, appComponent.preferencesProvider,
                            appComponent.locationProvider, 2));
                    return;
                }
            // Variant 2, paired with GalleryFragment, builds the same AccountProviderFactory as
            // variant 1 but with 0 instead of 2. A change to one branch's arguments does not carry
            // over to the other.
            case 2:
                {
                    viewModelProvider = DoubleCheck.provider(new AccountProviderFactory(appComponent.analyticsTracker,
                            activityComponent.settingsProvider, appComponent.preferencesProvider,
                            appComponent.locationProvider, 0));
                    return;
                }
            // Variant 3, paired with PackagesFragment, makes two ChatDataFactory use cases that
            // share provideH2 and chatSlotY0 and differ only in their integers, 10 and 5. They
            // come first in the ModuleProviderFactory argument list, ahead of the four shared
            // providers and the integer 15.
            case 3:
                {
                    Provider repository = appComponent.provideH2;
                    ChatDataFactory listUseCase = new ChatDataFactory(repository, appComponent.chatSlotY0, 10);
                    ChatDataFactory infoUseCase = new ChatDataFactory(repository, appComponent.chatSlotY0, 5);
                    viewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(listUseCase, infoUseCase,
                            appComponent.analyticsTracker, activityComponent.settingsProvider,
                            appComponent.preferencesProvider, appComponent.locationProvider, 15));
                    return;
                }
            // Variant 4, paired with ProfileDetailsFragment, builds seven use-case objects from
            // the single repository provideH0. PostAdProvidersFactory takes them by position
            // together with activityComponent.paymentsProvider, so reordering its arguments
            // changes what each slot receives.
            case 4:
                {
                    Provider repository = appComponent.provideH0;
                    // The profile-details use cases are Single (26, 27) and Completable (28, 10), so
                    // adsSource is the Single slot and accountSource the Completable one.
                    ChatProviderFactory adsSource = appComponent.chatSlotY0;
                    ChatDataFactory adsUseCase = new ChatDataFactory(repository, adsSource, 26);
                    ChatDataFactory moreAdsUseCase = new ChatDataFactory(repository, adsSource, 27);
                    // chatSlotX0 is read only here, for userInteractor, while the other use cases
                    // in this branch draw on chatSlotY0 or chatModuleFactory.
                    LazyProvider userInteractor = new LazyProvider(repository, appComponent.chatSlotX0, 7);
                    ChatProviderFactory accountSource = appComponent.chatModuleFactory;
                    ChatDataFactory accountUseCase = new ChatDataFactory(repository, accountSource, 28);
                    // settingsUseCase is the only object in this branch built without an integer,
                    // from the repository and adsSource alone.
                    AdInfoProvider settingsUseCase = new AdInfoProvider(repository, adsSource);
                    // accountSource also feeds accountUseCase above. Here it is wrapped by
                    // LazyProvider with its own number.
                    LazyProvider accountInteractor = new LazyProvider(repository, accountSource, 10);
                    viewModelProvider = DoubleCheck.provider(new PostAdProvidersFactory(adsUseCase, moreAdsUseCase,
                            userInteractor, activityComponent.paymentsProvider, accountUseCase, settingsUseCase,
                            accountInteractor, appComponent.analyticsTracker, activityComponent.settingsProvider,
                            appComponent.preferencesProvider, appComponent.locationProvider));
                    return;
                }
            // Variant 5, paired with ShopDetailsFragment, uses ChatFactory rather than
            // ChatDataFactory for all three use cases, over provideS2. detailsUseCase reads
            // chatSlotY0 directly and the follow pair reads the same object through followSource,
            // so all three share one source.
            case 5:
                {
                    Provider repository = appComponent.provideS2;
                    ChatFactory detailsUseCase = new ChatFactory(repository, appComponent.chatSlotY0, 22);
                    ChatProviderFactory followSource = appComponent.chatSlotY0;
                    ChatFactory followUseCase = new ChatFactory(repository, followSource, 24);
                    // Follow and unfollow differ only by their integers, 24 and 23. Swapping them
                    // swaps which use case ChatObjectFactory receives second and which third.
                    ChatFactory unfollowUseCase = new ChatFactory(repository, followSource, 23);
                    viewModelProvider = DoubleCheck.provider(new ChatObjectFactory(detailsUseCase, followUseCase,
                            unfollowUseCase, appComponent.analyticsTracker, activityComponent.settingsProvider,
                            appComponent.preferencesProvider, appComponent.locationProvider, 10));
                    return;
                }
            case 6:
                {
                    // Growth reuses the package repository and the Single source that its status use case takes.
                    ChatDataFactory growthUseCase = new ChatDataFactory(appComponent.provideH2,
                            appComponent.chatSlotY0, 9);
                    // Unlike branches 3 and the default, this ModuleProviderFactory takes a
                    // provider straight from appComponent, provideI4, as its second argument and
                    // has no trailing integer.
                    viewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(growthUseCase,
                            appComponent.provideI4, appComponent.analyticsTracker,
                            activityComponent.settingsProvider, appComponent.preferencesProvider,
                            appComponent.locationProvider));
                    return;
                }
            // Variant 0 and any variant outside 1 to 6 land here. The apply and packages use cases
            // share provideH2 and chatSlotY0 as variant 3's do, and this factory gets 14 where
            // variant 3's gets 15.
            default:
                {
                    Provider repository = appComponent.provideH2;
                    ChatDataFactory applyUseCase = new ChatDataFactory(repository, appComponent.chatSlotY0, 6);
                    ChatDataFactory packagesUseCase = new ChatDataFactory(repository, appComponent.chatSlotY0, 4);
                    viewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(applyUseCase, packagesUseCase,
                            appComponent.analyticsTracker, activityComponent.settingsProvider,
                            appComponent.preferencesProvider, appComponent.locationProvider, 14));
                    return;
                }
        }
    }

    /**
     * Builds a new factory on each call over a five-entry ImmutableMap keyed by view-model class.
     * ImmutableMap.of throws on a repeated key, so the keys must stay distinct. The first four
     * entries are the same in all seven ViewModels methods, and only the last key changes, always
     * paired with viewModelProvider.
     */
    public ViewModelProviderFactory batchApplyViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        BatchApplyViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's variant 1 branch. CertificateChildViewModel maps to the
     * AccountProviderFactory with 2 that variant 1's constructor branch built.
     */
    public ViewModelProviderFactory certificateViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        CertificateChildViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's variant 2 branch. GalleryViewModel maps to the AccountProviderFactory with
     * 0 built for variant 2.
     */
    public ViewModelProviderFactory galleryViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        GalleryViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's variant 3 branch. PackagesViewModel maps to the ModuleProviderFactory built
     * with the integer 15.
     */
    public ViewModelProviderFactory packagesViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        PackagesViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's variant 4 branch. ProfileDetailsViewModel maps to the
     * PostAdProvidersFactory built over provideH0.
     */
    public ViewModelProviderFactory profileDetailsViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        ProfileDetailsViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's variant 5 branch. ShopDetailsViewModel maps to the ChatObjectFactory
     * holding the details, follow and unfollow use cases.
     */
    public ViewModelProviderFactory shopDetailsViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        ShopDetailsViewModel.class,
                        viewModelProvider));
    }

    /**
     * Used by inject's default branch, which variant 6 reaches. ViewsGrowthViewModel maps to the
     * growth factory from constructor case 6.
     */
    public ViewModelProviderFactory growthViewModels() {
        return new ViewModelProviderFactory(
                ImmutableMap.of(
                        LocationSelectViewModel.class,
                        activityComponent.chatDataSource,
                        MainViewModel.class,
                        activityComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        activityComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        subcomponent.analyticsTrackerProvider,
                        ViewsGrowthViewModel.class,
                        viewModelProvider));
    }

    /**
     * Casts instance to this variant's fragment type, so any other type throws ClassCastException
     * before a field is set. Every branch sets the Android injector first, then activityContext,
     * analytics and the two view-model factories. The Packages branch alone also sets a
     * LocationManager.
     */
    @Override
    public final void inject(Object instance) {
        switch (variant) {
            case 0:
                {
                    BatchApplyFragment fragment = (BatchApplyFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    // The activity provider's result is cast to Context, so a result of another
                    // type throws ClassCastException here.
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    // The dispatcher comes from the static AppComponent.createEventDispatcher with
                    // this injector's appComponent passed in, not from a field.
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    // Two separate ViewModelProviderFactory objects are assigned. Both reach the
                    // fragment's view model through the same cached provider, so they hand back
                    // one instance.
                    fragment.viewModelProviderFactory = batchApplyViewModels();
                    fragment.factory = batchApplyViewModels();
                    return;
                }
            case 1:
                {
                    CertificateChildFragment fragment = (CertificateChildFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = certificateViewModels();
                    fragment.factory = certificateViewModels();
                    return;
                }
            case 2:
                {
                    GalleryFragment fragment = (GalleryFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = galleryViewModels();
                    fragment.factory = galleryViewModels();
                    return;
                }
            case 3:
                {
                    PackagesFragment fragment = (PackagesFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    // Held in a local because this branch reads two of the activity's providers,
                    // mainActivityProvider and configDataSourceProvider.
                    MainActivityInjector activity = activityComponent;
                    fragment.activityContext = (Context) activity.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = packagesViewModels();
                    fragment.factory = packagesViewModels();
                    // The config data source provider's result is cast to LocationManager, so a
                    // result of another type throws ClassCastException.
                    fragment.locationManager = (LocationManager) activity.configDataSourceProvider.get();
                    return;
                }
            case 4:
                {
                    ProfileDetailsFragment fragment = (ProfileDetailsFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = profileDetailsViewModels();
                    fragment.factory = profileDetailsViewModels();
                    return;
                }
            case 5:
                {
                    ShopDetailsFragment fragment = (ShopDetailsFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = shopDetailsViewModels();
                    fragment.factory = shopDetailsViewModels();
                    return;
                }
            // Variant 6 and any variant not matched above reach this branch and cast to
            // ViewsGrowthFragment.
            default:
                {
                    ViewsGrowthFragment fragment = (ViewsGrowthFragment) instance;
                    MainFragmentComponent component = subcomponent;
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.getDispatchingAndroidInjectorOfFragment());
                    fragment.activityContext = (Context) activityComponent.mainActivityProvider.get();
                    fragment.analytics = AppComponent.createEventDispatcher(appComponent);
                    component.getDispatchingAndroidInjectorOfFragment();
                    fragment.viewModelProviderFactory = growthViewModels();
                    fragment.factory = growthViewModels();
                    return;
                }
        }
    }
}
