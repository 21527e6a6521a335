/*
 * Builds and holds the dependency graph for one MainFragment and hands the fragment its
 * dependencies. The constructor stores the application and activity-level components and then
 * calls initialize, which creates one provider field per injectable fragment or dialog plus a
 * small chain of memoized providers. getMapOfClassOfAndProviderOfFactoryOf joins those providers
 * with entries from the two parent components into a class-to-injector map, and that map backs
 * every DispatchingAndroidInjector this class returns. inject fills the MainFragment's fields from
 * that injector, the activity provider, the application component and two freshly built view model
 * factories. Because the map reads fields that initialize sets, the map and the injectors are only
 * usable after construction finishes.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.debug.DebugActivity;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.repository.DataProviderFactory;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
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

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import config.usecases.LazyProvider;

import javax.inject.Provider;

import app.myads.info.MyAdsInfoFragment2;

import app.viewmodel.ViewModelProviderFactory;

/**
 * Sits below MainActivityInjector, which itself sits below AppComponent, and can read fields from
 * both. The fragment and dialog injectors it declares are reachable through the map it builds,
 * alongside the injectors it borrows from those two components.
 */
public final class MainFragmentComponent implements MainFragmentSubcomponent {
  /**
   * Source of the activity and service injector entries in the map, and of the preferences store
   * and event dispatcher used by inject.
   */
  public final AppComponent applicationComponent;

  /**
   * Source of the MainFragment, dialog and login-flow injector entries, the activity instance, and
   * three of the four view model providers.
   */
  public final MainActivityInjector parentComponent;

  /**
   * Java runs field initializers before the constructor body, so self already equals this when
   * initialize passes it to every provider constructor.
   */
  public final MainFragmentComponent self = this;

  /**
   * Registered in the map under MyAdsInfoFragment2, not under a bottom sheet class, and built with
   * ServiceProvider argument 10.
   */
  public ServiceProvider sampleBottomSheetInjectorProvider;

  public ServiceProvider adsFragmentInjectorProvider;

  public ModProvider serpFragmentInjectorProvider;

  public ModProvider categoryLevel1InjectorProvider;

  public ModProvider categoryLevel2InjectorProvider;

  public SessionProvider categoryLevel3InjectorProvider;

  public SessionProvider adDetailsInjectorProvider;

  public SessionProvider locationOnMapInjectorProvider;

  public SessionProvider districtSelectInjectorProvider;

  public ServiceProvider provinceSelectInjectorProvider;

  public ServiceProvider citySelectInjectorProvider;

  public ServiceProvider filterInjectorProvider;

  public ServiceProvider brandsAndModelsSearchInjectorProvider;

  public ServiceProvider reportListingInjectorProvider;

  public ServiceProvider shopDetailsInjectorProvider;

  public ServiceProvider shopsSerpInjectorProvider;

  public ServiceProvider galleryInjectorProvider;

  public ServiceProvider editProfileInjectorProvider;

  public ServiceProvider legalInjectorProvider;

  public ServiceProvider myPaymentsInjectorProvider;

  public ServiceProvider myPaymentDetailsInjectorProvider;

  public ServiceProvider myAdsInjectorProvider;

  public ServiceProvider myAdsInfoInjectorProvider;

  public ServiceProvider contactInjectorProvider;

  public ServiceProvider messageInjectorProvider;

  public ServiceProvider myAccountInjectorProvider;

  public ServiceProvider settingsInjectorProvider;

  public ServiceProvider dranoLinInjectorProvider;

  public ServiceProvider notificationsInjectorProvider;

  public ServiceProvider commentReplyInjectorProvider;

  public ServiceProvider profileDetailsInjectorProvider;

  public ServiceProvider postAdSuccessInjectorProvider;

  public ServiceProvider adLimitInjectorProvider;

  public ServiceProvider deleteAdInjectorProvider;

  public ServiceProvider myChatsInjectorProvider;

  public ServiceProvider chatInjectorProvider;

