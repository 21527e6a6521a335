/*
 * Wires dependencies into a MyPackagesFragment using three parent components plus a few providers
 * of its own. The constructor stores the parents and creates two SwitchingProviders that point
 * back at this instance. It then builds one cached provider around MultiCaseFactory. On inject,
 * the fragment receives a DispatchingAndroidInjector built from getInjectorMap, the main activity
 * as its Context, an event dispatcher, and view-model factories from getViewModelFactory. Both
 * maps are rebuilt on every call rather than stored, so each build reads the parent components'
 * provider fields as they stand at that moment.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.lorvotro.presentation.ui.debug.DebugActivity;
import app.myads.info.MyAdsInfoFragment2;
import app.nps.usecase.ChatDataFactory;
import app.viewmodel.ViewModelProviderFactory;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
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
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.base.view.MyAdsInfoFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.view.FeedbackPanelInfoBottomSheetDialog;
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog;
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment;
import com.lorvotro.presentation.ui.mychats.view.noservice.NoChatServiceDialogFragment;
import com.lorvotro.presentation.ui.mypackages.active.view.MyActivePackagesFragment;
import com.lorvotro.presentation.ui.mypackages.buy.BuyLormeDorFragment;
import com.lorvotro.presentation.ui.mypackages.deactive.view.MyDeactivePackagesFragment;
import com.lorvotro.presentation.ui.mypackages.main.view.MyPackagesFragment;
import com.lorvotro.presentation.ui.mypackages.main.viewmodel.MyPackagesViewModel;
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

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The single entry point from FragmentSubcomponent is inject(Object). Callers must pass a
 * MyPackagesFragment, because inject casts without a check and any other type throws
 * ClassCastException.
 */
public final class MainFragmentComponent2 implements FragmentSubcomponent {

    /**
     * Lets the SwitchingProviders created in the constructor call back into this component. Field
     * initializers run before the constructor body, so this value is already set when those
     * providers are built.
     */
    public final MainFragmentComponent2 selfComponent = this;

    /**
     * Supplies most of the fragment and dialog injectors in getInjectorMap. It also supplies the
     * analytics tracker provider used for BottomNavigationViewModel.
     */
    public final MainFragmentComponent fragmentsComponent;

    /**
     * Provides the activity and service injectors and the inputs for ChatDataFactory and
     * MultiCaseFactory. It is also the argument passed to createEventDispatcher during inject.
     */
    public final AppComponent appComponent;

    /**
     * Supplies the main activity provider used as the fragment's Context, the main-screen fragment
     * and dialog injectors, and three of the view-model providers. It also provides the settings
     * provider passed to MultiCaseFactory.
     */
    public final MainActivityInjector mainFragmentsComponent;

    /**
     * Raw Provider that is null until initialize assigns it, after which getViewModelFactory reads
     * it for MyPackagesViewModel. It is not final, so any later assignment changes what every
     * subsequently built factory uses.
     */
    public Provider addDetailsDataSourceProvider;

    /**
     * The three parents must be stored before initialize runs, because initialize reads
     * appComponent and mainFragmentsComponent. Passing null for either makes construction fail
     * with NullPointerException.
     */
    public MainFragmentComponent2(
            AppComponent appComponent,
            MainActivityInjector mainFragmentsComponent,
            MainFragmentComponent fragmentsComponent
    ) {
        this.appComponent = appComponent;
        this.mainFragmentsComponent = mainFragmentsComponent;
        this.fragmentsComponent = fragmentsComponent;
        // These two providers are the only injector entries in getInjectorMap that come from this
        // component rather than a parent. Each receives this component and its own id, 0 or 1.
        activePackagesInjector = new SwitchingProvider(selfComponent, 0);
        deactivePackagesInjector = new SwitchingProvider(selfComponent, 1);
        initialize();
    }

