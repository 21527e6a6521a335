/*
 * Builds, on each call, one of eighteen injected objects chosen by caseIndex: an ad-details data
 * source (case 0), an ads data source (case 1), or one of sixteen screen view models (cases 2 to
 * 17). Each constructor sets the case this instance serves and stores up to six providers. get()
 * then pulls from those providers, casts each result to the type that case needs, and assembles a
 * new object. In every view-model case except 6, primaryProvider yields the use case behind the
 * constructor argument. firstProvider, nestedFactory, secondProvider and thirdProvider then fill
 * the analytics, connectivity, preferences and theme fields in that order; case 6 rotates these
 * slots.
 */
package com.lorvotro.data.datasource.addetails;

import app.usecase5.FetchActivePackagesUseCase;
import usecase.SupportContactUseCase;
import com.lorvotro.presentation.common.util.ImageProvider2;
import usecase.auth.ChatProviderBinder;
import usecase.auth.CheckAuthTokenUseCase;
import app.category2.GetCategoryItemsUseCase;
import app.chat.usecase.AdsUseCase;
import app.chat.usecase.ClearChatCacheUseCase;
import app.factory.ProvidersFactory;
import app.defaults.DaoProvider;
import app.favorite.usecase.ObserveFavoriteUseCase;
import app.location.usecase.CitiesByProvinceUseCase;
import app.location.usecase.MyAdsProvider;
import locationsearch.SearchLocationUseCase;
import usecases2.GetByQueryUseCase;
import usecases2.VerifyCarInsuranceUseCase;
import app.nps.usecase.ChatDataFactory;
import app.usecase.packages.PackageStatusUseCase;
import config.usecases.LazyProvider;
import config.usecases.LoadAllUseCase;
import app.domain.rate.ChatFactory;
import app.usecase2.SendReplyUseCase;
import reply.SendReplyUseCaseFactory;
import provider.RepositoryProviderFactory;
import app.search.UseCaseFactory;
import system.info.SystemInfoFetchUseCase;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.db.dao.AdDao;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.HomeDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.domain.usecase.GetNewPostListingEnabledUseCase;
import com.lorvotro.data.datasource.ads.AdsMarker;
import com.lorvotro.data.datasource.ads.SmartAdsDataSource;
import com.lorvotro.data.datasource.config.LoadConfigDataSource;
import com.lorvotro.data.network.AdDetailsDataService;
import com.lorvotro.data.network.AdsDataService;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentListUseCase;
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentUseCase;
import com.lorvotro.presentation.ui.category.level3.viewmodel.CategoryLevel3ViewModel;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ToggleChatLogsViewModel;
import com.lorvotro.presentation.ui.chat.location.fragment.picker.viewmodel.PlacePickerViewModel;
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.viewmodel.LocationSuggestionViewModel;
import com.lorvotro.presentation.ui.favorite.ads.fragment.viewmodel.FavoriteAdsViewModel;
import com.lorvotro.presentation.ui.myads.fragment.info.base.viewmodel.MyAdsInfoViewModel;
import com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel.CarVerificationViewModel;
import com.lorvotro.presentation.ui.mypackages.main.viewmodel.MyPackagesViewModel;
import com.lorvotro.presentation.ui.mypayments.detail.viewmodel.MyPaymentDetailsViewModel;
import com.lorvotro.presentation.ui.mypayments.payments.viewmodel.MyPaymentsViewModel;
import com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel.PhoneGalleryViewModel;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherViewModel;
import com.lorvotro.presentation.ui.profile.commentreply.viewmodel.CommentReplyViewModel;
import com.lorvotro.presentation.ui.register.fragment.login.viewmodel.LoginViewModel;
import com.lorvotro.presentation.ui.dranolin.viewmodel.DranoLinViewModel;
import com.lorvotro.presentation.ui.support.fragment.contact.viewmodel.ContactViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

