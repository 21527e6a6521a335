/*
 * Injects a MyAdsFragment by combining providers from three parents: the app-level component, the
 * main-activity injector and the main-fragment component. The constructor stores those parents and
 * builds two view-model sources of its own. inject then casts the instance to MyAdsFragment and
 * gives it a dispatching injector built from fragmentInjectorMap. It next fills the fragment's
 * context and analytics fields, and last assigns two view-model factories made by
 * viewModelFactory. fragmentInjectorMap sends every listed screen to a parent's provider, except
 * MyAdsChildFragment, which goes to this injector's own switchingProvider. Across calls, only the
 * final fields set in the constructor are shared, while maps and factories are rebuilt each time
 * they are requested.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.searchable.viewmodel.SearchableViewModel;
import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment;
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment;
import com.lorvotro.presentation.ui.addetails.fragment.location.view.LocationOnMapFragment;
import com.lorvotro.presentation.ui.addetails.fragment.share.ShareDialog;
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment;
import com.lorvotro.presentation.ui.browser.view.WebViewFragment;
import com.lorvotro.presentation.ui.category.level1.view.CategoryLevel1Fragment;
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2BottomSheetDialog;
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment;
import com.lorvotro.presentation.ui.category.level3.view.CategoryLevel3Fragment;
import com.lorvotro.presentation.ui.certificate.fragment.base.view.CertificateFragment;
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment;
import com.lorvotro.presentation.ui.chat.count.ChatUnreadCountViewModel;
import com.lorvotro.presentation.ui.chat.fragment.image.view.ChatImageFragment;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment;
import com.lorvotro.presentation.ui.chat.location.fragment.picker.view.PlacePickerFragment;
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view.LocationSuggestionFragment;
import com.lorvotro.presentation.ui.checkout.view.PaymentCheckoutFragment;
import com.lorvotro.presentation.ui.darkmode.DarkModeSettingBottomSheetDialog;
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment;
import com.lorvotro.presentation.ui.favorite.fragment.view.FavoritesFragment;
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment;
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment;
import com.lorvotro.presentation.ui.growth.view.ViewsGrowthFragment;
import com.lorvotro.presentation.ui.legal.LegalFragment;
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectBottomSheetDialog;
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment;
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragment;
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.log.LogViewActivity;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.main.fragment.view.MainFragment;
import com.lorvotro.presentation.ui.main.viewmodel.MainViewModel;
import com.lorvotro.presentation.ui.myaccount.view.MyAccountFragment;
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment;
import com.lorvotro.presentation.ui.myads.fragment.base.viewmodel.MyAdsViewModel;
import com.lorvotro.presentation.ui.myads.fragment.child.view.MyAdsChildFragment;
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.base.view.MyAdsInfoFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog;
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog;
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment;
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment;
import com.lorvotro.presentation.ui.mypackages.buy.BuyLormeDorFragment;
import com.lorvotro.presentation.ui.mypackages.main.view.MyPackagesFragment;
import com.lorvotro.presentation.ui.mypayments.detail.view.MyPaymentDetailsFragment;
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentsFragment;
import com.lorvotro.presentation.ui.notificationnavigator.fragment.view.NavigatorFragment;
import com.lorvotro.presentation.ui.notifications.fragment.view.NotificationsFragment;
import com.lorvotro.presentation.ui.notifications.service.NotificationProcessor;
import com.lorvotro.presentation.ui.notifications.service.NotificationsService;
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.info.PackageMoreInfoDialog;
import com.lorvotro.presentation.ui.lormedor.batchapply.dialog.view.BatchItemViewDialog;
import com.lorvotro.presentation.ui.lormedor.batchapply.view.BatchApplyFragment;
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment;
import com.lorvotro.presentation.ui.lormedor.purchase.LormeDorOrderDetailBottomSheetDialog;
import com.lorvotro.presentation.ui.bradavel.fragment.main.view.BradaVelFragment;
import com.lorvotro.presentation.ui.bradavel.fragment.terms.view.ZaldeFenTermsAndConditionsFragment;
import com.lorvotro.presentation.ui.player.view.PlayerActivity;
import com.lorvotro.presentation.ui.postad.fragment.gallery.view.PhoneGalleryFragment;
import com.lorvotro.presentation.ui.postad.fragment.main.view.CameraGalleryChooserDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.ImageActionDialog;
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.adlimit.AdLimitFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.fail.view.PostAdFailFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.success.view.PostAdSuccessFragment;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherFragment;
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment;
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragment;
import com.lorvotro.presentation.ui.profile.edit.view.EditProfileFragment;
import com.lorvotro.presentation.ui.rate.view.SubmitRateFragment;
import com.lorvotro.presentation.ui.register.fragment.login.view.LoginFragment;
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragment;
import com.lorvotro.presentation.ui.reportlisting.view.ReportListingFragment;
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment;
import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view.BrandsAndModelsSearchFragment;
import com.lorvotro.presentation.ui.serp.fragment.view.SaveSearchHelperBottomSheetDialog;
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment;
import com.lorvotro.presentation.ui.settings.view.SettingsFragment;
import com.lorvotro.presentation.ui.shops.fragment.details.view.ShopDetailsFragment;
import com.lorvotro.presentation.ui.shops.fragment.serp.view.ShopsSerpFragment;
import com.lorvotro.presentation.ui.support.fragment.contact.view.ContactFragment;
import com.lorvotro.presentation.ui.support.fragment.message.view.MessageFragment;
import com.lorvotro.presentation.ui.update.fragment.view.UpdateFragment;
import com.lorvotro.promotion.api.BradaVelChildFragment;
import com.lorvotro.promotion.api.PromotionFragment;

import app.myads.info.MyAdsInfoFragment2;
import app.nps.usecase.ChatDataFactory;
import app.usecase2.AdInfoProvider;
import app.viewmodel.ViewModelProviderFactory;
import config.usecases.LazyProvider;
import com.lorvotro.presentation.ui.debug.DebugActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements MyAdsFragmentSubcomponent for one set of parents. Every field is public and final and
 * is assigned only in the constructor, so an instance never changes which parents or providers it
 * uses after it is built.
 */
