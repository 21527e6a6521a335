/*
 * Performs members injection for MyAdsInfoFragment on top of three parent components: the app, the
 * main activity and the main fragment. inject casts its argument and gives the fragment a
 * dispatching injector built from a class-to-factory map. It then fills the fragment's activity
 * context, analytics dispatcher and two view model factory fields. The map gathers the parents'
 * activity, service, fragment and dialog factories plus one local factory for
 * MyAdsInfoChildFragment. The map and the view model factories are rebuilt on every call from
 * parent fields read at that moment; only the view model provider and the child factory are
 * created once, in the constructor.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.widget.components.ComponentDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog;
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
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel;
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildFragment;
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
import com.lorvotro.data.datasource.addetails.MultiCaseFactory;
import app.location.usecase.MyAdsProvider;
import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;
import com.lorvotro.presentation.ui.debug.DebugActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The parent component references are kept rather than copied. Any parent field that is still null
 * when inject runs makes the Guava map builders throw NullPointerException, because ImmutableMap
 * rejects null keys and values.
 */
public final class MyAdsInfoSubcomponent implements MyAdsInfoFragmentSubcomponent {
    /**
     * App-level component, the source of the activity and service injectors in the map, the
     * analytics dispatcher and most inputs of viewModelProvider.
     */
    public final AppComponent appComponent;
    /**
     * Main activity component, which supplies nine map entries, three view model providers, the
     * settings provider and the activity context.
     */
    public final MainActivityInjector mainActivityComponent;
    /**
     * Main fragment component, which supplies 78 map entries and the BottomNavigationViewModel
     * provider.
     */
    public final MainFragmentComponent mainFragmentComponent;
    /**
     * Factory registered for MyAdsInfoChildFragment in the injector map, which makes this
     * subcomponent the parent used to inject that child fragment. It is built with switch id 8,
     * whose handling lies inside FragmentInjectorProvider.
     */
    public final FragmentInjectorProvider myAdsChildFactoryProvider;
    /**
     * Wrapped by DoubleCheck, so the underlying MultiCaseFactory is asked only once and its first
     * result is cached. Every get, including those made through either view model factory field,
     * returns that same object for the lifetime of this subcomponent.
     */
    public final Provider viewModelProvider;
    /**
     * Refers to this same instance; it is assigned during field initialisation, before the
     * constructor body runs.
     */
    public final MyAdsInfoSubcomponent self = this;

    /**
     * Reads the provider fields it needs from the app and activity components at construction
     * time. A later reassignment of those parent fields is not seen by viewModelProvider, unlike
     * the map entries, which are read again on every inject.
     */
    public MyAdsInfoSubcomponent(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent) {
        this.appComponent = lorvotroDaggerComponent;
        this.mainActivityComponent = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        // The subcomponent passed in here does not yet have viewModelProvider assigned, since that
        // happens on the next line.
        this.myAdsChildFactoryProvider = new FragmentInjectorProvider(this, 8);
        // Built once from three app-level providers and the activity's settings provider; the
        // inner MyAdsProvider takes two more app-level providers. The trailing integer arguments
        // are passed unchanged to MultiCaseFactory and MyAdsProvider, whose handling of them lies
        // in those classes.
        this.viewModelProvider = DoubleCheck.provider(new MultiCaseFactory(new MyAdsProvider(lorvotroDaggerComponent.provideJ2B, lorvotroDaggerComponent.chatSlotY0, 7), lorvotroDaggerComponent.analyticsTracker, mainActivityInjector.settingsProvider, lorvotroDaggerComponent.preferencesProvider, lorvotroDaggerComponent.locationProvider, 7));
    }