// Shared factory whose caseIndex selects which binding get() builds.
public final class MultiCaseFactory implements Factory {
   /**
    * Only get() reads this. Values 0 to 17 each pick a case; any other value throws an
    * AssertionError.
    */
   public final int caseIndex;
   /**
    * In cases 2 to 5 and 7 to 17 this is cast to a case-specific factory class whose get() gives
    * the view model's use case. In case 6 it supplies the NightModeHelper, in case 0 the
    * LoadConfigDataSource, and in case 1, cast to ProvidersFactory, the AdDao.
    */
   public final Provider primaryProvider;
   /**
    * Gives the EventDispatcher in view-model cases except 6, where it gives the
    * ObserveFavoriteUseCase; in cases 0 and 1 it gives the network service, AdDetailsDataService
    * or AdsDataService.
    */
   public final Provider firstProvider;
   /**
    * Always cast before use: to LazyProvider for the SystemInfoFetchUseCase in cases 2 to 17, to
    * RepositoryProviderFactory in case 0 and to DaoProvider for the HomeDao in case 1. An object
    * of any other class makes get() throw ClassCastException.
    */
   public final Provider nestedFactory;
   /**
    * Gives the PreferencesStore in cases 1 to 5 and 7 to 17, the EventDispatcher in case 6 and the
    * AttributeDao in case 0.
    */
   public final Provider secondProvider;
   /**
    * Gives the NightModeHelper in cases 2 to 5 and 7 to 17, the PreferencesStore in case 6, the
    * AttributeOptionDao in case 0 and the EventDispatcher in case 1.
    */
   public final Provider thirdProvider;
   /** Case 0 only: the ads data source the ad-details pager loads home's next page through. */
   public Provider adsProvider;