public final class MyAdsFragmentInjector implements MyAdsFragmentSubcomponent {
    /**
     * App-level component. It supplies the activity and service injectors at the head of
     * fragmentInjectorMap and the event dispatcher assigned in inject. It also supplies the raw
     * providers that the constructor feeds into both view-model sources.
     */
    public final AppComponent appComponent;
    /**
     * Main-activity injector. It supplies the activity context, the nine main-screen dialog and
     * fragment injectors in fragmentInjectorMap, and three of the six view-model entries
     * (LocationSelectViewModel, MainViewModel, ChatUnreadCountViewModel).
     */
    public final MainActivityInjector mainProviders;
    /**
     * Built once with a reference to this injector and reused as the value for MyAdsChildFragment
     * in every map that fragmentInjectorMap returns. It is the only map value this subcomponent
     * supplies itself; all others come from a parent.
     */
    public final FragmentInjectorProvider switchingProvider;
    /**
     * Main-fragment component. It supplies most fragment and dialog injectors in the map and the
     * BottomNavigationViewModel entry. It also supplies myPaymentsProvider, which the constructor
     * hands to locationPresenterFactory.
     */
    public final MainFragmentComponent fragmentProviders;
    /**
     * The same object as this once the constructor's first step has run. It is the reference
     * passed to FragmentInjectorProvider.
     */
    public final MyAdsFragmentInjector self;
    /**
     * Raw Provider wrapped in DoubleCheck. It is stored under MyAdsViewModel in every map built by
     * viewModelFactory, so the value it yields is computed once per injector, not once per
     * factory.
     */
    public final Provider viewModelProviders;
    /**
     * One LocationViewModelFactory, built in the constructor and placed as the SearchableViewModel
     * entry in every map that viewModelFactory returns. Because it is the same object each time,
     * any state it holds is shared by all factories handed out.
     */
    public final LocationViewModelFactory locationPresenterFactory;

