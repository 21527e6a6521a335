/*
 * Each get call builds one object chosen by caseIndex: the chat data source (0), the user data
 * source (1), or one of ten screen view models (2 to 11). Each constructor fixes caseIndex and
 * stores its providers in seven shared slots, whose roles change with the index. get then casts
 * each slot back to the type its branch needs. The view-model branches pass three use cases to the
 * constructor and then set the same four fields: analytics, connectivity, preferences and theme.
 */
package com.lorvotro.data.datasource.chat;

import app.usecase4.FetchDataUseCase;
import app.usecase4.SetNotificationEnabledUseCase;
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao;
import com.lorvotro.core.common.data.db.dao.PostAdDraftDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.data.datasource.user.SmartUserDataSource;
import com.lorvotro.data.network.ChatDataService;
import com.lorvotro.data.network.ChatXmppService;
import com.lorvotro.data.network.UserDataService;
import com.lorvotro.presentation.ui.form.fragment.viewmodel.FormViewModel;
import com.lorvotro.presentation.ui.location.fragment.district.viewmodel.DistrictSelectViewModel;
import com.lorvotro.presentation.ui.location.viewmodel.LocationSelectViewModel;
import com.lorvotro.presentation.ui.notifications.fragment.viewmodel.NotificationsViewModel;
import com.lorvotro.presentation.ui.rate.viewmodel.SubmitRateViewModel;
import com.lorvotro.presentation.ui.savedsearch.fragment.viewmodel.SavedSearchViewModel;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.viewmodel.BrandsAndModelsSearchViewModel;
import com.lorvotro.presentation.ui.settings.viewmodel.SettingsViewModel;
import com.lorvotro.presentation.ui.shops.fragment.details.viewmodel.ShopDetailsViewModel;
import com.lorvotro.presentation.ui.support.fragment.message.viewmodel.MessageViewModel;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.analytics.base.ModuleProviderFactory;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.location.LocationDataFactory;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.config.ConfigMarkerB;
import com.lorvotro.data.entity.mapper.PreferencesMapper;
import com.lorvotro.domain.usecases.mypayments.DependencyFactory;
import com.lorvotro.domain.usecases.notifications.HandleNotificationButtonUseCase;
import com.lorvotro.domain.usecases.notifications.MarkAllNotificationsReadUseCase;
import com.lorvotro.domain.usecases.notifications.ObserveNotificationsUseCase;

import app.domain.rate.ChatFactory;
import app.domain.rate.NormalRateUseCase;
import app.domain.rate.StubRateUseCase;
import app.domain.rate.SubmitRateUseCase;
import app.usecase5.FetchAllPackagesUseCase;
import app.usecase5.FetchPackagesByFilterUseCase;
import app.usecase6.CountUseCase;
import app.shopdetails.ShopDetailsFetchUseCase;
import app.shopdetails.ShopDetailsParamsUseCase;
import app.shopdetails.ShopDetailsWithIdUseCase;
import app.chat.usecase.AdsUseCase;
import app.db.dao2.ChatTransactionDao;
import app.db.dao2.ChatUnreadDao;
import app.form.GetFormUseCase;
import app.form.PostFormUseCase;
import app.location.usecase.DetectLocationUseCase;
import app.location.usecase.DistrictSuggestNoPagingUseCase;
import app.location.usecase.DistrictSuggestUseCase;
import app.location.usecase.DistrictsByCityUseCase;
import app.location.usecase.MyAdsProvider;
import app.location.usecase.PagedDistrictsUseCase;
import app.location.usecase.ProvincesUseCase;
import app.location.usecase.SetSelectedLocationUseCase;
import app.defaults.DaoProvider;
import config.usecases.LazyProvider;
import savedsearch.usecase.ClearSavedSearchesUseCase;
import savedsearch.usecase.DeleteSavedSearchUseCase;
import savedsearch.usecase.FetchSavedSearchesUseCase;
import system.info.SystemInfoFetchUseCase;
import usecase.auth.ChatProviderBinder;
import usecase.search.GetRecentSearchesUseCase;
import usecase.search.GetSearchByIdUseCase;
import usecase.search.SaveRecentSearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds one of several data sources or view models, chosen by caseIndex.
 */
public final class ChatObjectFactory implements Factory {

