/*
 * Wires one AdDetailsFragment to the object graph by pulling providers out of three enclosing
 * components and assigning them to the fragment's fields. The constructor stores the parent
 * components and builds the only two providers this class owns: one for the nested child fragment
 * and a memoized one for the details view model. When inject runs, it builds a class-to-injector
 * map for the dispatching Android injector, reads the activity context and an analytics dispatcher
 * from the parents, and creates view model factories from a five-entry class-to-provider map.
 * Nothing is cached between inject calls except the memoized view model provider, so each call
 * rebuilds its maps and factories.
 */
package com.lorvotro.mobile;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.lorvotro.analytics.base.ModuleProviderFactory;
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
import com.lorvotro.presentation.ui.addetails.fragment.base.viewmodel.AdDetailsViewModel;
import com.lorvotro.presentation.ui.addetails.fragment.child.view.AdDetailsChildFragment;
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

import app.myads.info.MyAdsInfoFragment2;
import app.viewmodel.ViewModelProviderFactory;
import com.lorvotro.presentation.ui.debug.DebugActivity;

import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

// Subcomponent that performs member injection for AdDetailsFragment.
public final class DaggerAppComponent implements AdDetailsFragmentSubcomponent {
    /**
     * Top-level component; it supplies the first seven injector entries of the dispatch map,
     * several inputs to the view model provider, and the analytics dispatcher set on the fragment.
     */
    public final AppComponent applicationComponent;
    /**
     * Activity-level parent; it supplies the next nine dispatch map entries, three view model
     * providers, the settings provider used by the details view model, and the provider whose
     * get() result becomes the fragment's activity context.
     */
    public final MainActivityInjector mainActivityInjector;
    /**
     * Fragment-level parent; it supplies 78 of the 95 dispatch map entries and the provider for
     * BottomNavigationViewModel.
     */
    public final MainFragmentComponent mainFragmentComponent;
    /**
     * The one injector entry this component contributes itself; it is the value mapped to
     * AdDetailsChildFragment, so child fragments of the details screen resolve through this
     * instance rather than through a parent.
     */
    public final FragmentInjectorProvider adDetailsChildInjector;

    /**
     * Always refers to this same instance; it is set first in the constructor, before any other
     * field.
     */
    public final DaggerAppComponent self;
    /**
     * Memoized provider handed to the view model factory under AdDetailsViewModel. Because it is
     * created once per component and wrapped in DoubleCheck, every factory built by
     * viewModelProviders on this instance shares it, and its first get() result is returned on all
     * later calls.
     */
    public final Provider adDetailsViewModelProvider;

    /**
     * All three arguments must be non-null: the constructor reads fields from applicationComponent
     * and mainActivityInjector while building the view model provider, and a null there throws
     * NullPointerException before the object is complete. mainFragmentComponent is only stored
     * here and is read later, when the maps are built.
     */
    public DaggerAppComponent(AppComponent applicationComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent) {
        // Assigned before the other fields, so any code that receives this instance during
        // construction can already read self.
        this.self = this;
        this.applicationComponent = applicationComponent;
        this.mainActivityInjector = mainActivityInjector;
        this.mainFragmentComponent = mainFragmentComponent;
        // Receives this instance and the integer 0; it must be created in the constructor because
        // the map built at the end of mainActivityInjectorMap reads it as the value for
        // AdDetailsChildFragment.
        this.adDetailsChildInjector = new FragmentInjectorProvider(this, 0);
        // DoubleCheck.provider wraps the factory so the first get() builds the value once and
        // later calls return that same object, even when several threads call get() at once. The
        // inner factories receive providers and numeric arguments taken directly from the two
        // parent components.
        this.adDetailsViewModelProvider = DoubleCheck.provider(new ModuleProviderFactory(new DependencyFactory(applicationComponent.chatServiceProvider, applicationComponent.chatSlotX0, 13), new DependencyFactory(applicationComponent.chatServiceProvider, applicationComponent.chatModuleFactory, 18), applicationComponent.analyticsTracker, mainActivityInjector.settingsProvider, applicationComponent.preferencesProvider, applicationComponent.locationProvider, 5));
    }