    /**
     * The constructor reads fields of all three parents while building its own providers, so those
     * parent fields must already be set when it runs. A null parent fails with
     * NullPointerException at its first field read. Field values are copied into the new providers
     * at construction, so reassigning a parent field later would not reach them.
     */
    public MyAdsFragmentInjector(AppComponent injector, MainActivityInjector providers,
                          MainFragmentComponent fragmentProviders) {
        // Must come before the switchingProvider line; otherwise FragmentInjectorProvider would
        // receive null instead of this injector.
        this.self = this;
        // The parents are stored before any provider is built. fragmentInjectorMap and
        // viewModelFactory read them through these fields on every call, while the rest of the
        // constructor uses the parameters directly.
        this.appComponent = injector;
        this.mainProviders = providers;
        this.fragmentProviders = fragmentProviders;
        // Created once here rather than per call, so repeated calls to fragmentInjectorMap all map
        // MyAdsChildFragment to this same provider object.
        this.switchingProvider = new FragmentInjectorProvider(self, 7);
        // DoubleCheck wraps the factory so it is evaluated at most once per MyAdsFragmentInjector,
        // with thread-safe lazy initialization. Every ViewModelProviderFactory built by viewModelFactory
        // therefore shares one MyAdsViewModel provider result. The trailing integer arguments here
        // and below are passed through as given.
        viewModelProviders = DoubleCheck.provider(new ModuleProviderFactory(
                new AdInfoProvider(injector.provideH0, injector.chatSlotY0),
                new ChatDataFactory(injector.provideH2, injector.chatSlotY0, 9), injector.analyticsTracker, providers.settingsProvider,
                injector.preferencesProvider, injector.locationProvider, 12));
        // Unlike viewModelProviders, this is not wrapped in DoubleCheck; the factory object itself
        // becomes the map value. The payments provider is cast to raw Provider before being
        // passed. Two LazyProvider instances are created, both over provideH0, one paired with
        // chatModuleFactory and the other with chatSlotY0.
        locationPresenterFactory = new LocationViewModelFactory((Provider) providers.paymentsProvider,
                fragmentProviders.myPaymentsProvider, new LazyProvider(injector.provideH0, injector.chatModuleFactory, 9),
                new LazyProvider(injector.provideH0, injector.chatSlotY0, 6),
                injector.analyticsTracker, providers.settingsProvider,
                injector.preferencesProvider, injector.locationProvider, 2);
    }

    /**
     * Builds a new ImmutableMap on each call. Each key is the class to inject and each value is
     * the provider of that class's injector factory. The 95 entries come from four sources: 7
     * activities and services from appComponent, 9 screens from mainProviders, 78 from
     * fragmentProviders, and MyAdsChildFragment from switchingProvider. Adding a screen means
     * adding one put here. A class listed twice makes build throw IllegalArgumentException.
     */
    public final ImmutableMap fragmentInjectorMap() {
        // The raw Builder cast lets put accept any key and value types without generic checks. The
        // expected size of 95 matches the current entry count, but Guava treats it only as a
        // capacity hint, so a mismatch costs a resize rather than an error.
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(95))
                .put(MainActivity.class, appComponent.mainActivityInjector)
                .put(DebugActivity.class, appComponent.activityBindingInjector)
                .put(LogViewActivity.class, appComponent.logViewActivityInjector)
                .put(PlayerActivity.class, appComponent.playerInjector)
                .put(ActiveService.class, appComponent.activeServiceInjector)
                .put(NotificationProcessor.class, appComponent.notificationsPanelInjector)
                .put(NotificationsService.class, appComponent.notificationsInjector)

                .put(MainFragment.class, mainProviders.mainFragmentFactory)
                .put(InfoDialog.class, mainProviders.infoDialogFactory)
                .put(ComponentDialog.class, mainProviders.widgetFactory)
                .put(UpdateFragment.class, mainProviders.updateFragmentFactory)
                .put(LoginFragment.class, mainProviders.loginFragmentFactory)
                .put(NavigatorFragment.class, mainProviders.navigatorFragmentFactory)
                .put(VerifyFragment.class, mainProviders.verifyFragmentFactory)
                .put(CameraGalleryChooserDialog.class, mainProviders.cameraDialogFactory)
                .put(ImageActionDialog.class, mainProviders.postAdDialogFactory)
                .put(MyAdsInfoFragment2.class, fragmentProviders.sampleBottomSheetInjectorProvider)