    /**
     * Fixed at construction and read on every get call. Indices 0, 1, 9 and 11 come from their own
     * constructors. The eight-argument constructor stores whatever index it is given, and its slot
     * layout fits 2 to 8 and 10.
     */
    public final int caseIndex;
    /**
     * In cases 2 to 8, 10 and 11 this slot supplies the second view-model constructor argument,
     * and in case 9 the first. In cases 0 and 1 it holds the PreferencesStore.
     */
    public final Provider fifthDependency;
    /**
     * In cases 2 to 8, 10 and 11 this slot supplies the third view-model constructor argument, and
     * in case 9 the second. In case 0 it gives ConfigMarkerB, and in case 1 a FavoriteAdDao
     * through a DaoProvider cast.
     */
    public final Provider sixthDependency;
    /**
     * Case 0 reads ChatDataService from this slot. Case 1 reads UserDao, and also needs the slot
     * to be a DaoProvider because get reaches into its provider field. Cases 2 to 8 and 10 read
     * the EventDispatcher, and cases 9 and 11 read the CountUseCase.
     */
    public final Provider firstDependency;
    /**
     * Case 0 reads ChatXmppService from this slot and case 1 reads UserDataService. Cases 2 to 8
     * and 10 read the PreferencesStore, while cases 9 and 11 read the EventDispatcher.
     */
    public final Provider secondDependency;
    /**
     * Despite its name, this slot holds a LocationDataFactory yielding ShowChatRateHelper only in
     * case 0. In case 1 it is a LazyProvider yielding PreferencesMapper, and in cases 2 to 11 a
     * LazyProvider yielding SystemInfoFetchUseCase.
     */
    public final Provider locationDependency;
    /**
     * Case 0 reads ChatUnreadDao from this slot and case 1 reads ChatTransactionDao. Cases 2 to 8
     * and 10 read the NightModeHelper, while cases 9 and 11 read the PreferencesStore.
     */
    public final Provider thirdDependency;
    /**
     * Case 0 reads ChatTransactionDao from this slot and case 1 reads ChatUnreadDao, the reverse
     * of the third slot. Cases 2 to 8 and 10 read the first view-model constructor argument, while
     * cases 9 and 11 read the NightModeHelper.
     */
    public final Provider fourthDependency;

    /**
     * Stores caseIndex as given and maps its arguments as follows: provider to fourth, provider2
     * to fifth, provider3 to sixth, provider4 to first, lazyProvider to the location slot,
     * provider5 to second and provider6 to third. get casts these slots to the types used by cases
     * 2 to 8 and 10, so the index must be one of those for the casts to succeed.
     */
    public ChatObjectFactory(Factory provider, Factory provider2, Factory provider3, ModuleProviderFactory provider4, Provider lazyProvider, Provider provider5, Provider provider6, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fourthDependency = provider;
        this.fifthDependency = provider2;
        this.sixthDependency = provider3;
        this.firstDependency = provider4;
        this.locationDependency = lazyProvider;
        this.secondDependency = provider5;
        this.thirdDependency = provider6;
    }

    /**
     * Always selects caseIndex 0. The LocationDataFactory goes into the location slot, where get
     * casts it back to LocationDataFactory to obtain the ShowChatRateHelper.
     */
    public ChatObjectFactory(Provider provider, Provider provider2, DaoProvider daoProvider, DaoProvider daoProvider2, Provider provider3, LocationDataFactory locationDataFactory, Provider provider4) {
        this.caseIndex = 0;
        this.firstDependency = provider;
        this.secondDependency = provider2;
        this.thirdDependency = daoProvider;
        this.fourthDependency = daoProvider2;
        this.fifthDependency = provider3;
        this.locationDependency = locationDataFactory;
        this.sixthDependency = provider4;
    }

    /**
     * Always selects caseIndex 1. The first argument must be a DaoProvider because get reads its
     * provider field to build the PostAdDraftDao. The fourth DaoProvider lands in the sixth slot,
     * not the fifth.
     */
    public ChatObjectFactory(DaoProvider daoProvider, Provider provider, DaoProvider daoProvider2, DaoProvider daoProvider3, DaoProvider daoProvider4, Provider provider2, LazyProvider lazyProvider) {
        this.caseIndex = 1;
        this.firstDependency = daoProvider;
        this.secondDependency = provider;
        this.thirdDependency = daoProvider2;
        this.fourthDependency = daoProvider3;
        this.sixthDependency = daoProvider4;
        this.fifthDependency = provider2;
        this.locationDependency = lazyProvider;
    }