  public ServiceProvider placePickerInjectorProvider;

  public ModProvider chatImageInjectorProvider;

  public ModProvider phoneGalleryInjectorProvider;

  public ModProvider formInjectorProvider;

  public ModProvider chatBlockInjectorProvider;

  public ModProvider darkModeSettingInjectorProvider;

  public ModProvider myAdsVerifyInjectorProvider;

  public ModProvider npsDialogInjectorProvider;

  public ModProvider submitRateInjectorProvider;

  public ModProvider postAdInjectorProvider;

  public ModProvider postAdSwitcherInjectorProvider;

  public ModProvider postListingInjectorProvider;

  public ModProvider promotionInjectorProvider;

  public ModProvider postAdFailInjectorProvider;

  public ModProvider secureActivationInjectorProvider;

  public ModProvider webViewInjectorProvider;

  public ModProvider bradaVelInjectorProvider;

  public ModProvider bradaVelChildInjectorProvider;

  public ModProvider viewsGrowthInjectorProvider;

  public ModProvider onlinePackagesInjectorProvider;

  public ModProvider zaldeFenTermsInjectorProvider;

  public ModProvider favoritesInjectorProvider;

  public ModProvider favoriteAdsInjectorProvider;

  public ModProvider savedSearchInjectorProvider;

  public ModProvider locationSuggestionInjectorProvider;

  public ModProvider certificateInjectorProvider;

  public ModProvider certificateChildInjectorProvider;

  public ModProvider noChatServiceInjectorProvider;

  public SessionProvider feedbackPanelInjectorProvider;

  public SessionProvider myPackagesInjectorProvider;

  public SessionProvider buyLormeDorInjectorProvider;

  public SessionProvider lormeDorOrderInjectorProvider;

  public SessionProvider zaldeFenInfoInjectorProvider;

  public SessionProvider packageInfoInjectorProvider;

  public SessionProvider saveSearchHelperInjectorProvider;

  public SessionProvider citySelectSheetInjectorProvider;

  public SessionProvider categoryLevel2SheetInjectorProvider;

  public SessionProvider batchApplyInjectorProvider;

  public SessionProvider packageMoreInfoInjectorProvider;

  public SessionProvider batchApplyViewInjectorProvider;

  public SessionProvider paymentCheckoutInjectorProvider;

  public SessionProvider shareInjectorProvider;

  /**
   * Built once in initialize and, in the code here, read only as one of the inputs to
   * analyticsTrackerProvider.
   */
  public DependencyFactory myPaymentsProvider;

  /**
   * Memoized, so every ViewModelProviderFactory built by getViewModelFactory receives the same
   * provider object for BottomNavigationViewModel.
   */
  public Provider analyticsTrackerProvider;

  /**
   * Wraps the MainFragment passed to the constructor; it is the root of the fragmentProvider,
   * repositoryProvider and preferencesProvider chain.
   */
  public dagger.internal.Factory fragmentInstanceFactory;

  /**
   * get() always yields the MainFragment this component was created for.
   */
  public Provider fragmentProvider;

  /**
   * Memoized; the first get() builds the DataProviderFactory result from the fragment, and later
   * calls return that same object.
   */
  public Provider repositoryProvider;

  /**
   * This is the component's own preferences provider and is separate from
   * applicationComponent.preferencesProvider, which is the one inject reads.
   */
  public Provider preferencesProvider;

  /**
   * One component serves one MainFragment instance; mainFragmentParam becomes the value behind
   * fragmentInstanceFactory and fragmentProvider.
   */
  public MainFragmentComponent(AppComponent applicationCom, MainActivityInjector parentCom,
      MainFragment mainFragmentParam) {
    // Both parent references must be stored before initialize runs, since initialize reads fields
    // from each of them; calling initialize first would throw a NullPointerException on those
    // reads.
    this.applicationComponent = applicationCom;
    this.parentComponent = parentCom;

    // After this returns every provider field is non-null, which the map builder and
    // ImmutableMap.of in getViewModelFactory both require.
    initialize(mainFragmentParam);
  }