    /**
     * Suppresses the unchecked warnings from assigning the untyped Provider below.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck.provider caches its result: the first get() asks the wrapped
        // MultiCaseFactory once, and every later get() on this provider returns that same object.
        // As a result, every view-model factory from this component shares one instance. The
        // ChatDataFactory is built from two app-level providers and the constant 9.
        // MultiCaseFactory takes it together with the analytics, settings, preferences and
        // location providers and a further 9.
        addDetailsDataSourceProvider = DoubleCheck
                .provider(new MultiCaseFactory(
                        new ChatDataFactory(appComponent.provideH2, appComponent.chatSlotY0, 9),
                        appComponent.analyticsTracker, mainFragmentsComponent.settingsProvider, appComponent.preferencesProvider, appComponent.locationProvider, 9));
    }

    /**
     * Builds a fresh class-to-injector map on each call with no caching, so every inject call pays
     * for the whole build again.
     */
    @SuppressWarnings("unchecked")
    public final ImmutableMap
    getInjectorMap() {
        // The 96 is only a capacity hint, and a wrong value would still build. It matches the
        // entries below: 7 from appComponent, 9 from mainFragmentsComponent, 78 from
        // fragmentsComponent and the 2 local SwitchingProviders. Adding a class that is already a
        // key makes build throw IllegalArgumentException. A null provider makes put throw
        // NullPointerException. Either mistake breaks every inject call.
        return ImmutableMap.builderWithExpectedSize(
                96)
                .put(MainActivity.class, appComponent.mainActivityInjector)
                .put(DebugActivity.class, appComponent.activityBindingInjector)
                .put(LogViewActivity.class, appComponent.logViewActivityInjector)
                .put(PlayerActivity.class, appComponent.playerInjector)
                .put(ActiveService.class, appComponent.activeServiceInjector)
                .put(NotificationProcessor.class, appComponent.notificationsPanelInjector)
                .put(NotificationsService.class, appComponent.notificationsInjector)
                .put(MainFragment.class, mainFragmentsComponent.mainFragmentFactory)
                .put(InfoDialog.class, mainFragmentsComponent.infoDialogFactory)
                .put(ComponentDialog.class, mainFragmentsComponent.widgetFactory).put(
                        UpdateFragment.class,
                        mainFragmentsComponent.updateFragmentFactory)
                .put(LoginFragment.class, mainFragmentsComponent.loginFragmentFactory)
                .put(NavigatorFragment.class,
                        mainFragmentsComponent.navigatorFragmentFactory)
                .put(VerifyFragment.class, mainFragmentsComponent.verifyFragmentFactory)
                .put(CameraGalleryChooserDialog.class,
                        mainFragmentsComponent.cameraDialogFactory)
                .put(ImageActionDialog.class,
                        mainFragmentsComponent.postAdDialogFactory)

                .put(MyAdsInfoFragment2.class, fragmentsComponent.sampleBottomSheetInjectorProvider)
                .put(AdsFragment.class, fragmentsComponent.adsFragmentInjectorProvider)
                .put(SerpFragment.class, fragmentsComponent.serpFragmentInjectorProvider)
                .put(CategoryLevel1Fragment.class,
                        fragmentsComponent.categoryLevel1InjectorProvider)
                .put(CategoryLevel2Fragment.class,
                        fragmentsComponent.categoryLevel2InjectorProvider)
                .put(CategoryLevel3Fragment.class,
                        fragmentsComponent.categoryLevel3InjectorProvider)
                .put(AdDetailsFragment.class, fragmentsComponent.adDetailsInjectorProvider)
                .put(LocationOnMapFragment.class,
                        fragmentsComponent.locationOnMapInjectorProvider)
                .put(DistrictSelectFragment.class,
                        fragmentsComponent.districtSelectInjectorProvider)
                .put(ProvinceSelectFragment.class,
                        fragmentsComponent.provinceSelectInjectorProvider)
                .put(CitySelectFragment.class, fragmentsComponent.citySelectInjectorProvider)
                .put(FilterFragment.class, fragmentsComponent.filterInjectorProvider)
                .put(BrandsAndModelsSearchFragment.class,
                        fragmentsComponent.brandsAndModelsSearchInjectorProvider)
                .put(ReportListingFragment.class,
                        fragmentsComponent.reportListingInjectorProvider)
                .put(ShopDetailsFragment.class, fragmentsComponent.shopDetailsInjectorProvider)
                .put(ShopsSerpFragment.class, fragmentsComponent.shopsSerpInjectorProvider)
                .put(GalleryFragment.class, fragmentsComponent.galleryInjectorProvider)
                .put(EditProfileFragment.class, fragmentsComponent.editProfileInjectorProvider)
                .put(LegalFragment.class, fragmentsComponent.legalInjectorProvider)
                .put(MyPaymentsFragment.class, fragmentsComponent.myPaymentsInjectorProvider)
                .put(MyPaymentDetailsFragment.class,
                        fragmentsComponent.myPaymentDetailsInjectorProvider)
                .put(MyAdsFragment.class, fragmentsComponent.myAdsInjectorProvider)
                .put(MyAdsInfoFragment.class, fragmentsComponent.myAdsInfoInjectorProvider)
                .put(ContactFragment.class, fragmentsComponent.contactInjectorProvider)
                .put(MessageFragment.class, fragmentsComponent.messageInjectorProvider)
                .put(MyAccountFragment.class, fragmentsComponent.myAccountInjectorProvider)
                .put(SettingsFragment.class, fragmentsComponent.settingsInjectorProvider)
                .put(DranoLinFragment.class,
                        fragmentsComponent.dranoLinInjectorProvider)
                .put(NotificationsFragment.class,
                        fragmentsComponent.notificationsInjectorProvider)
                .put(CommentReplyFragment.class, fragmentsComponent.commentReplyInjectorProvider)
                .put(ProfileDetailsFragment.class,
                        fragmentsComponent.profileDetailsInjectorProvider)
                .put(PostAdSuccessFragment.class,
                        fragmentsComponent.postAdSuccessInjectorProvider)
                .put(AdLimitFragment.class, fragmentsComponent.adLimitInjectorProvider)
                .put(DeleteAdFragment.class, fragmentsComponent.deleteAdInjectorProvider)
                .put(MyChatsFragment.class, fragmentsComponent.myChatsInjectorProvider)
                .put(ChatFragment.class, fragmentsComponent.chatInjectorProvider)
                .put(PlacePickerFragment.class, fragmentsComponent.placePickerInjectorProvider)
                .put(ChatImageFragment.class, fragmentsComponent.chatImageInjectorProvider)
                .put(PhoneGalleryFragment.class, fragmentsComponent.phoneGalleryInjectorProvider)
                .put(FormFragment.class, fragmentsComponent.formInjectorProvider)
                .put(ChatBlockFragment.class, fragmentsComponent.chatBlockInjectorProvider)
                .put(DarkModeSettingBottomSheetDialog.class,
                        fragmentsComponent.darkModeSettingInjectorProvider)
                .put(CarVerificationBottomSheetDialog.class,
                        fragmentsComponent.myAdsVerifyInjectorProvider)
                .put(NpsDialog.class, fragmentsComponent.npsDialogInjectorProvider)
                .put(SubmitRateFragment.class, fragmentsComponent.submitRateInjectorProvider)
                .put(PostAdFragment.class, fragmentsComponent.postAdInjectorProvider)
                .put(PostAdSwitcherFragment.class,
                        fragmentsComponent.postAdSwitcherInjectorProvider)
                .put(PostListingFragment.class, fragmentsComponent.postListingInjectorProvider)
                .put(PromotionFragment.class, fragmentsComponent.promotionInjectorProvider)
                .put(PostAdFailFragment.class, fragmentsComponent.postAdFailInjectorProvider)
                .put(SecureActivationDialog.class,
                        fragmentsComponent.secureActivationInjectorProvider)
                .put(WebViewFragment.class, fragmentsComponent.webViewInjectorProvider)
                .put(BradaVelFragment.class, fragmentsComponent.bradaVelInjectorProvider)
                .put(BradaVelChildFragment.class,
                        fragmentsComponent.bradaVelChildInjectorProvider)
                .put(ViewsGrowthFragment.class, fragmentsComponent.viewsGrowthInjectorProvider)
                .put(PackagesFragment.class, fragmentsComponent.onlinePackagesInjectorProvider)
                .put(ZaldeFenTermsAndConditionsFragment.class,
                        fragmentsComponent.zaldeFenTermsInjectorProvider)
                .put(FavoritesFragment.class, fragmentsComponent.favoritesInjectorProvider)
                .put(FavoriteAdsFragment.class, fragmentsComponent.favoriteAdsInjectorProvider)
                .put(SavedSearchFragment.class, fragmentsComponent.savedSearchInjectorProvider)
                .put(LocationSuggestionFragment.class,
                        fragmentsComponent.locationSuggestionInjectorProvider)
                .put(CertificateFragment.class, fragmentsComponent.certificateInjectorProvider)
                .put(CertificateChildFragment.class,
                        fragmentsComponent.certificateChildInjectorProvider)
                .put(NoChatServiceDialogFragment.class,
                        fragmentsComponent.noChatServiceInjectorProvider)
                .put(FeedbackPanelInfoBottomSheetDialog.class,
                        fragmentsComponent.feedbackPanelInjectorProvider)
                .put(MyPackagesFragment.class, fragmentsComponent.myPackagesInjectorProvider)
                .put(BuyLormeDorFragment.class,
                        fragmentsComponent.buyLormeDorInjectorProvider)
                .put(LormeDorOrderDetailBottomSheetDialog.class,
                        fragmentsComponent.lormeDorOrderInjectorProvider)
                .put(BottomSheetListDialog.class,
                        fragmentsComponent.zaldeFenInfoInjectorProvider)
                .put(PackageInfoBottomSheetDialog.class,
                        fragmentsComponent.packageInfoInjectorProvider)
                .put(SaveSearchHelperBottomSheetDialog.class,
                        fragmentsComponent.saveSearchHelperInjectorProvider)
                .put(CitySelectBottomSheetDialog.class,
                        fragmentsComponent.citySelectSheetInjectorProvider)
                .put(CategoryLevel2BottomSheetDialog.class,
                        fragmentsComponent.categoryLevel2SheetInjectorProvider)
                .put(BatchApplyFragment.class, fragmentsComponent.batchApplyInjectorProvider)
                .put(PackageMoreInfoDialog.class,
                        fragmentsComponent.packageMoreInfoInjectorProvider)
                .put(BatchItemViewDialog.class,
                        fragmentsComponent.batchApplyViewInjectorProvider)
                .put(PaymentCheckoutFragment.class,
                        fragmentsComponent.paymentCheckoutInjectorProvider)
                .put(ShareDialog.class, fragmentsComponent.shareInjectorProvider)
                .put(MyActivePackagesFragment.class, activePackagesInjector)
                .put(MyDeactivePackagesFragment.class, deactivePackagesInjector)
                .build();
    }