                .put(AdsFragment.class, fragmentProviders.adsFragmentInjectorProvider)
                .put(SerpFragment.class, fragmentProviders.serpFragmentInjectorProvider)
                .put(CategoryLevel1Fragment.class, fragmentProviders.categoryLevel1InjectorProvider)
                .put(CategoryLevel2Fragment.class, fragmentProviders.categoryLevel2InjectorProvider)
                .put(CategoryLevel3Fragment.class, fragmentProviders.categoryLevel3InjectorProvider)
                .put(AdDetailsFragment.class, fragmentProviders.adDetailsInjectorProvider)
                .put(LocationOnMapFragment.class, fragmentProviders.locationOnMapInjectorProvider)
                .put(DistrictSelectFragment.class, fragmentProviders.districtSelectInjectorProvider)
                .put(ProvinceSelectFragment.class, fragmentProviders.provinceSelectInjectorProvider)
                .put(CitySelectFragment.class, fragmentProviders.citySelectInjectorProvider)
                .put(FilterFragment.class, fragmentProviders.filterInjectorProvider)
                .put(BrandsAndModelsSearchFragment.class, fragmentProviders.brandsAndModelsSearchInjectorProvider)
                .put(ReportListingFragment.class, fragmentProviders.reportListingInjectorProvider)
                .put(ShopDetailsFragment.class, fragmentProviders.shopDetailsInjectorProvider)
                .put(ShopsSerpFragment.class, fragmentProviders.shopsSerpInjectorProvider)
                .put(GalleryFragment.class, fragmentProviders.galleryInjectorProvider)
                .put(EditProfileFragment.class, fragmentProviders.editProfileInjectorProvider)
                .put(LegalFragment.class, fragmentProviders.legalInjectorProvider)
                .put(MyPaymentsFragment.class, fragmentProviders.myPaymentsInjectorProvider)
                .put(MyPaymentDetailsFragment.class, fragmentProviders.myPaymentDetailsInjectorProvider)
                .put(MyAdsFragment.class, fragmentProviders.myAdsInjectorProvider)
                .put(MyAdsInfoFragment.class, fragmentProviders.myAdsInfoInjectorProvider)
                .put(ContactFragment.class, fragmentProviders.contactInjectorProvider)
                .put(MessageFragment.class, fragmentProviders.messageInjectorProvider)
                .put(MyAccountFragment.class, fragmentProviders.myAccountInjectorProvider)
                .put(SettingsFragment.class, fragmentProviders.settingsInjectorProvider)
                .put(DranoLinFragment.class, fragmentProviders.dranoLinInjectorProvider)
                .put(NotificationsFragment.class, fragmentProviders.notificationsInjectorProvider)
                .put(CommentReplyFragment.class, fragmentProviders.commentReplyInjectorProvider)
                .put(ProfileDetailsFragment.class, fragmentProviders.profileDetailsInjectorProvider)
                .put(PostAdSuccessFragment.class, fragmentProviders.postAdSuccessInjectorProvider)
                .put(AdLimitFragment.class, fragmentProviders.adLimitInjectorProvider)
                .put(DeleteAdFragment.class, fragmentProviders.deleteAdInjectorProvider)
                .put(MyChatsFragment.class, fragmentProviders.myChatsInjectorProvider)
                .put(ChatFragment.class, fragmentProviders.chatInjectorProvider)
                .put(PlacePickerFragment.class, fragmentProviders.placePickerInjectorProvider)
                .put(ChatImageFragment.class, fragmentProviders.chatImageInjectorProvider)
                .put(PhoneGalleryFragment.class, fragmentProviders.phoneGalleryInjectorProvider)
                .put(FormFragment.class, fragmentProviders.formInjectorProvider)
                .put(ChatBlockFragment.class, fragmentProviders.chatBlockInjectorProvider)
                .put(DarkModeSettingBottomSheetDialog.class, fragmentProviders.darkModeSettingInjectorProvider)
                .put(CarVerificationBottomSheetDialog.class, fragmentProviders.myAdsVerifyInjectorProvider)
                .put(NpsDialog.class, fragmentProviders.npsDialogInjectorProvider)
                .put(SubmitRateFragment.class, fragmentProviders.submitRateInjectorProvider)
                .put(PostAdFragment.class, fragmentProviders.postAdInjectorProvider)
                .put(PostAdSwitcherFragment.class, fragmentProviders.postAdSwitcherInjectorProvider)
                .put(PostListingFragment.class, fragmentProviders.postListingInjectorProvider)
                .put(PromotionFragment.class, fragmentProviders.promotionInjectorProvider)
                .put(PostAdFailFragment.class, fragmentProviders.postAdFailInjectorProvider)
                .put(SecureActivationDialog.class, fragmentProviders.secureActivationInjectorProvider)
                .put(WebViewFragment.class, fragmentProviders.webViewInjectorProvider)
                .put(BradaVelFragment.class, fragmentProviders.bradaVelInjectorProvider)
                .put(BradaVelChildFragment.class, fragmentProviders.bradaVelChildInjectorProvider)
                .put(ViewsGrowthFragment.class, fragmentProviders.viewsGrowthInjectorProvider)
                .put(PackagesFragment.class, fragmentProviders.onlinePackagesInjectorProvider)
                .put(ZaldeFenTermsAndConditionsFragment.class, fragmentProviders.zaldeFenTermsInjectorProvider)
                .put(FavoritesFragment.class, fragmentProviders.favoritesInjectorProvider)
                .put(FavoriteAdsFragment.class, fragmentProviders.favoriteAdsInjectorProvider)
                .put(SavedSearchFragment.class, fragmentProviders.savedSearchInjectorProvider)
                .put(LocationSuggestionFragment.class, fragmentProviders.locationSuggestionInjectorProvider)
                .put(CertificateFragment.class, fragmentProviders.certificateInjectorProvider)
                .put(CertificateChildFragment.class, fragmentProviders.certificateChildInjectorProvider)
                .put(NoChatServiceDialogFragment.class, fragmentProviders.noChatServiceInjectorProvider)
                .put(FeedbackPanelInfoBottomSheetDialog.class, fragmentProviders.feedbackPanelInjectorProvider)
                .put(MyPackagesFragment.class, fragmentProviders.myPackagesInjectorProvider)
                .put(BuyLormeDorFragment.class, fragmentProviders.buyLormeDorInjectorProvider)
                .put(LormeDorOrderDetailBottomSheetDialog.class, fragmentProviders.lormeDorOrderInjectorProvider)
                .put(BottomSheetListDialog.class, fragmentProviders.zaldeFenInfoInjectorProvider)
                .put(PackageInfoBottomSheetDialog.class, fragmentProviders.packageInfoInjectorProvider)
                .put(SaveSearchHelperBottomSheetDialog.class, fragmentProviders.saveSearchHelperInjectorProvider)
                .put(CitySelectBottomSheetDialog.class, fragmentProviders.citySelectSheetInjectorProvider)
                .put(CategoryLevel2BottomSheetDialog.class, fragmentProviders.categoryLevel2SheetInjectorProvider)
                .put(BatchApplyFragment.class, fragmentProviders.batchApplyInjectorProvider)
                .put(PackageMoreInfoDialog.class, fragmentProviders.packageMoreInfoInjectorProvider)
                .put(BatchItemViewDialog.class, fragmentProviders.batchApplyViewInjectorProvider)
                .put(PaymentCheckoutFragment.class, fragmentProviders.paymentCheckoutInjectorProvider)
                .put(ShareDialog.class, fragmentProviders.shareInjectorProvider)
                .put(MyAdsChildFragment.class, switchingProvider)
                .build();
    }

    /**
     * Returns a new ViewModelProviderFactory and a new map on each call, so callers never share a factory
     * instance. The expected size of 6 matches the six entries below. Only the MyAdsViewModel
     * entry is cached per injector.
     */
    public final ViewModelProviderFactory viewModelFactory() {
        // Allocates both the map and the factory on each call, but the values are the same
        // provider objects every time, so any state lives in those providers and not in the
        // factory. For example, the two calls in inject yield two factories whose MyAdsViewModel
        // entries are both viewModelProviders and whose SearchableViewModel entries are both
        // locationPresenterFactory.
        return new ViewModelProviderFactory(
                ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6))
                        .put(LocationSelectViewModel.class, mainProviders.chatDataSource)
                        .put(MainViewModel.class, mainProviders.postAdDataSource)
                        .put(ChatUnreadCountViewModel.class, mainProviders.chatViewModelFactory)
                        .put(BottomNavigationViewModel.class, fragmentProviders.analyticsTrackerProvider)
                        .put(MyAdsViewModel.class, viewModelProviders)
                        .put(SearchableViewModel.class, locationPresenterFactory)
                        .build());
    }

    /**
     * Accepts Object but casts to MyAdsFragment at every assignment, so any other type fails with
     * ClassCastException before the first field is set. Steps run in order: android injector,
     * activity context, analytics, then the two view-model factories. viewModelFactory is called
     * twice, so viewModelProviderFactory and factory end up as different objects backed by the
     * same providers.
     */
    @Override
    public final void inject(Object instance) {
        // The second map passed to DispatchingAndroidInjector is the one keyed by class name; it
        // is empty here, so child injection depends only on fragmentInjectorMap. Under
        // dagger.android, asking it to inject a class with no entry throws
        // IllegalArgumentException. The activity context comes from mainActivityProvider.get() at
        // injection time and is cast to Context. Analytics is obtained from
        // AppComponent.createEventDispatcher, given this injector's app component.
        DaggerFragment_MembersInjector.injectAndroidInjector((MyAdsFragment) instance, DispatchingAndroidInjector_Factory.
                newInstance((fragmentInjectorMap()), ImmutableMap.of()));
        ((MyAdsFragment) instance).activityContext = (Context) mainProviders.mainActivityProvider.get();
        ((MyAdsFragment) instance).analytics = AppComponent.createEventDispatcher(appComponent);
        // The injector built here is created and discarded.
        DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), ImmutableMap.of());
        ((MyAdsFragment) instance).viewModelProviderFactory = viewModelFactory();
        ((MyAdsFragment) instance).factory = viewModelFactory();
    }
}