    /**
     * Returns a new map on each call with 95 entries: 7 activity and service injectors from the
     * app component, 9 factories from the main activity component, 78 from the main fragment
     * component and the local child factory. The 95 passed to builderWithExpectedSize only sizes
     * the builder, so a wrong count does not change the result, but it should track the entry
     * count when entries are added or removed.
     */
    public final ImmutableMap buildFragmentInjectorMap() {
        // build throws IllegalArgumentException if the same class is put twice, so a fragment
        // already bound through a parent must not be added again here. Entry order follows the
        // component hierarchy, from the app level down to this subcomponent's own child factory.
        return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(95)).put(MainActivity.class, this.appComponent.mainActivityInjector).put(DebugActivity.class, this.appComponent.activityBindingInjector).put(LogViewActivity.class, this.appComponent.logViewActivityInjector).put(PlayerActivity.class, this.appComponent.playerInjector).put(ActiveService.class, this.appComponent.activeServiceInjector).put(NotificationProcessor.class, this.appComponent.notificationsPanelInjector).put(NotificationsService.class, this.appComponent.notificationsInjector).put(MainFragment.class, this.mainActivityComponent.mainFragmentFactory).put(InfoDialog.class, this.mainActivityComponent.infoDialogFactory).put(ComponentDialog.class, this.mainActivityComponent.widgetFactory).put(UpdateFragment.class, this.mainActivityComponent.updateFragmentFactory).put(LoginFragment.class, this.mainActivityComponent.loginFragmentFactory).put(NavigatorFragment.class, this.mainActivityComponent.navigatorFragmentFactory).put(VerifyFragment.class, this.mainActivityComponent.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, this.mainActivityComponent.cameraDialogFactory).put(ImageActionDialog.class, this.mainActivityComponent.postAdDialogFactory).put(MyAdsInfoFragment2.class, this.mainFragmentComponent.sampleBottomSheetInjectorProvider).put(AdsFragment.class, this.mainFragmentComponent.adsFragmentInjectorProvider).put(SerpFragment.class, this.mainFragmentComponent.serpFragmentInjectorProvider).put(CategoryLevel1Fragment.class, this.mainFragmentComponent.categoryLevel1InjectorProvider).put(CategoryLevel2Fragment.class, this.mainFragmentComponent.categoryLevel2InjectorProvider).put(CategoryLevel3Fragment.class, this.mainFragmentComponent.categoryLevel3InjectorProvider).put(AdDetailsFragment.class, this.mainFragmentComponent.adDetailsInjectorProvider).put(LocationOnMapFragment.class, this.mainFragmentComponent.locationOnMapInjectorProvider).put(DistrictSelectFragment.class, this.mainFragmentComponent.districtSelectInjectorProvider).put(ProvinceSelectFragment.class, this.mainFragmentComponent.provinceSelectInjectorProvider).put(CitySelectFragment.class, this.mainFragmentComponent.citySelectInjectorProvider).put(FilterFragment.class, this.mainFragmentComponent.filterInjectorProvider).put(BrandsAndModelsSearchFragment.class, this.mainFragmentComponent.brandsAndModelsSearchInjectorProvider).put(ReportListingFragment.class, this.mainFragmentComponent.reportListingInjectorProvider).put(ShopDetailsFragment.class, this.mainFragmentComponent.shopDetailsInjectorProvider).put(ShopsSerpFragment.class, this.mainFragmentComponent.shopsSerpInjectorProvider).put(GalleryFragment.class, this.mainFragmentComponent.galleryInjectorProvider).put(EditProfileFragment.class, this.mainFragmentComponent.editProfileInjectorProvider).put(LegalFragment.class, this.mainFragmentComponent.legalInjectorProvider).put(MyPaymentsFragment.class, this.mainFragmentComponent.myPaymentsInjectorProvider).put(MyPaymentDetailsFragment.class, this.mainFragmentComponent.myPaymentDetailsInjectorProvider).put(MyAdsFragment.class, this.mainFragmentComponent.myAdsInjectorProvider).put(MyAdsInfoFragment.class, this.mainFragmentComponent.myAdsInfoInjectorProvider).put(ContactFragment.class, this.mainFragmentComponent.contactInjectorProvider).put(MessageFragment.class, this.mainFragmentComponent.messageInjectorProvider).put(MyAccountFragment.class, this.mainFragmentComponent.myAccountInjectorProvider).put(SettingsFragment.class, this.mainFragmentComponent.settingsInjectorProvider).put(DranoLinFragment.class, this.mainFragmentComponent.dranoLinInjectorProvider).put(NotificationsFragment.class, this.mainFragmentComponent.notificationsInjectorProvider).put(CommentReplyFragment.class, this.mainFragmentComponent.commentReplyInjectorProvider).put(ProfileDetailsFragment.class, this.mainFragmentComponent.profileDetailsInjectorProvider).put(PostAdSuccessFragment.class, this.mainFragmentComponent.postAdSuccessInjectorProvider).put(AdLimitFragment.class, this.mainFragmentComponent.adLimitInjectorProvider).put(DeleteAdFragment.class, this.mainFragmentComponent.deleteAdInjectorProvider).put(MyChatsFragment.class, this.mainFragmentComponent.myChatsInjectorProvider).put(ChatFragment.class, this.mainFragmentComponent.chatInjectorProvider).put(PlacePickerFragment.class, this.mainFragmentComponent.placePickerInjectorProvider).put(ChatImageFragment.class, this.mainFragmentComponent.chatImageInjectorProvider).put(PhoneGalleryFragment.class, this.mainFragmentComponent.phoneGalleryInjectorProvider).put(FormFragment.class, this.mainFragmentComponent.formInjectorProvider).put(ChatBlockFragment.class, this.mainFragmentComponent.chatBlockInjectorProvider).put(DarkModeSettingBottomSheetDialog.class, this.mainFragmentComponent.darkModeSettingInjectorProvider).put(CarVerificationBottomSheetDialog.class, this.mainFragmentComponent.myAdsVerifyInjectorProvider).put(NpsDialog.class, this.mainFragmentComponent.npsDialogInjectorProvider).put(SubmitRateFragment.class, this.mainFragmentComponent.submitRateInjectorProvider).put(PostAdFragment.class, this.mainFragmentComponent.postAdInjectorProvider).put(PostAdSwitcherFragment.class, this.mainFragmentComponent.postAdSwitcherInjectorProvider).put(PostListingFragment.class, this.mainFragmentComponent.postListingInjectorProvider).put(PromotionFragment.class, this.mainFragmentComponent.promotionInjectorProvider).put(PostAdFailFragment.class, this.mainFragmentComponent.postAdFailInjectorProvider).put(SecureActivationDialog.class, this.mainFragmentComponent.secureActivationInjectorProvider).put(WebViewFragment.class, this.mainFragmentComponent.webViewInjectorProvider).put(BradaVelFragment.class, this.mainFragmentComponent.bradaVelInjectorProvider).put(BradaVelChildFragment.class, this.mainFragmentComponent.bradaVelChildInjectorProvider).put(ViewsGrowthFragment.class, this.mainFragmentComponent.viewsGrowthInjectorProvider).put(PackagesFragment.class, this.mainFragmentComponent.onlinePackagesInjectorProvider).put(ZaldeFenTermsAndConditionsFragment.class, this.mainFragmentComponent.zaldeFenTermsInjectorProvider).put(FavoritesFragment.class, this.mainFragmentComponent.favoritesInjectorProvider).put(FavoriteAdsFragment.class, this.mainFragmentComponent.favoriteAdsInjectorProvider).put(SavedSearchFragment.class, this.mainFragmentComponent.savedSearchInjectorProvider).put(LocationSuggestionFragment.class, this.mainFragmentComponent.locationSuggestionInjectorProvider).put(CertificateFragment.class, this.mainFragmentComponent.certificateInjectorProvider).put(CertificateChildFragment.class, this.mainFragmentComponent.certificateChildInjectorProvider).put(NoChatServiceDialogFragment.class, this.mainFragmentComponent.noChatServiceInjectorProvider).put(FeedbackPanelInfoBottomSheetDialog.class, this.mainFragmentComponent.feedbackPanelInjectorProvider).put(MyPackagesFragment.class, this.mainFragmentComponent.myPackagesInjectorProvider).put(BuyLormeDorFragment.class, this.mainFragmentComponent.buyLormeDorInjectorProvider).put(LormeDorOrderDetailBottomSheetDialog.class, this.mainFragmentComponent.lormeDorOrderInjectorProvider).put(BottomSheetListDialog.class, this.mainFragmentComponent.zaldeFenInfoInjectorProvider).put(PackageInfoBottomSheetDialog.class, this.mainFragmentComponent.packageInfoInjectorProvider).put(SaveSearchHelperBottomSheetDialog.class, this.mainFragmentComponent.saveSearchHelperInjectorProvider).put(CitySelectBottomSheetDialog.class, this.mainFragmentComponent.citySelectSheetInjectorProvider).put(CategoryLevel2BottomSheetDialog.class, this.mainFragmentComponent.categoryLevel2SheetInjectorProvider).put(BatchApplyFragment.class, this.mainFragmentComponent.batchApplyInjectorProvider).put(PackageMoreInfoDialog.class, this.mainFragmentComponent.packageMoreInfoInjectorProvider).put(BatchItemViewDialog.class, this.mainFragmentComponent.batchApplyViewInjectorProvider).put(PaymentCheckoutFragment.class, this.mainFragmentComponent.paymentCheckoutInjectorProvider).put(ShareDialog.class, this.mainFragmentComponent.shareInjectorProvider).put(MyAdsInfoChildFragment.class, this.myAdsChildFactoryProvider).build();
    }

    /**
     * Each call wraps a fresh five-entry map from view model class to provider.
     * LocationSelectViewModel, MainViewModel and ChatUnreadCountViewModel resolve through main
     * activity providers, BottomNavigationViewModel through the main fragment component, and
     * MyAdsInfoViewModel through the cached local provider. A view model class that should be
     * served here needs its own entry in this map.
     */
    public final ViewModelProviderFactory buildViewModelFactory() {
        // ImmutableMap.of throws IllegalArgumentException on a repeated key and
        // NullPointerException on a null provider.
        return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.mainActivityComponent.chatDataSource, MainViewModel.class, this.mainActivityComponent.postAdDataSource, ChatUnreadCountViewModel.class, this.mainActivityComponent.chatViewModelFactory, BottomNavigationViewModel.class, this.mainFragmentComponent.analyticsTrackerProvider, MyAdsInfoViewModel.class, this.viewModelProvider));
    }

    /**
     * Expects the MyAdsInfoFragment being injected. Steps run in a fixed order: child injector
     * first, then context, analytics and view model factories. Each call builds the injector map
     * twice and the view model factory twice.
     */
    @Override
    public final void inject(Object obj) {
        // Any other type throws ClassCastException here, before any field is set.
        MyAdsInfoFragment myAdsInfoFragment = (MyAdsInfoFragment) obj;
        // The fragment's own dispatching injector, used for the classes in the map. The empty
        // second map means no factories are keyed by class name string.
        DaggerFragment_MembersInjector.injectAndroidInjector(myAdsInfoFragment, DispatchingAndroidInjector_Factory.newInstance(buildFragmentInjectorMap(), ImmutableMap.of()));
        // The main activity component's provider yields the value, which is cast to Context, so
        // that provider must produce a Context subtype or injection fails with ClassCastException.
        myAdsInfoFragment.activityContext = (Context) this.mainActivityComponent.mainActivityProvider.get();
        // Analytics is obtained through a static helper on AppComponent that takes the component
        // instance rather than through a provider field.
        myAdsInfoFragment.analytics = AppComponent.createEventDispatcher(this.appComponent);
        // The injector built here is not used.
        DispatchingAndroidInjector_Factory.newInstance(buildFragmentInjectorMap(), ImmutableMap.of());
        // Both factory fields get their own ViewModelProviderFactory instance. Both are backed by the
        // same providers, so they resolve view models the same way.
        myAdsInfoFragment.viewModelProviderFactory = buildViewModelFactory();
        // Because viewModelProvider is DoubleCheck-cached, this second factory hands out the very
        // same object for MyAdsInfoViewModel as the first one.
        myAdsInfoFragment.factory = buildViewModelFactory();
    }
}