    @Override
    public final Object get() {
        // Every branch calls new and calls get on each slot it uses, so two get calls return two
        // distinct objects. Whether the slot providers themselves return shared objects depends on
        // those providers.
        switch (caseIndex) {
            case 0: {
                // Arguments follow the caseIndex 0 constructor's slot map, reading ChatUnreadDao
                // from the third slot and ChatTransactionDao from the fourth, the reverse of
                // branch 1.
                SmartChatDataSource smartChatDataSource = new SmartChatDataSource((ChatDataService) firstDependency.get(), (ChatXmppService) secondDependency.get(), (ChatUnreadDao) thirdDependency.get(), (ChatTransactionDao) fourthDependency.get(), (PreferencesStore) fifthDependency.get(), (ShowChatRateHelper) ((LocationDataFactory) locationDependency).get(), (ConfigMarkerB) sixthDependency.get());
                return smartChatDataSource;
            }
            case 1: {
                // The eighth argument comes from a DaoProvider created on every call over the
                // first slot's provider with index 10. The cast on that slot fails unless it holds
                // a DaoProvider, which the caseIndex 1 constructor ensures.
                SmartUserDataSource smartUserDataSource = new SmartUserDataSource((UserDao) firstDependency.get(), (UserDataService) secondDependency.get(), (ChatTransactionDao) thirdDependency.get(), (ChatUnreadDao) fourthDependency.get(), (FavoriteAdDao) ((DaoProvider)sixthDependency).get(), (PreferencesStore) fifthDependency.get(), (PreferencesMapper) ((LazyProvider)locationDependency).get(),
                        // The drafts' DAO, from the same database as the user DAO.
                        (PostAdDraftDao) new DaoProvider(((DaoProvider) firstDependency).provider, 10).get());
                return smartUserDataSource;
            }
            case 2: {
                // The four fields below are set only after the constructor returns, so code in the
                // FormViewModel constructor runs before analytics, connectivity, preferences and
                // theme are in place. The same holds for every view-model branch below.
                FormViewModel formViewModel = new FormViewModel((GetFormUseCase) ((AdsUseCase)fourthDependency).get(), (PostFormUseCase) ((AdsUseCase)fifthDependency).get(), (ProvincesUseCase) ((AdsUseCase)sixthDependency).get());
                formViewModel.analytics = (EventDispatcher) firstDependency.get();
                formViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                formViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                formViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return formViewModel;
            }
            case 3: {
                DistrictSelectViewModel districtSelectViewModel = new DistrictSelectViewModel((PagedDistrictsUseCase) ((AdsUseCase)fourthDependency).get(), (DistrictSuggestUseCase) ((AdsUseCase)fifthDependency).get(), (DistrictSuggestNoPagingUseCase) ((AdsUseCase)sixthDependency).get());
                districtSelectViewModel.analytics = (EventDispatcher) firstDependency.get();
                districtSelectViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                districtSelectViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                districtSelectViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return districtSelectViewModel;
            }
            case 4: {
                // The sixth slot is cast to MyAdsProvider here rather than AdsUseCase, so the
                // Factory passed as provider3 for this index must be of that type.
                LocationSelectViewModel locationSelectViewModel = new LocationSelectViewModel((DistrictsByCityUseCase) ((AdsUseCase)fourthDependency).get(), (DetectLocationUseCase) ((AdsUseCase)fifthDependency).get(), (SetSelectedLocationUseCase) ((MyAdsProvider)sixthDependency).get());
                locationSelectViewModel.analytics = (EventDispatcher) firstDependency.get();
                locationSelectViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                locationSelectViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                locationSelectViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return locationSelectViewModel;
            }
            case 5: {
                // For this index all three use-case slots must be DependencyFactory instances.
                NotificationsViewModel notificationsViewModel = new NotificationsViewModel((ObserveNotificationsUseCase) ((DependencyFactory)fourthDependency).get(), (MarkAllNotificationsReadUseCase) ((DependencyFactory)fifthDependency).get(), (HandleNotificationButtonUseCase) ((DependencyFactory)sixthDependency).get());
                notificationsViewModel.analytics = (EventDispatcher) firstDependency.get();
                notificationsViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                notificationsViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                notificationsViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return notificationsViewModel;
            }
            case 6: {
                // Cases 6, 7 and 10 read their use cases through ChatFactory casts, and case 8
                // through ChatProviderBinder, so each index needs matching factory types in the
                // fourth to sixth slots.
                SubmitRateViewModel submitRateViewModel = new SubmitRateViewModel((StubRateUseCase) ((ChatFactory)fourthDependency).get(), (NormalRateUseCase) ((ChatFactory)fifthDependency).get(), (SubmitRateUseCase) ((ChatFactory)sixthDependency).get());
                submitRateViewModel.analytics = (EventDispatcher) firstDependency.get();
                submitRateViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                submitRateViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                submitRateViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return submitRateViewModel;
            }
            case 7: {
                SavedSearchViewModel savedSearchViewModel = new SavedSearchViewModel((FetchSavedSearchesUseCase) ((ChatFactory)fourthDependency).get(), (ClearSavedSearchesUseCase) ((ChatFactory)fifthDependency).get(), (DeleteSavedSearchUseCase) ((ChatFactory)sixthDependency).get());
                savedSearchViewModel.analytics = (EventDispatcher) firstDependency.get();
                savedSearchViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                savedSearchViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                savedSearchViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return savedSearchViewModel;
            }
            case 8: {
                BrandsAndModelsSearchViewModel brandsAndModelsSearchViewModel = new BrandsAndModelsSearchViewModel((GetSearchByIdUseCase) ((ChatProviderBinder)fourthDependency).get(), (GetRecentSearchesUseCase) ((ChatProviderBinder)fifthDependency).get(), (SaveRecentSearchUseCase) ((ChatProviderBinder)sixthDependency).get());
                brandsAndModelsSearchViewModel.analytics = (EventDispatcher) firstDependency.get();
                brandsAndModelsSearchViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                brandsAndModelsSearchViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                brandsAndModelsSearchViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return brandsAndModelsSearchViewModel;
            }
            case 9: {
                // Branch 9 reads the four helpers one slot later than branches 2 to 8 and 10,
                // because the first slot carries the CountUseCase: analytics comes from second,
                // preferences from third and theme from fourth.
                SettingsViewModel settingsViewModel = new SettingsViewModel((FetchDataUseCase) ((ChatFactory)fifthDependency).get(), (SetNotificationEnabledUseCase) ((ChatFactory)sixthDependency).get(), (CountUseCase) firstDependency.get());
                settingsViewModel.analytics = (EventDispatcher) secondDependency.get();
                settingsViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                settingsViewModel.preferencesHelper = (PreferencesStore) thirdDependency.get();
                settingsViewModel.themeHelper = (NightModeHelper) fourthDependency.get();
                return settingsViewModel;
            }
            case 10: {
                ShopDetailsViewModel shopDetailsViewModel = new ShopDetailsViewModel((ShopDetailsFetchUseCase) ((ChatFactory)fourthDependency).get(), (ShopDetailsParamsUseCase) ((ChatFactory)fifthDependency).get(), (ShopDetailsWithIdUseCase) ((ChatFactory)sixthDependency).get());
                shopDetailsViewModel.analytics = (EventDispatcher) firstDependency.get();
                shopDetailsViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                shopDetailsViewModel.preferencesHelper = (PreferencesStore) secondDependency.get();
                shopDetailsViewModel.themeHelper = (NightModeHelper) thirdDependency.get();
                return shopDetailsViewModel;
            }
            case 11: {
                // The slot layout matches the caseIndex 11 constructor: CountUseCase is first, and
                // both package use cases come from LazyProvider slots.
                MessageViewModel messageViewModel = new MessageViewModel((CountUseCase) firstDependency.get(), (FetchAllPackagesUseCase) ((LazyProvider)fifthDependency).get(), (FetchPackagesByFilterUseCase) ((LazyProvider)sixthDependency).get());
                messageViewModel.analytics = (EventDispatcher) secondDependency.get();
                messageViewModel.connectivityUseCase = (SystemInfoFetchUseCase) ((LazyProvider)locationDependency).get();
                messageViewModel.preferencesHelper = (PreferencesStore) thirdDependency.get();
                messageViewModel.themeHelper = (NightModeHelper) fourthDependency.get();
                return messageViewModel;
            }
            default:
                // Reached only for indices outside 0 to 11. The only way to get such an index is
                // the eight-argument constructor, since every other constructor fixes its index.
                throw new AssertionError(caseIndex);
        }
    }