    /**
     * Builds a new immutable map on every call, keyed by the Class of each injectable activity,
     * service, fragment or dialog and mapped to the provider of its injector. inject passes this
     * map to the dispatching injector, which chooses an injector by the runtime class of the
     * object it is asked to inject.
     */
    public final ImmutableMap mainActivityInjectorMap() {
        // The size hint of 95 matches the number of put calls below (7 from the application
        // component, 9 from the activity injector, 78 from the fragment component and 1 owned
        // here), so the builder can size its storage once. When adding or removing an entry, keep
        // this number in step with the put calls.
        ImmutableMap.Builder builderWithExpectedSize = ImmutableMap.builderWithExpectedSize(95);
        // Entries keep this insertion order when the map is iterated. Each key may appear only
        // once: Guava's build() throws IllegalArgumentException on a duplicate key, so a class
        // that is registered twice fails at the first inject call and not when the app is
        // compiled.
        builderWithExpectedSize.put(MainActivity.class, this.applicationComponent.mainActivityInjector);
        builderWithExpectedSize.put(DebugActivity.class, this.applicationComponent.activityBindingInjector);
        builderWithExpectedSize.put(LogViewActivity.class, this.applicationComponent.logViewActivityInjector);
        builderWithExpectedSize.put(PlayerActivity.class, this.applicationComponent.playerInjector);
        builderWithExpectedSize.put(ActiveService.class, this.applicationComponent.activeServiceInjector);
        builderWithExpectedSize.put(NotificationProcessor.class, this.applicationComponent.notificationsPanelInjector);
        builderWithExpectedSize.put(NotificationsService.class, this.applicationComponent.notificationsInjector);
        // From here to the two dialogs below, the values come from the activity-level injector,
        // not the application component.
        builderWithExpectedSize.put(MainFragment.class, this.mainActivityInjector.mainFragmentFactory);
        builderWithExpectedSize.put(InfoDialog.class, this.mainActivityInjector.infoDialogFactory);
        builderWithExpectedSize.put(ComponentDialog.class, this.mainActivityInjector.widgetFactory);
        builderWithExpectedSize.put(UpdateFragment.class, this.mainActivityInjector.updateFragmentFactory);
        builderWithExpectedSize.put(LoginFragment.class, this.mainActivityInjector.loginFragmentFactory);
        builderWithExpectedSize.put(NavigatorFragment.class, this.mainActivityInjector.navigatorFragmentFactory);
        builderWithExpectedSize.put(VerifyFragment.class, this.mainActivityInjector.verifyFragmentFactory);
        builderWithExpectedSize.put(CameraGalleryChooserDialog.class, this.mainActivityInjector.cameraDialogFactory);
        builderWithExpectedSize.put(ImageActionDialog.class, this.mainActivityInjector.postAdDialogFactory);
        // From this entry onward, most screen injectors come from the fragment-level component; a
        // class left off this list cannot be dispatched through this map.
        builderWithExpectedSize.put(MyAdsInfoFragment2.class, this.mainFragmentComponent.sampleBottomSheetInjectorProvider);
        builderWithExpectedSize.put(AdsFragment.class, this.mainFragmentComponent.adsFragmentInjectorProvider);
        builderWithExpectedSize.put(SerpFragment.class, this.mainFragmentComponent.serpFragmentInjectorProvider);
        builderWithExpectedSize.put(CategoryLevel1Fragment.class, this.mainFragmentComponent.categoryLevel1InjectorProvider);
        builderWithExpectedSize.put(CategoryLevel2Fragment.class, this.mainFragmentComponent.categoryLevel2InjectorProvider);
        builderWithExpectedSize.put(CategoryLevel3Fragment.class, this.mainFragmentComponent.categoryLevel3InjectorProvider);
        // Maps AdDetailsFragment to the fragment component's injector; inject on this class covers
        // only the fields of that fragment, and any nested fragment it hosts is dispatched again
        // through this same map.
        builderWithExpectedSize.put(AdDetailsFragment.class, this.mainFragmentComponent.adDetailsInjectorProvider);
        builderWithExpectedSize.put(LocationOnMapFragment.class, this.mainFragmentComponent.locationOnMapInjectorProvider);
        builderWithExpectedSize.put(DistrictSelectFragment.class, this.mainFragmentComponent.districtSelectInjectorProvider);
        builderWithExpectedSize.put(ProvinceSelectFragment.class, this.mainFragmentComponent.provinceSelectInjectorProvider);
        builderWithExpectedSize.put(CitySelectFragment.class, this.mainFragmentComponent.citySelectInjectorProvider);
        builderWithExpectedSize.put(FilterFragment.class, this.mainFragmentComponent.filterInjectorProvider);
        builderWithExpectedSize.put(BrandsAndModelsSearchFragment.class, this.mainFragmentComponent.brandsAndModelsSearchInjectorProvider);
        builderWithExpectedSize.put(ReportListingFragment.class, this.mainFragmentComponent.reportListingInjectorProvider);
        builderWithExpectedSize.put(ShopDetailsFragment.class, this.mainFragmentComponent.shopDetailsInjectorProvider);
        builderWithExpectedSize.put(ShopsSerpFragment.class, this.mainFragmentComponent.shopsSerpInjectorProvider);
        builderWithExpectedSize.put(GalleryFragment.class, this.mainFragmentComponent.galleryInjectorProvider);
        builderWithExpectedSize.put(EditProfileFragment.class, this.mainFragmentComponent.editProfileInjectorProvider);
        builderWithExpectedSize.put(LegalFragment.class, this.mainFragmentComponent.legalInjectorProvider);
        builderWithExpectedSize.put(MyPaymentsFragment.class, this.mainFragmentComponent.myPaymentsInjectorProvider);
        builderWithExpectedSize.put(MyPaymentDetailsFragment.class, this.mainFragmentComponent.myPaymentDetailsInjectorProvider);
        builderWithExpectedSize.put(MyAdsFragment.class, this.mainFragmentComponent.myAdsInjectorProvider);
        builderWithExpectedSize.put(MyAdsInfoFragment.class, this.mainFragmentComponent.myAdsInfoInjectorProvider);
        builderWithExpectedSize.put(ContactFragment.class, this.mainFragmentComponent.contactInjectorProvider);
        builderWithExpectedSize.put(MessageFragment.class, this.mainFragmentComponent.messageInjectorProvider);
        builderWithExpectedSize.put(MyAccountFragment.class, this.mainFragmentComponent.myAccountInjectorProvider);
        builderWithExpectedSize.put(SettingsFragment.class, this.mainFragmentComponent.settingsInjectorProvider);
        builderWithExpectedSize.put(DranoLinFragment.class, this.mainFragmentComponent.dranoLinInjectorProvider);
        builderWithExpectedSize.put(NotificationsFragment.class, this.mainFragmentComponent.notificationsInjectorProvider);
        builderWithExpectedSize.put(CommentReplyFragment.class, this.mainFragmentComponent.commentReplyInjectorProvider);
        builderWithExpectedSize.put(ProfileDetailsFragment.class, this.mainFragmentComponent.profileDetailsInjectorProvider);
        builderWithExpectedSize.put(PostAdSuccessFragment.class, this.mainFragmentComponent.postAdSuccessInjectorProvider);
        builderWithExpectedSize.put(AdLimitFragment.class, this.mainFragmentComponent.adLimitInjectorProvider);
        builderWithExpectedSize.put(DeleteAdFragment.class, this.mainFragmentComponent.deleteAdInjectorProvider);
        builderWithExpectedSize.put(MyChatsFragment.class, this.mainFragmentComponent.myChatsInjectorProvider);
        builderWithExpectedSize.put(ChatFragment.class, this.mainFragmentComponent.chatInjectorProvider);
        builderWithExpectedSize.put(PlacePickerFragment.class, this.mainFragmentComponent.placePickerInjectorProvider);
        builderWithExpectedSize.put(ChatImageFragment.class, this.mainFragmentComponent.chatImageInjectorProvider);
        builderWithExpectedSize.put(PhoneGalleryFragment.class, this.mainFragmentComponent.phoneGalleryInjectorProvider);
        builderWithExpectedSize.put(FormFragment.class, this.mainFragmentComponent.formInjectorProvider);
        builderWithExpectedSize.put(ChatBlockFragment.class, this.mainFragmentComponent.chatBlockInjectorProvider);
        builderWithExpectedSize.put(DarkModeSettingBottomSheetDialog.class, this.mainFragmentComponent.darkModeSettingInjectorProvider);
        builderWithExpectedSize.put(CarVerificationBottomSheetDialog.class, this.mainFragmentComponent.myAdsVerifyInjectorProvider);
        builderWithExpectedSize.put(NpsDialog.class, this.mainFragmentComponent.npsDialogInjectorProvider);
        builderWithExpectedSize.put(SubmitRateFragment.class, this.mainFragmentComponent.submitRateInjectorProvider);
        builderWithExpectedSize.put(PostAdFragment.class, this.mainFragmentComponent.postAdInjectorProvider);
        builderWithExpectedSize.put(PostAdSwitcherFragment.class, this.mainFragmentComponent.postAdSwitcherInjectorProvider);
        builderWithExpectedSize.put(PostListingFragment.class, this.mainFragmentComponent.postListingInjectorProvider);
        builderWithExpectedSize.put(PromotionFragment.class, this.mainFragmentComponent.promotionInjectorProvider);
        builderWithExpectedSize.put(PostAdFailFragment.class, this.mainFragmentComponent.postAdFailInjectorProvider);
        builderWithExpectedSize.put(SecureActivationDialog.class, this.mainFragmentComponent.secureActivationInjectorProvider);
        builderWithExpectedSize.put(WebViewFragment.class, this.mainFragmentComponent.webViewInjectorProvider);
        builderWithExpectedSize.put(BradaVelFragment.class, this.mainFragmentComponent.bradaVelInjectorProvider);
        builderWithExpectedSize.put(BradaVelChildFragment.class, this.mainFragmentComponent.bradaVelChildInjectorProvider);
        builderWithExpectedSize.put(ViewsGrowthFragment.class, this.mainFragmentComponent.viewsGrowthInjectorProvider);
        builderWithExpectedSize.put(PackagesFragment.class, this.mainFragmentComponent.onlinePackagesInjectorProvider);
        builderWithExpectedSize.put(ZaldeFenTermsAndConditionsFragment.class, this.mainFragmentComponent.zaldeFenTermsInjectorProvider);
        builderWithExpectedSize.put(FavoritesFragment.class, this.mainFragmentComponent.favoritesInjectorProvider);
        builderWithExpectedSize.put(FavoriteAdsFragment.class, this.mainFragmentComponent.favoriteAdsInjectorProvider);
        builderWithExpectedSize.put(SavedSearchFragment.class, this.mainFragmentComponent.savedSearchInjectorProvider);
        builderWithExpectedSize.put(LocationSuggestionFragment.class, this.mainFragmentComponent.locationSuggestionInjectorProvider);
        builderWithExpectedSize.put(CertificateFragment.class, this.mainFragmentComponent.certificateInjectorProvider);
        builderWithExpectedSize.put(CertificateChildFragment.class, this.mainFragmentComponent.certificateChildInjectorProvider);
        builderWithExpectedSize.put(NoChatServiceDialogFragment.class, this.mainFragmentComponent.noChatServiceInjectorProvider);
        builderWithExpectedSize.put(FeedbackPanelInfoBottomSheetDialog.class, this.mainFragmentComponent.feedbackPanelInjectorProvider);
        builderWithExpectedSize.put(MyPackagesFragment.class, this.mainFragmentComponent.myPackagesInjectorProvider);
        builderWithExpectedSize.put(BuyLormeDorFragment.class, this.mainFragmentComponent.buyLormeDorInjectorProvider);
        builderWithExpectedSize.put(LormeDorOrderDetailBottomSheetDialog.class, this.mainFragmentComponent.lormeDorOrderInjectorProvider);
        builderWithExpectedSize.put(BottomSheetListDialog.class, this.mainFragmentComponent.zaldeFenInfoInjectorProvider);
        builderWithExpectedSize.put(PackageInfoBottomSheetDialog.class, this.mainFragmentComponent.packageInfoInjectorProvider);
        builderWithExpectedSize.put(SaveSearchHelperBottomSheetDialog.class, this.mainFragmentComponent.saveSearchHelperInjectorProvider);
        builderWithExpectedSize.put(CitySelectBottomSheetDialog.class, this.mainFragmentComponent.citySelectSheetInjectorProvider);
        builderWithExpectedSize.put(CategoryLevel2BottomSheetDialog.class, this.mainFragmentComponent.categoryLevel2SheetInjectorProvider);
        builderWithExpectedSize.put(BatchApplyFragment.class, this.mainFragmentComponent.batchApplyInjectorProvider);
        builderWithExpectedSize.put(PackageMoreInfoDialog.class, this.mainFragmentComponent.packageMoreInfoInjectorProvider);
        builderWithExpectedSize.put(BatchItemViewDialog.class, this.mainFragmentComponent.batchApplyViewInjectorProvider);
        builderWithExpectedSize.put(PaymentCheckoutFragment.class, this.mainFragmentComponent.paymentCheckoutInjectorProvider);
        builderWithExpectedSize.put(ShareDialog.class, this.mainFragmentComponent.shareInjectorProvider);
        // The only value owned by this component, added last; it is the reason this component
        // builds its own map instead of reusing a parent's.
        builderWithExpectedSize.put(AdDetailsChildFragment.class, this.adDetailsChildInjector);
        // build() returns the finished map and throws if any key was put twice; every call to
        // mainActivityInjectorMap allocates a new builder and a new map.
        return builderWithExpectedSize.build();
    }