    /**
     * Fills the fragment's fields in a fixed order: the Android injector, the activity context,
     * analytics, and then the two view-model factories. Each field is overwritten even if already
     * set, so calling inject twice replaces them all.
     */
    @Override
    public final void inject(Object o) {
        // The cast is unchecked, so o must be a MyPackagesFragment. A null value passes the cast
        // and then fails when the first field is written.
        MyPackagesFragment instance = (MyPackagesFragment) o;
        // The dispatching injector gets the class-keyed map and an empty string-keyed map. Child
        // fragments of this fragment can therefore be resolved only by class lookup against the 96
        // entries.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), ImmutableMap.of()));
        // get() is called on every inject and its result is cast to Context. If the provider
        // yields something that is not a Context, the cast throws ClassCastException.
        instance.activityContext = (Context) mainFragmentsComponent.mainActivityProvider.get();
        // Obtained through the static createEventDispatcher helper, with the app component as its
        // argument, on every injection.
        instance.analytics = AppComponent.createEventDispatcher(appComponent);
        // A second injector is built here but its result is not kept.
        DispatchingAndroidInjector_Factory.newInstance(getInjectorMap(), ImmutableMap.of());
        // Each call to getViewModelFactory() builds a new ViewModelProviderFactory. The two fields
        // therefore hold separate instances backed by the same providers, including the one cached
        // MultiCaseFactory provider.
        instance.viewModelProviderFactory = getViewModelFactory();
        instance.factory = getViewModelFactory();
    }