    /**
     * Always selects caseIndex 11. All three use-case suppliers and the connectivity supplier are
     * LazyProvider instances, and the ModuleProviderFactory goes into the second slot as the
     * analytics source.
     */
    public ChatObjectFactory(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3, ModuleProviderFactory provider, LazyProvider lazyProvider4, Provider provider2, Provider provider3) {
        this.caseIndex = 11;
        this.firstDependency = lazyProvider;
        this.fifthDependency = lazyProvider2;
        this.sixthDependency = lazyProvider3;
        this.secondDependency = provider;
        this.locationDependency = lazyProvider4;
        this.thirdDependency = provider2;
        this.fourthDependency = provider3;
    }

    /**
     * Always selects caseIndex 9. The helper layout is the same as the caseIndex 11 constructor,
     * except that the two ChatFactory arguments fill the fifth and sixth slots and a LazyProvider
     * fills the first.
     */
    public ChatObjectFactory(ChatFactory chatFactory, ChatFactory chatFactory2, LazyProvider lazyProvider, ModuleProviderFactory provider, LazyProvider lazyProvider2, Provider provider2, Provider provider3) {
        this.caseIndex = 9;
        this.fifthDependency = chatFactory;
        this.sixthDependency = chatFactory2;
        this.firstDependency = lazyProvider;
        this.secondDependency = provider;
        this.locationDependency = lazyProvider2;
        this.thirdDependency = provider2;
        this.fourthDependency = provider3;
    }
}
