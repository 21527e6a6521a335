/*
 * Builds the injection scope for a brands-and-models search fragment on top of three parents: the
 * app component, the main activity injector and the main fragment component. The constructor
 * stores the parents and runs initialize. initialize creates memoised providers for this scope's
 * two view models and wraps the fragment the component was built with. inject then fills that
 * fragment's android injector, context, analytics, toolbar policy and two view-model factories.
 * The android injector dispatches by class over a map that merges the parents' injector factories
 * with three child-fragment factories created with a reference to this component.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.data.datasource.chat.ChatObjectFactory;
import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.postlisting.presentation.location.LocationViewModelFactory;
import com.lorvotro.presentation.common.dialog.infodialog.InfoDialog;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.BottomSheetListDialog;
import com.lorvotro.presentation.common.dialog.zaldefen.PackageInfoBottomSheetDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.common.navigation.bottom.viewmodel.BottomNavigationViewModel;
import com.lorvotro.presentation.common.toolbar.policy.ToolbarSearchablePolicy;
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
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.brands.view.BrandsFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.filter.view.BrandsAndModelsFilterFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.models.view.ModelsFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view.BrandsAndModelsSearchFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel;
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

import com.lorvotro.presentation.ui.debug.DebugActivity;
import config.usecases.LazyProvider;
import app.myads.info.MyAdsInfoFragment2;
import usecase.auth.ChatProviderBinder;
import app.viewmodel.ViewModelProviderFactory;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class BrandsSearchComponent implements FragmentInjectorComponent {
  /**
   * Supplies the app-level providers used by both view-model providers, plus the first entries of
   * the dispatching map, MainActivity through NotificationsService.
   */
  public final AppComponent appComponent;

  /**
   * Activity-level parent: it supplies the context, settings and payments providers, three of the
   * view-model providers and the fragment and dialog factories that follow the app entries in the
   * map.
   */
  public final MainActivityInjector mainComponent;

  /**
   * Fragment-level parent: it supplies the my-payments and analytics-tracker providers and the
   * long middle run of the dispatching map.
   */
  public final MainFragmentComponent fragmentComponent;

  /**
   * Set by its field initializer, which runs before the constructor body, so it is already
   * non-null when initialize passes it to the three child factories.
   */
  public final BrandsSearchComponent self = this;

  /**
   * Memoised provider registered under BrandsAndModelsSearchViewModel in every factory from
   * getViewModelFactory; DoubleCheck makes every get() on it return the same object.
   */
  public Provider brandsViewModelProvider;

  /**
   * Memoised provider registered under SearchableViewModel, with the same lifetime as the brands
   * provider.
   */
  public Provider searchableViewModelProvider;

  /**
   * Factory that always returns the fragment passed to the constructor.
   */
  public dagger.internal.Factory fragmentFactory;

  /**
   * Memoising wrapper over fragmentFactory, read during injection to obtain the toolbar policy.
   */
  public Provider fragmentProvider;

  /**
   * A second memoising wrapper over the same factory; it too yields the constructor's fragment.
   */
  public Provider fragmentHolder;

  /**
   * Child injector factory with id 0, bound to BrandsFragment in the dispatching map;
   * modelsFactory (id 1) and filterFactory (id 2) are bound to ModelsFragment and
   * BrandsAndModelsFilterFragment in the same way.
   */
  public FragmentInjectorFactoryProvider brandsFactory;

  public FragmentInjectorFactoryProvider modelsFactory;

  public FragmentInjectorFactoryProvider filterFactory;

  public BrandsSearchComponent(AppComponent appComponent,
      MainActivityInjector mainComponent,
      MainFragmentComponent fragmentComponent, BrandsAndModelsSearchFragment initInstance) {
    this.appComponent = appComponent;
    this.mainComponent = mainComponent;
    this.fragmentComponent = fragmentComponent;
    // initialize reads appComponent, mainComponent and fragmentComponent, so the three assignments
    // above must come first; calling it earlier would dereference null parents.
    initialize(initInstance);

  }

  /**
   * Wires each provider field once per component. The child factories are only read when the
   * dispatching map is built. The two view-model providers are wrapped in DoubleCheck, so their
   * delegate runs on the first get() and the result is reused. The fragment factory and its two
   * wrappers capture initInstance for the policy lookup.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BrandsAndModelsSearchFragment initInstance) {
    this.brandsFactory = new FragmentInjectorFactoryProvider(self, 0);
    this.modelsFactory = new FragmentInjectorFactoryProvider(self, 1);
    this.filterFactory = new FragmentInjectorFactoryProvider(self, 2);
    // Builds the view model's source from three ChatProviderBinder objects over app-level
    // providers, plus the shared tracker, settings, preferences and location providers.
    this.brandsViewModelProvider = DoubleCheck.provider(new ChatObjectFactory(
        new ChatProviderBinder(appComponent.provideC1, appComponent.chatSlotY0, 5),
        new ChatProviderBinder(appComponent.provideJ2, appComponent.chatSlotX0, 6),
        new ChatProviderBinder(appComponent.provideJ2, appComponent.chatModuleFactory, 7),
        appComponent.analyticsTracker, mainComponent.settingsProvider,
        appComponent.preferencesProvider, appComponent.locationProvider, 8));
    // Mixes providers from all three parents: payments from the activity level (cast to a raw
    // Provider), my-payments from the fragment level and two LazyProvider objects over app-level
    // providers.
    this.searchableViewModelProvider = DoubleCheck.provider(new LocationViewModelFactory(
        (Provider) mainComponent.paymentsProvider, fragmentComponent.myPaymentsProvider,
        new LazyProvider(appComponent.provideH0, appComponent.chatModuleFactory, 9),
        new LazyProvider(appComponent.provideH0, appComponent.chatSlotY0, 6),
        appComponent.analyticsTracker, mainComponent.settingsProvider,
        appComponent.preferencesProvider,
        appComponent.locationProvider, 2));
    // InstanceFactory.create throws NullPointerException for a null fragment, so the component
    // cannot be built without one.
    this.fragmentFactory = InstanceFactory.create(initInstance);
    this.fragmentProvider = DoubleCheck.provider(fragmentFactory);
    this.fragmentHolder = DoubleCheck.provider(fragmentFactory);
  }

  /**
   * Casts without a check, so anything other than a BrandsAndModelsSearchFragment throws
   * ClassCastException; the fragment returned by the helper is dropped.
   */
  @Override
  public final void inject(Object instance) {
    injectBrandsAndModelsSearchFragment((BrandsAndModelsSearchFragment) instance);
  }

  /**
   * Each getViewModelFactory call builds a new ViewModelProviderFactory. So viewModelProviderFactory and
   * factory are different objects, but both are backed by the same memoised providers.
   */
  private BrandsAndModelsSearchFragment injectBrandsAndModelsSearchFragment(
      BrandsAndModelsSearchFragment instance) {
    // Sets a fresh DispatchingAndroidInjector over the full class map, so a child fragment whose
    // class appears in that map can be injected through it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    // The activity provider's object is cast to Context; a non-Context value would throw
    // ClassCastException here.
    instance.activityContext = (Context) mainComponent.mainActivityProvider.get();
    // Analytics comes from a static helper given the app component, so it does not depend on the
    // activity or fragment parents.
    instance.analytics = AppComponent.createEventDispatcher(appComponent);
    // built a second time; the result is not used
    getDispatchingAndroidInjectorOfObject();
    instance.viewModelProviderFactory = getViewModelFactory();
    // The policy is the fragment this component was built with, taken from fragmentProvider and
    // cast to ToolbarSearchablePolicy. If inject receives a different fragment instance, that
    // instance's policy still points at the constructor's fragment.
    instance.policy = (ToolbarSearchablePolicy) fragmentProvider.get();
    instance.factory = getViewModelFactory();
    return instance;
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, rebuilding the whole class map each
   * time. The empty second map means no bindings are keyed by string, so lookup is by class alone.
   */
  private DispatchingAndroidInjector getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * The expected size of 6 equals the number of put calls, so the builder is sized exactly. A
   * class put twice would make build() throw IllegalArgumentException. Four providers come from
   * the activity and fragment parents and two from this scope.
   */
  public final ViewModelProviderFactory getViewModelFactory() {
    return new ViewModelProviderFactory(
        ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(6))
        .put(LocationSelectViewModel.class, mainComponent.chatDataSource)
        .put(MainViewModel.class, mainComponent.postAdDataSource)
        .put(ChatUnreadCountViewModel.class, mainComponent.chatViewModelFactory)
        .put(BottomNavigationViewModel.class, fragmentComponent.analyticsTrackerProvider)
        .put(BrandsAndModelsSearchViewModel.class, brandsViewModelProvider)
        .put(SearchableViewModel.class, searchableViewModelProvider)
        .build());
  }

  /**
   * Maps each injectable class to the provider of its injector factory: app-level entries first,
   * then activity-level fragments and dialogs, then the fragment component's entries, with the
   * three brand-search children last. The map is built anew on every call. The expected size is
   * only a presizing hint; a duplicate class key makes build() throw IllegalArgumentException, and
   * a class left out cannot be injected through a dispatcher made from this map. Example:
   * injecting a ModelsFragment through that dispatcher selects modelsFactory, the id 1 factory
   * made with this component.
   */
  public final ImmutableMap getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    return ((ImmutableMap.Builder) ImmutableMap.builderWithExpectedSize(97))
        .put(MainActivity.class, appComponent.mainActivityInjector)
        .put(DebugActivity.class, appComponent.activityBindingInjector)
        .put(LogViewActivity.class, appComponent.logViewActivityInjector)
        .put(PlayerActivity.class, appComponent.playerInjector)
        .put(ActiveService.class, appComponent.activeServiceInjector)
        .put(NotificationProcessor.class, appComponent.notificationsPanelInjector)
        .put(NotificationsService.class, appComponent.notificationsInjector)
        .put(MainFragment.class, mainComponent.mainFragmentFactory)
        .put(InfoDialog.class, mainComponent.infoDialogFactory)
        .put(ComponentDialog.class, mainComponent.widgetFactory)
        .put(UpdateFragment.class, mainComponent.updateFragmentFactory)
        .put(LoginFragment.class, mainComponent.loginFragmentFactory)
        .put(NavigatorFragment.class, mainComponent.navigatorFragmentFactory)
        .put(VerifyFragment.class, mainComponent.verifyFragmentFactory)
        .put(CameraGalleryChooserDialog.class, mainComponent.cameraDialogFactory)
        .put(ImageActionDialog.class, mainComponent.postAdDialogFactory)
        .put(MyAdsInfoFragment2.class, fragmentComponent.sampleBottomSheetInjectorProvider)
        .put(AdsFragment.class, fragmentComponent.adsFragmentInjectorProvider)
        .put(SerpFragment.class, fragmentComponent.serpFragmentInjectorProvider)
        .put(CategoryLevel1Fragment.class, fragmentComponent.categoryLevel1InjectorProvider)
        .put(CategoryLevel2Fragment.class, fragmentComponent.categoryLevel2InjectorProvider)
        .put(CategoryLevel3Fragment.class, fragmentComponent.categoryLevel3InjectorProvider)
        .put(AdDetailsFragment.class, fragmentComponent.adDetailsInjectorProvider)
        .put(LocationOnMapFragment.class, fragmentComponent.locationOnMapInjectorProvider)
        .put(DistrictSelectFragment.class, fragmentComponent.districtSelectInjectorProvider)
        .put(ProvinceSelectFragment.class, fragmentComponent.provinceSelectInjectorProvider)
        .put(CitySelectFragment.class, fragmentComponent.citySelectInjectorProvider)
        .put(FilterFragment.class, fragmentComponent.filterInjectorProvider)
        .put(BrandsAndModelsSearchFragment.class, fragmentComponent.brandsAndModelsSearchInjectorProvider)
        .put(ReportListingFragment.class, fragmentComponent.reportListingInjectorProvider)
        .put(ShopDetailsFragment.class, fragmentComponent.shopDetailsInjectorProvider)
        .put(ShopsSerpFragment.class, fragmentComponent.shopsSerpInjectorProvider)
        .put(GalleryFragment.class, fragmentComponent.galleryInjectorProvider)
        .put(EditProfileFragment.class, fragmentComponent.editProfileInjectorProvider)
        .put(LegalFragment.class, fragmentComponent.legalInjectorProvider)
        .put(MyPaymentsFragment.class, fragmentComponent.myPaymentsInjectorProvider)
        .put(MyPaymentDetailsFragment.class, fragmentComponent.myPaymentDetailsInjectorProvider)
        .put(MyAdsFragment.class, fragmentComponent.myAdsInjectorProvider)
        .put(MyAdsInfoFragment.class, fragmentComponent.myAdsInfoInjectorProvider)
        .put(ContactFragment.class, fragmentComponent.contactInjectorProvider)
        .put(MessageFragment.class, fragmentComponent.messageInjectorProvider)
        .put(MyAccountFragment.class, fragmentComponent.myAccountInjectorProvider)
        .put(SettingsFragment.class, fragmentComponent.settingsInjectorProvider)
        .put(DranoLinFragment.class, fragmentComponent.dranoLinInjectorProvider)
        .put(NotificationsFragment.class, fragmentComponent.notificationsInjectorProvider)
        .put(CommentReplyFragment.class, fragmentComponent.commentReplyInjectorProvider)
        .put(ProfileDetailsFragment.class, fragmentComponent.profileDetailsInjectorProvider)
        .put(PostAdSuccessFragment.class, fragmentComponent.postAdSuccessInjectorProvider)
        .put(AdLimitFragment.class, fragmentComponent.adLimitInjectorProvider)
        .put(DeleteAdFragment.class, fragmentComponent.deleteAdInjectorProvider)
        .put(MyChatsFragment.class, fragmentComponent.myChatsInjectorProvider)
        .put(ChatFragment.class, fragmentComponent.chatInjectorProvider)
        .put(PlacePickerFragment.class, fragmentComponent.placePickerInjectorProvider)
        .put(ChatImageFragment.class, fragmentComponent.chatImageInjectorProvider)
        .put(PhoneGalleryFragment.class, fragmentComponent.phoneGalleryInjectorProvider)
        .put(FormFragment.class, fragmentComponent.formInjectorProvider)
        .put(ChatBlockFragment.class, fragmentComponent.chatBlockInjectorProvider)
        .put(DarkModeSettingBottomSheetDialog.class, fragmentComponent.darkModeSettingInjectorProvider)
        .put(CarVerificationBottomSheetDialog.class, fragmentComponent.myAdsVerifyInjectorProvider)
        .put(NpsDialog.class, fragmentComponent.npsDialogInjectorProvider)
        .put(SubmitRateFragment.class, fragmentComponent.submitRateInjectorProvider)
        .put(PostAdFragment.class, fragmentComponent.postAdInjectorProvider)
        .put(PostAdSwitcherFragment.class, fragmentComponent.postAdSwitcherInjectorProvider)
        .put(PostListingFragment.class, fragmentComponent.postListingInjectorProvider)
        .put(PromotionFragment.class, fragmentComponent.promotionInjectorProvider)
        .put(PostAdFailFragment.class, fragmentComponent.postAdFailInjectorProvider)
        .put(SecureActivationDialog.class, fragmentComponent.secureActivationInjectorProvider)
        .put(WebViewFragment.class, fragmentComponent.webViewInjectorProvider)
        .put(BradaVelFragment.class, fragmentComponent.bradaVelInjectorProvider)
        .put(BradaVelChildFragment.class, fragmentComponent.bradaVelChildInjectorProvider)
        .put(ViewsGrowthFragment.class, fragmentComponent.viewsGrowthInjectorProvider)
        .put(PackagesFragment.class, fragmentComponent.onlinePackagesInjectorProvider)
        .put(ZaldeFenTermsAndConditionsFragment.class, fragmentComponent.zaldeFenTermsInjectorProvider)
        .put(FavoritesFragment.class, fragmentComponent.favoritesInjectorProvider)
        .put(FavoriteAdsFragment.class, fragmentComponent.favoriteAdsInjectorProvider)
        .put(SavedSearchFragment.class, fragmentComponent.savedSearchInjectorProvider)
        .put(LocationSuggestionFragment.class, fragmentComponent.locationSuggestionInjectorProvider)
        .put(CertificateFragment.class, fragmentComponent.certificateInjectorProvider)
        .put(CertificateChildFragment.class, fragmentComponent.certificateChildInjectorProvider)
        .put(NoChatServiceDialogFragment.class, fragmentComponent.noChatServiceInjectorProvider)
        .put(FeedbackPanelInfoBottomSheetDialog.class, fragmentComponent.feedbackPanelInjectorProvider)
        .put(MyPackagesFragment.class, fragmentComponent.myPackagesInjectorProvider)
        .put(BuyLormeDorFragment.class, fragmentComponent.buyLormeDorInjectorProvider)
        .put(LormeDorOrderDetailBottomSheetDialog.class, fragmentComponent.lormeDorOrderInjectorProvider)
        .put(BottomSheetListDialog.class, fragmentComponent.zaldeFenInfoInjectorProvider)
        .put(PackageInfoBottomSheetDialog.class, fragmentComponent.packageInfoInjectorProvider)
        .put(SaveSearchHelperBottomSheetDialog.class, fragmentComponent.saveSearchHelperInjectorProvider)
        .put(CitySelectBottomSheetDialog.class, fragmentComponent.citySelectSheetInjectorProvider)
        .put(CategoryLevel2BottomSheetDialog.class, fragmentComponent.categoryLevel2SheetInjectorProvider)
        .put(BatchApplyFragment.class, fragmentComponent.batchApplyInjectorProvider)
        .put(PackageMoreInfoDialog.class, fragmentComponent.packageMoreInfoInjectorProvider)
        .put(BatchItemViewDialog.class, fragmentComponent.batchApplyViewInjectorProvider)
        .put(PaymentCheckoutFragment.class, fragmentComponent.paymentCheckoutInjectorProvider)
        .put(ShareDialog.class, fragmentComponent.shareInjectorProvider)
        .put(BrandsFragment.class, brandsFactory)
        .put(ModelsFragment.class, modelsFactory)
        .put(BrandsAndModelsFilterFragment.class, filterFactory)
        .build();
  }
}