    /**
     * Returns a new ViewModelProviderFactory keyed by five view-model classes. Every call builds a
     * new map and factory, but the provider objects placed inside are the same ones each time.
     */
    public final ViewModelProviderFactory getViewModelFactory() {
        // ImmutableMap.of rejects null keys and values with NullPointerException. So this must run
        // after initialize has set addDetailsDataSourceProvider, and every parent provider field
        // read here must be non-null. It also rejects repeated keys, so adding a pair for a class
        // already listed throws IllegalArgumentException.
        return new ViewModelProviderFactory(ImmutableMap
                .of(
                        LocationSelectViewModel.class,
                        this.mainFragmentsComponent.chatDataSource,
                        MainViewModel.class,
                        this.mainFragmentsComponent.postAdDataSource,
                        ChatUnreadCountViewModel.class,
                        this.mainFragmentsComponent.chatViewModelFactory,
                        BottomNavigationViewModel.class,
                        this.fragmentsComponent.analyticsTrackerProvider,
                        MyPackagesViewModel.class,
                        this.addDetailsDataSourceProvider));
    }

    /**
     * Final and assigned once in the constructor with id 0. getInjectorMap publishes it as the
     * injector for MyActivePackagesFragment.
     */
    public final SwitchingProvider activePackagesInjector;

    /**
     * Final and assigned once in the constructor with id 1. getInjectorMap publishes it as the
     * injector for MyDeactivePackagesFragment.
     */
    public final SwitchingProvider deactivePackagesInjector;
}