  /**
   * Builds a new map on every call, so each inject call assembles all 94 entries again. Guava's
   * builder put rejects a null key or value with a NullPointerException, so calling this before
   * initialize fails on the first unset provider. The expected size is 7 application-level
   * entries, plus 9 from the parent component, plus 30 ServiceProvider, 30 ModProvider and 18
   * SessionProvider fields, giving 7 + 9 + 78 = 94. Adding or removing an entry changes that
   * count.
   */
  public final ImmutableMap getMapOfClassOfAndProviderOfFactoryOf() {
    // Keys come from three sources in order: seven activity and service entries from the
    // application component, nine fragment and dialog entries from the parent, then this
    // component's own fields. Guava's build throws IllegalArgumentException on a duplicate key, so
    // each class may be registered only once across all three sources.
    return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(94)).put(MainActivity.class, applicationComponent.mainActivityInjector).put(DebugActivity.class, applicationComponent.activityBindingInjector).put(LogViewActivity.class, applicationComponent.logViewActivityInjector).put(PlayerActivity.class, applicationComponent.playerInjector).put(ActiveService.class, applicationComponent.activeServiceInjector).put(NotificationProcessor.class, applicationComponent.notificationsPanelInjector).put(NotificationsService.class, applicationComponent.notificationsInjector).put(MainFragment.class, parentComponent.mainFragmentFactory).put(InfoDialog.class, parentComponent.infoDialogFactory).put(ComponentDialog.class, parentComponent.widgetFactory).put(UpdateFragment.class, parentComponent.updateFragmentFactory).put(LoginFragment.class, parentComponent.loginFragmentFactory).put(NavigatorFragment.class, parentComponent.navigatorFragmentFactory).put(VerifyFragment.class, parentComponent.verifyFragmentFactory).put(CameraGalleryChooserDialog.class, parentComponent.cameraDialogFactory).put(ImageActionDialog.class, parentComponent.postAdDialogFactory).put(MyAdsInfoFragment2.class, sampleBottomSheetInjectorProvider).put(AdsFragment.class, adsFragmentInjectorProvider).put(SerpFragment.class, serpFragmentInjectorProvider).put(CategoryLevel1Fragment.class, categoryLevel1InjectorProvider).put(CategoryLevel2Fragment.class, categoryLevel2InjectorProvider).put(CategoryLevel3Fragment.class, categoryLevel3InjectorProvider).put(AdDetailsFragment.class, adDetailsInjectorProvider).put(LocationOnMapFragment.class, locationOnMapInjectorProvider).put(DistrictSelectFragment.class, districtSelectInjectorProvider).put(ProvinceSelectFragment.class, provinceSelectInjectorProvider).put(CitySelectFragment.class, citySelectInjectorProvider).put(FilterFragment.class, filterInjectorProvider).put(BrandsAndModelsSearchFragment.class, brandsAndModelsSearchInjectorProvider).put(ReportListingFragment.class, reportListingInjectorProvider).put(ShopDetailsFragment.class, shopDetailsInjectorProvider).put(ShopsSerpFragment.class, shopsSerpInjectorProvider).put(GalleryFragment.class, galleryInjectorProvider).put(EditProfileFragment.class, editProfileInjectorProvider).put(LegalFragment.class, legalInjectorProvider).put(MyPaymentsFragment.class, myPaymentsInjectorProvider).put(MyPaymentDetailsFragment.class, myPaymentDetailsInjectorProvider).put(MyAdsFragment.class, myAdsInjectorProvider).put(MyAdsInfoFragment.class, myAdsInfoInjectorProvider).put(ContactFragment.class, contactInjectorProvider).put(MessageFragment.class, messageInjectorProvider).put(MyAccountFragment.class, myAccountInjectorProvider).put(SettingsFragment.class, settingsInjectorProvider).put(DranoLinFragment.class, dranoLinInjectorProvider).put(NotificationsFragment.class, notificationsInjectorProvider).put(CommentReplyFragment.class, commentReplyInjectorProvider).put(ProfileDetailsFragment.class, profileDetailsInjectorProvider).put(PostAdSuccessFragment.class, postAdSuccessInjectorProvider).put(AdLimitFragment.class, adLimitInjectorProvider).put(DeleteAdFragment.class, deleteAdInjectorProvider).put(MyChatsFragment.class, myChatsInjectorProvider).put(ChatFragment.class, chatInjectorProvider).put(PlacePickerFragment.class, placePickerInjectorProvider).put(ChatImageFragment.class, chatImageInjectorProvider).put(PhoneGalleryFragment.class, phoneGalleryInjectorProvider).put(FormFragment.class, formInjectorProvider).put(ChatBlockFragment.class, chatBlockInjectorProvider).put(DarkModeSettingBottomSheetDialog.class, darkModeSettingInjectorProvider).put(CarVerificationBottomSheetDialog.class, myAdsVerifyInjectorProvider).put(NpsDialog.class, npsDialogInjectorProvider).put(SubmitRateFragment.class, submitRateInjectorProvider).put(PostAdFragment.class, postAdInjectorProvider).put(PostAdSwitcherFragment.class, postAdSwitcherInjectorProvider).put(PostListingFragment.class, postListingInjectorProvider).put(PromotionFragment.class, promotionInjectorProvider).put(PostAdFailFragment.class, postAdFailInjectorProvider).put(SecureActivationDialog.class, secureActivationInjectorProvider).put(WebViewFragment.class, webViewInjectorProvider).put(BradaVelFragment.class, bradaVelInjectorProvider).put(BradaVelChildFragment.class, bradaVelChildInjectorProvider).put(ViewsGrowthFragment.class, viewsGrowthInjectorProvider).put(PackagesFragment.class, onlinePackagesInjectorProvider).put(ZaldeFenTermsAndConditionsFragment.class, zaldeFenTermsInjectorProvider).put(FavoritesFragment.class, favoritesInjectorProvider).put(FavoriteAdsFragment.class, favoriteAdsInjectorProvider).put(SavedSearchFragment.class, savedSearchInjectorProvider).put(LocationSuggestionFragment.class, locationSuggestionInjectorProvider).put(CertificateFragment.class, certificateInjectorProvider).put(CertificateChildFragment.class, certificateChildInjectorProvider).put(NoChatServiceDialogFragment.class, noChatServiceInjectorProvider).put(FeedbackPanelInfoBottomSheetDialog.class, feedbackPanelInjectorProvider).put(MyPackagesFragment.class, myPackagesInjectorProvider).put(BuyLormeDorFragment.class, buyLormeDorInjectorProvider).put(LormeDorOrderDetailBottomSheetDialog.class, lormeDorOrderInjectorProvider).put(BottomSheetListDialog.class, zaldeFenInfoInjectorProvider).put(PackageInfoBottomSheetDialog.class, packageInfoInjectorProvider).put(SaveSearchHelperBottomSheetDialog.class, saveSearchHelperInjectorProvider).put(CitySelectBottomSheetDialog.class, citySelectSheetInjectorProvider).put(CategoryLevel2BottomSheetDialog.class, categoryLevel2SheetInjectorProvider).put(BatchApplyFragment.class, batchApplyInjectorProvider).put(PackageMoreInfoDialog.class, packageMoreInfoInjectorProvider).put(BatchItemViewDialog.class, batchApplyViewInjectorProvider).put(PaymentCheckoutFragment.class, paymentCheckoutInjectorProvider).put(ShareDialog.class, shareInjectorProvider).build();
  }

  /**
   * Each call creates a new ViewModelProviderFactory over a new four-entry map, so two calls never
   * return the same object.
   */
  public final ViewModelProviderFactory getViewModelFactory() {
    // ImmutableMap.of takes exactly these four key/value pairs and throws on a null value or a
    // repeated key. Three providers come from the parent component; only the
    // BottomNavigationViewModel entry uses this component's memoized analyticsTrackerProvider.
    return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, parentComponent.chatDataSource, MainViewModel.class, parentComponent.postAdDataSource, ChatUnreadCountViewModel.class, parentComponent.chatViewModelFactory, BottomNavigationViewModel.class, analyticsTrackerProvider));
  }

  @Override
  public final void inject(Object instance) {
    // inject accepts Object, so passing anything other than a MainFragment fails here with a
    // ClassCastException before any field is set.
    MainFragment mainFragment = (MainFragment) instance;
    // Dagger's members injector stores this dispatching injector on the fragment, so child
    // fragments and dialogs that ask the fragment for an injector are resolved through the
    // 94-entry map built for this call.
    DaggerFragment_MembersInjector.injectAndroidInjector(mainFragment, getDispatchingAndroidInjectorOfFragment());
    // The parent's activity provider is read on each inject and its result is cast to Context, so
    // a non-Context value would raise a ClassCastException here.
    mainFragment.activityContext = (Context) parentComponent.mainActivityProvider.get();
    // The event dispatcher comes from a static helper on AppComponent and not from a field on this
    // component.
    mainFragment.analytics = AppComponent.createEventDispatcher(applicationComponent);
    // built, but the result is not stored anywhere
    getDispatchingAndroidInjectorOfActivity();
    // getViewModelFactory is called twice, so viewModelProviderFactory and factory hold two
    // separate ViewModelProviderFactory objects. They are built from the same four providers.
    mainFragment.viewModelProviderFactory = getViewModelFactory();
    mainFragment.factory = getViewModelFactory();
    // Reads applicationComponent.preferencesProvider, not this component's own preferencesProvider
    // field built at the end of initialize, and casts the result to PreferencesStore.
    mainFragment.preferencesHelper = (PreferencesStore) applicationComponent.preferencesProvider.get();
  }

  /**
   * Each call runs getMapOfClassOfAndProviderOfFactoryOf again and wraps the new map in a new
   * DispatchingAndroidInjector. The empty second map means no injector is looked up by class-name
   * string, only by class key.
   */
  public final DispatchingAndroidInjector getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Built from the same class-keyed map and the same empty string-keyed map as the fragment
   * variant, so the two injectors resolve exactly the same keys.
   */
  public final DispatchingAndroidInjector getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Called once, from the constructor. Order matters within it: myPaymentsProvider must exist
   * before analyticsTrackerProvider, and fragmentInstanceFactory, fragmentProvider,
   * repositoryProvider and preferencesProvider must be built in that sequence, because each takes
   * the one before it as an argument and would otherwise receive null.
   */
  private void initialize(final MainFragment mainFragmentParam) {
    // The int argument is passed through unchanged. Within each provider class every number used
    // here appears exactly once: ServiceProvider uses 0–29, ModProvider uses 0–29 and
    // SessionProvider uses 0–17. The same number may appear in two different classes, for example
    // ServiceProvider 2 and ModProvider 2. Reusing a number within one class would give two map
    // keys providers built with the same argument.
    this.sampleBottomSheetInjectorProvider = new ServiceProvider(self, 10);
    // Together with the line above, this takes ServiceProvider arguments 10 and 21, which is why
    // the sequential block below goes 0–9, 11–20, 22–29 and skips those two numbers.
    this.adsFragmentInjectorProvider = new ServiceProvider(self, 21);
    // The three ModProvider fields here take 2, 13 and 24, so the ModProvider block further down
    // runs 0–1, 3–12, 14–23, 25–29.
    this.serpFragmentInjectorProvider = new ModProvider(self, 2);
    this.categoryLevel1InjectorProvider = new ModProvider(self, 13);
    this.categoryLevel2InjectorProvider = new ModProvider(self, 24);
    // The four SessionProvider fields here take 5, 15, 16 and 17, leaving 0–4 and 6–14 for the
    // SessionProvider block at the end of the list.
    this.categoryLevel3InjectorProvider = new SessionProvider(self, 5);
    this.adDetailsInjectorProvider = new SessionProvider(self, 15);
    this.locationOnMapInjectorProvider = new SessionProvider(self, 16);
    this.districtSelectInjectorProvider = new SessionProvider(self, 17);
    // From here the ServiceProvider numbers rise by one per field; 10 and 21 are skipped because
    // they are already used above.
    this.provinceSelectInjectorProvider = new ServiceProvider(self, 0);
    this.citySelectInjectorProvider = new ServiceProvider(self, 1);
    this.filterInjectorProvider = new ServiceProvider(self, 2);
    this.brandsAndModelsSearchInjectorProvider = new ServiceProvider(self, 3);
    this.reportListingInjectorProvider = new ServiceProvider(self, 4);
    this.shopDetailsInjectorProvider = new ServiceProvider(self, 5);
    this.shopsSerpInjectorProvider = new ServiceProvider(self, 6);
    this.galleryInjectorProvider = new ServiceProvider(self, 7);
    this.editProfileInjectorProvider = new ServiceProvider(self, 8);
    this.legalInjectorProvider = new ServiceProvider(self, 9);
    this.myPaymentsInjectorProvider = new ServiceProvider(self, 11);
    this.myPaymentDetailsInjectorProvider = new ServiceProvider(self, 12);
    this.myAdsInjectorProvider = new ServiceProvider(self, 13);
    this.myAdsInfoInjectorProvider = new ServiceProvider(self, 14);
    this.contactInjectorProvider = new ServiceProvider(self, 15);
    this.messageInjectorProvider = new ServiceProvider(self, 16);
    this.myAccountInjectorProvider = new ServiceProvider(self, 17);
    this.settingsInjectorProvider = new ServiceProvider(self, 18);
    this.dranoLinInjectorProvider = new ServiceProvider(self, 19);
    this.notificationsInjectorProvider = new ServiceProvider(self, 20);
    this.commentReplyInjectorProvider = new ServiceProvider(self, 22);
    this.profileDetailsInjectorProvider = new ServiceProvider(self, 23);
    this.postAdSuccessInjectorProvider = new ServiceProvider(self, 24);
    this.adLimitInjectorProvider = new ServiceProvider(self, 25);
    this.deleteAdInjectorProvider = new ServiceProvider(self, 26);
    this.myChatsInjectorProvider = new ServiceProvider(self, 27);
    this.chatInjectorProvider = new ServiceProvider(self, 28);
    this.placePickerInjectorProvider = new ServiceProvider(self, 29);
    // ModProvider numbering restarts at 0; the gaps at 2, 13 and 24 belong to the serp and
    // category level 1 and level 2 providers assigned earlier.
    this.chatImageInjectorProvider = new ModProvider(self, 0);
    this.phoneGalleryInjectorProvider = new ModProvider(self, 1);
    this.formInjectorProvider = new ModProvider(self, 3);
    this.chatBlockInjectorProvider = new ModProvider(self, 4);
    this.darkModeSettingInjectorProvider = new ModProvider(self, 5);
    this.myAdsVerifyInjectorProvider = new ModProvider(self, 6);
    this.npsDialogInjectorProvider = new ModProvider(self, 7);
    this.submitRateInjectorProvider = new ModProvider(self, 8);
    this.postAdInjectorProvider = new ModProvider(self, 9);
    this.postAdSwitcherInjectorProvider = new ModProvider(self, 10);
    this.postListingInjectorProvider = new ModProvider(self, 11);
    this.promotionInjectorProvider = new ModProvider(self, 12);
    this.postAdFailInjectorProvider = new ModProvider(self, 14);
    this.secureActivationInjectorProvider = new ModProvider(self, 15);
    this.webViewInjectorProvider = new ModProvider(self, 16);
    this.bradaVelInjectorProvider = new ModProvider(self, 17);
    this.bradaVelChildInjectorProvider = new ModProvider(self, 18);
    this.viewsGrowthInjectorProvider = new ModProvider(self, 19);
    this.onlinePackagesInjectorProvider = new ModProvider(self, 20);
    this.zaldeFenTermsInjectorProvider = new ModProvider(self, 21);
    this.favoritesInjectorProvider = new ModProvider(self, 22);
    this.favoriteAdsInjectorProvider = new ModProvider(self, 23);
    this.savedSearchInjectorProvider = new ModProvider(self, 25);
    this.locationSuggestionInjectorProvider = new ModProvider(self, 26);
    this.certificateInjectorProvider = new ModProvider(self, 27);
    this.certificateChildInjectorProvider = new ModProvider(self, 28);
    this.noChatServiceInjectorProvider = new ModProvider(self, 29);
    // SessionProvider numbering restarts at 0 and skips 5, which categoryLevel3InjectorProvider
    // already holds; 15 to 17 were also taken earlier.
    this.feedbackPanelInjectorProvider = new SessionProvider(self, 0);
    this.myPackagesInjectorProvider = new SessionProvider(self, 1);
    this.buyLormeDorInjectorProvider = new SessionProvider(self, 2);
    this.lormeDorOrderInjectorProvider = new SessionProvider(self, 3);
    this.zaldeFenInfoInjectorProvider = new SessionProvider(self, 4);
    this.packageInfoInjectorProvider = new SessionProvider(self, 6);
    this.saveSearchHelperInjectorProvider = new SessionProvider(self, 7);
    this.citySelectSheetInjectorProvider = new SessionProvider(self, 8);
    this.categoryLevel2SheetInjectorProvider = new SessionProvider(self, 9);
    this.batchApplyInjectorProvider = new SessionProvider(self, 10);
    this.packageMoreInfoInjectorProvider = new SessionProvider(self, 11);
    this.batchApplyViewInjectorProvider = new SessionProvider(self, 12);
    this.paymentCheckoutInjectorProvider = new SessionProvider(self, 13);
    this.shareInjectorProvider = new SessionProvider(self, 14);
    // Built from two application-level providers and the constant 3, and not wrapped in
    // DoubleCheck.
    this.myPaymentsProvider = new DependencyFactory(applicationComponent.searchRepositoryProvider, applicationComponent.chatSlotX0, 3);
    // DoubleCheck memoizes the first get() in a thread-safe way. Every ViewModelProviderFactory from
    // getViewModelFactory therefore shares one BottomNavigationViewModel provider result for the
    // life of this component.
    this.analyticsTrackerProvider = DoubleCheck.provider(new ModuleProviderFactory(parentComponent.paymentsProvider, myPaymentsProvider, applicationComponent.analyticsTracker, parentComponent.settingsProvider, applicationComponent.preferencesProvider, applicationComponent.locationProvider));
    // InstanceFactory.create rejects a null instance, so constructing this component with a null
    // MainFragment fails here with a NullPointerException.
    this.fragmentInstanceFactory = InstanceFactory.create(mainFragmentParam);
    // Wrapping the instance factory in DoubleCheck keeps every provider in this chain under the
    // same memoized Provider type.
    this.fragmentProvider = DoubleCheck.provider(fragmentInstanceFactory);
    // Depends on fragmentProvider, so it can only be created after the two lines above; the
    // constant 16 is passed straight to DataProviderFactory.
    this.repositoryProvider = DoubleCheck.provider(new DataProviderFactory(fragmentProvider, 16));
    // The last link in the chain; it needs repositoryProvider from the previous line and the
    // parent's activity provider, and its first result is cached for the life of this component.
    this.preferencesProvider = DoubleCheck.provider(new LazyProvider(repositoryProvider, parentComponent.mainActivityProvider, 14));
  }
}