   /**
    * This is the general constructor for cases 2 to 17. The declared parameter
    * types are not checked against the chosen case. Each provider must be the type that case casts
    * it to, or get() throws ClassCastException on its first call rather than here.
    */
   public MultiCaseFactory(Factory primaryProvider, ModuleProviderFactory firstProvider, Provider nestedFactory, Provider secondProvider, Provider thirdProvider, int caseIndex) {
      // Nothing here checks that caseIndex lies in 0 to 17; an out-of-range value is only caught
      // when get() reaches its default branch. This constructor leaves adsProvider null.
      this.caseIndex = caseIndex;
      // Every argument lands in a plain Provider field, so the narrower declared types matter only
      // to callers; get() reapplies its own casts.
      this.primaryProvider = primaryProvider;
      this.firstProvider = firstProvider;
      this.nestedFactory = nestedFactory;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   /**
    * Nothing is cached: each call builds a new object and calls get() on every provider that case
    * reads, and any exception a provider throws passes straight out.
    */
   @Override
   public final Object get() {
      Object result;
      // caseIndex is final, so one instance always takes the same branch.
      switch(this.caseIndex) {
         case 0:
            // Java evaluates these arguments left to right, so the providers are asked in the
            // order first, second, third, primary, nested, ads. Only the case-0 constructor
            // assigns adsProvider.
            result = new SmartAdDetailsDataSource(
               (AdDetailsDataService)this.firstProvider.get(),
               (AttributeDao)this.secondProvider.get(),
               (AttributeOptionDao)this.thirdProvider.get(),
               (LoadConfigDataSource)this.primaryProvider.get(),
               (AdDetailsRateDialogHelper)((RepositoryProviderFactory)this.nestedFactory).get(),
               (AdsMarker)this.adsProvider.get()
            );
            break;
         case 1:
            // primaryProvider and nestedFactory are cast to their concrete factory classes before
            // get(), while the other three are read through Provider alone.
            result = new SmartAdsDataSource(
               (AdsDataService)this.firstProvider.get(),
               (AdDao)((ProvidersFactory)this.primaryProvider).get(),
               (HomeDao)((DaoProvider)this.nestedFactory).get(),
               (PreferencesStore)this.secondProvider.get(),
               (EventDispatcher)this.thirdProvider.get()
            );
            break;
         case 2:
            // Cases 3 and 15 cast primaryProvider to the same ChatProviderBinder class but expect
            // different use cases. Which one arrives depends on the instance the caller passed in,
            // and a mismatch throws at the result cast.
            CategoryLevel3ViewModel categoryViewModel = new CategoryLevel3ViewModel((GetCategoryItemsUseCase)((ChatProviderBinder)this.primaryProvider).get());
            // These four fields are assigned only after the constructor returns, so the view
            // model's constructor sees them unset; every view-model case below keeps this order.
            categoryViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            categoryViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            categoryViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            categoryViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = categoryViewModel;
            break;
         case 3:
            ToggleChatLogsViewModel toggleChatLogsViewModel = new ToggleChatLogsViewModel((ClearChatCacheUseCase)((ChatProviderBinder)this.primaryProvider).get());
            toggleChatLogsViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            toggleChatLogsViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            toggleChatLogsViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            toggleChatLogsViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = toggleChatLogsViewModel;
            break;
         case 4:
            // Case 4 is the only branch that casts primaryProvider to AdsUseCase; the case-6
            // constructor takes the same class as firstProvider.
            PlacePickerViewModel placePickerViewModel = new PlacePickerViewModel((CitiesByProvinceUseCase)((AdsUseCase)this.primaryProvider).get());
            placePickerViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            placePickerViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            placePickerViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            placePickerViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = placePickerViewModel;
            break;
         case 5:
            // ChatFactory here and in case 16 must yield different use cases,
            // SearchLocationUseCase and LoadAllUseCase, so each instance serves only one of them.
            LocationSuggestionViewModel locationSuggestionViewModel = new LocationSuggestionViewModel((SearchLocationUseCase)((ChatFactory)this.primaryProvider).get());
            locationSuggestionViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            locationSuggestionViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            locationSuggestionViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            locationSuggestionViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = locationSuggestionViewModel;
            break;
         case 6:
            // Case 6 rotates the slots. The use case comes from firstProvider with no factory
            // cast, analytics from secondProvider, preferences from thirdProvider and theme from
            // primaryProvider, matching the case-6 constructor; only nestedFactory keeps its usual
            // role.
            FavoriteAdsViewModel favoriteAdsViewModel = new FavoriteAdsViewModel((ObserveFavoriteUseCase)this.firstProvider.get());
            favoriteAdsViewModel.analytics = (EventDispatcher)this.secondProvider.get();
            favoriteAdsViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            favoriteAdsViewModel.preferencesHelper = (PreferencesStore)this.thirdProvider.get();
            // primaryProvider must give a NightModeHelper here, not a use case as in the other
            // view-model cases.
            favoriteAdsViewModel.themeHelper = (NightModeHelper)this.primaryProvider.get();
            result = favoriteAdsViewModel;
            break;
         case 7:
            // Cases 7 and 8 both cast to MyAdsProvider, expecting GetByQueryUseCase and
            // VerifyCarInsuranceUseCase respectively.
            MyAdsInfoViewModel myAdsInfoViewModel = new MyAdsInfoViewModel((GetByQueryUseCase)((MyAdsProvider)this.primaryProvider).get());
            myAdsInfoViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            myAdsInfoViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            myAdsInfoViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            myAdsInfoViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = myAdsInfoViewModel;
            break;
         case 8:
            CarVerificationViewModel carVerificationViewModel = new CarVerificationViewModel((VerifyCarInsuranceUseCase)((MyAdsProvider)this.primaryProvider).get());
            carVerificationViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            carVerificationViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            carVerificationViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            carVerificationViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = carVerificationViewModel;
            break;
         case 9:
            // Example: with caseIndex 9, get() casts primaryProvider to ChatDataFactory and passes
            // its PackageStatusUseCase to MyPackagesViewModel. It then fills analytics,
            // connectivity, preferences and theme from the other four providers.
            MyPackagesViewModel myPackagesViewModel = new MyPackagesViewModel((PackageStatusUseCase)((ChatDataFactory)this.primaryProvider).get());
            myPackagesViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            myPackagesViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            myPackagesViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            myPackagesViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = myPackagesViewModel;
            break;
         case 10:
            // primaryProvider is a LazyProvider here and in case 17, the same class nestedFactory
            // is cast to for connectivity.
            MyPaymentDetailsViewModel myPaymentDetailsViewModel = new MyPaymentDetailsViewModel((GetMyPaymentUseCase)((LazyProvider)this.primaryProvider).get());
            myPaymentDetailsViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            myPaymentDetailsViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            myPaymentDetailsViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            myPaymentDetailsViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = myPaymentDetailsViewModel;
            break;
         case 11:
            // Cases 11 and 12 share DependencyFactory; case 12 expects an ImageProvider2 from it
            // rather than a use case.
            MyPaymentsViewModel myPaymentsViewModel = new MyPaymentsViewModel((GetMyPaymentListUseCase)((DependencyFactory)this.primaryProvider).get());
            myPaymentsViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            myPaymentsViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            myPaymentsViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            myPaymentsViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = myPaymentsViewModel;
            break;
         case 12:
            PhoneGalleryViewModel phoneGalleryViewModel = new PhoneGalleryViewModel((ImageProvider2)((DependencyFactory)this.primaryProvider).get());
            phoneGalleryViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            phoneGalleryViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            phoneGalleryViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            phoneGalleryViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = phoneGalleryViewModel;
            break;
         case 13:
            PostAdSwitcherViewModel postAdSwitcherViewModel = new PostAdSwitcherViewModel((GetNewPostListingEnabledUseCase)((UseCaseFactory)this.primaryProvider).get());
            postAdSwitcherViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            postAdSwitcherViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            postAdSwitcherViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            postAdSwitcherViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = postAdSwitcherViewModel;
            break;
         case 14:
            CommentReplyViewModel commentReplyViewModel = new CommentReplyViewModel((SendReplyUseCase)((SendReplyUseCaseFactory)this.primaryProvider).get());
            commentReplyViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            commentReplyViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            commentReplyViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            commentReplyViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = commentReplyViewModel;
            break;
         case 15:
            // A third use of the ChatProviderBinder cast, this time expecting a
            // CheckAuthTokenUseCase.
            LoginViewModel loginViewModel = new LoginViewModel((CheckAuthTokenUseCase)((ChatProviderBinder)this.primaryProvider).get());
            loginViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            loginViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            loginViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            loginViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = loginViewModel;
            break;
         case 16:
            DranoLinViewModel dranoLinViewModel = new DranoLinViewModel((LoadAllUseCase)((ChatFactory)this.primaryProvider).get());
            dranoLinViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            dranoLinViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            dranoLinViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            dranoLinViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = dranoLinViewModel;
            break;
         // ContactViewModel's use case comes from primaryProvider cast to LazyProvider.
         case 17:
            // The fetched FetchActivePackagesUseCase is wrapped in a new SupportContactUseCase on
            // every call; this is the only branch that builds an intermediate object itself.
            ContactViewModel contactViewModel = new ContactViewModel(new SupportContactUseCase((FetchActivePackagesUseCase)((LazyProvider)this.primaryProvider).get()));
            contactViewModel.analytics = (EventDispatcher)this.firstProvider.get();
            contactViewModel.connectivityUseCase = (SystemInfoFetchUseCase)((LazyProvider)this.nestedFactory).get();
            contactViewModel.preferencesHelper = (PreferencesStore)this.secondProvider.get();
            contactViewModel.themeHelper = (NightModeHelper)this.thirdProvider.get();
            result = contactViewModel;
            break;
         default:
            // AssertionError(int) turns the index into its message, so caseIndex 18 throws with
            // the message "18".
            throw new AssertionError(this.caseIndex);
      }

      return result;
   }

   /**
    * Fixes caseIndex 0. The parameter order does not follow the field order. The fourth argument
    * becomes primaryProvider and supplies the ConfigDataSource, and nestedFactory must be a
    * RepositoryProviderFactory; adsProvider supplies the AdsMarker.
    */
   public MultiCaseFactory(Provider firstProvider, ProvidersFactory secondProvider, ProvidersFactory thirdProvider, Provider primaryProvider, RepositoryProviderFactory nestedFactory, Provider adsProvider) {
      // caseIndex is always 0 for this constructor, and it is the only one that sets adsProvider.
      this.caseIndex = 0;
      this.adsProvider = adsProvider;
      this.firstProvider = firstProvider;
      // Declared as ProvidersFactory here; in case 0 they give the AttributeDao and
      // AttributeOptionDao through Provider.get().
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.primaryProvider = primaryProvider;
      // The declared RepositoryProviderFactory type matches the cast case 0 applies, so that cast
      // cannot throw for objects passed here.
      this.nestedFactory = nestedFactory;
   }

   public MultiCaseFactory(Provider firstProvider, ProvidersFactory primaryProvider, DaoProvider nestedFactory, Provider secondProvider, ModuleProviderFactory thirdProvider) {
      // Sets case 1. The ProvidersFactory and DaoProvider parameter types match the casts in that
      // branch, so those two casts cannot throw for objects passed here.
      this.caseIndex = 1;
      this.firstProvider = firstProvider;
      this.primaryProvider = primaryProvider;
      this.nestedFactory = nestedFactory;
      this.secondProvider = secondProvider;
      // adsProvider stays null; case 1 never reads it.
      this.thirdProvider = thirdProvider;
   }

   public MultiCaseFactory(AdsUseCase firstProvider, ModuleProviderFactory secondProvider, LazyProvider nestedFactory, Provider thirdProvider, Provider primaryProvider) {
      // Sets case 6. Its branch reads firstProvider for the use case and primaryProvider for the
      // NightModeHelper, and the LazyProvider type of nestedFactory matches the cast in get().
      this.caseIndex = 6;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.nestedFactory = nestedFactory;
      this.thirdProvider = thirdProvider;
      this.primaryProvider = primaryProvider;
   }
}