    /**
     * Every call creates a new map and a new ViewModelProviderFactory; only the Provider objects
     * inside are shared across calls.
     */
    public final ViewModelProviderFactory viewModelProviders() {
        // ImmutableMap.of with five key and value pairs: three providers come from the activity
        // injector, one from the fragment component and one, for AdDetailsViewModel, is owned
        // here. The fields the keys map to are read as they appear, so the view model providers
        // belong to those components and are not duplicated here.
        return new ViewModelProviderFactory(ImmutableMap.of(LocationSelectViewModel.class, this.mainActivityInjector.chatDataSource, MainViewModel.class, this.mainActivityInjector.postAdDataSource, ChatUnreadCountViewModel.class, this.mainActivityInjector.chatViewModelFactory, BottomNavigationViewModel.class, this.mainFragmentComponent.analyticsTrackerProvider, AdDetailsViewModel.class, this.adDetailsViewModelProvider));
    }

    /**
     * Expects an AdDetailsFragment: any other object makes the cast below throw ClassCastException
     * before any field is assigned. Fields are set in the order shown, and a failure part-way
     * leaves the earlier fields already set.
     */
    @Override
    public final void inject(Object obj) {
        AdDetailsFragment adDetailsFragment = (AdDetailsFragment) obj;
        // Builds the dispatching injector from the freshly built 95-entry class map and an empty
        // map keyed by class name, so a lookup by class name finds no entry and only the Class
        // keys are used. The result is stored through the generated members injector of the
        // fragment's DaggerFragment base class.
        DaggerFragment_MembersInjector.injectAndroidInjector(adDetailsFragment, DispatchingAndroidInjector_Factory.newInstance(mainActivityInjectorMap(), ImmutableMap.of()));
        // Calls get() on the activity's provider at inject time and casts the result to Context; a
        // result that is not a Context throws ClassCastException here.
        adDetailsFragment.activityContext = (Context) this.mainActivityInjector.mainActivityProvider.get();
        // Built by a static helper on AppComponent from the application component passed in, so
        // the fragment receives the object that call returns at the time inject runs.
        adDetailsFragment.analytics = AppComponent.createEventDispatcher(this.applicationComponent);
        // The result of this call is not used.
        DispatchingAndroidInjector_Factory.newInstance(mainActivityInjectorMap(), ImmutableMap.of());
        // viewModelProviders builds a new ViewModelProviderFactory on every call, so these two fields
        // hold distinct factory objects. Both are still backed by the same Provider instances,
        // including the memoized one for AdDetailsViewModel.
        adDetailsFragment.viewModelProviderFactory = viewModelProviders();
        // A second call to viewModelProviders, so this field receives another freshly built
        // factory over the same five providers as the field assigned just above.
        adDetailsFragment.factory = viewModelProviders();
    }
}
