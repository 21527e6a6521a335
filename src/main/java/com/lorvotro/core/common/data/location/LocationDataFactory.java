/*
 * Builds one of fourteen kinds of object from three injected providers, and the id fixed at
 * construction picks which kind. Each call to get resolves the first, second and third provider in
 * that order. It casts each result to the type its branch expects and passes them to a newly
 * created instance. Nothing is cached, so every get returns a new top-level object. A provider
 * wired with the wrong type is not caught at construction; it fails with ClassCastException only
 * when get runs for that id.
 */
package com.lorvotro.core.common.data.location;

import analytics4.RudderAnalyticsTracker;

import app.attribute.FilterDataSource;

import app.factory.ApiUrlProvider;

import parser.DeepLinkParser;
import parser.QueryParser;

import com.google.gson.Gson;
import com.rudderstack.android.sdk.core.RudderClient;
import com.lorvotro.common.util.CommonUtilListener;
import com.lorvotro.core.common.data.category.CategoryListener;
import com.lorvotro.core.common.data.db.dao.CategoryDao;
import com.lorvotro.core.common.data.db.dao.CityDao;
import com.lorvotro.core.common.data.db.dao.DistrictDao;
import com.lorvotro.core.common.data.db.dao.FavoriteAdDao;
import com.lorvotro.core.common.data.db.dao.ProvinceDao;
import com.lorvotro.core.common.data.db.dao.SelectedLocationDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.ads.AdsMarker;
import com.lorvotro.data.datasource.auth.AuthMarker;
import com.lorvotro.data.datasource.auth.SmartAuthDataSource;
import com.lorvotro.data.datasource.chat.ShowChatRateHelper;
import com.lorvotro.data.datasource.config.ConfigMarkerA;
import com.lorvotro.data.datasource.config.ConfigMarkerB;
import com.lorvotro.data.datasource.favorite.SmartFavoriteAdsDataSource;
import com.lorvotro.data.datasource.location.LocationMarker;
import com.lorvotro.data.datasource.mychats.MyChatsMarker;
import com.lorvotro.data.datasource.bradavel.BradaVelMarker;
import com.lorvotro.data.datasource.savedsearch.SavedSearchDataSourceContract;
import com.lorvotro.data.datasource.shops.SmartShopsDataSource;
import com.lorvotro.data.datasource.staticdata.StaticDataMarker;
import com.lorvotro.data.datasource.user.UserMarker;
import com.lorvotro.data.network.AuthDataService;
import com.lorvotro.data.network.ChatDataService;
import com.lorvotro.data.network.ChatXmppService;
import com.lorvotro.data.network.FavoriteAdsService;
import com.lorvotro.data.network.ShopsDataService;
import com.lorvotro.data.repository.AdsRepositoryImpl;
import com.lorvotro.data.repository.AuthRepositoryImpl;
import com.lorvotro.data.repository.FilterRepositoryImpl;
import com.lorvotro.data.repository.BradaVelRepositoryImpl;
import com.lorvotro.data.repository.SavedSearchRepositoryImpl;
import com.lorvotro.data.repository.StaticDataRepositoryImpl;
import com.lorvotro.data.repository.UserRepositoryImpl2;

import dagger.internal.Factory;

import javax.inject.Provider;

// Shared factory for several bindings; id selects which object is built.
public final class LocationDataFactory implements Factory {
  /**
   * Values 0 to 12 select a named branch. Any other value, negatives included, falls to the
   * default branch, which builds the RudderAnalyticsTracker.
   */
  public final int id;

  /**
   * Its role depends on id. For example, it is a ProvinceDao for 0, a LocationDataSource for 1, a
   * UserDao for 2 and a PreferencesStore for the default branch.
   */
  public final Provider firstProvider;

  /**
   * The second dependency for the chosen id, such as a CityDao for 0 or a CommonUtilListener for
   * the default branch.
   */
  public final Provider secondProvider;

  /**
   * The third dependency for the chosen id; in the default branch it is set after construction
   * instead of being passed to the constructor.
   */
  public final Provider thirdProvider;

  /**
   * Only stores the providers without calling them, so nothing is resolved until get runs. Note
   * that id comes last in the argument list, after the three providers.
   */
  public LocationDataFactory(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, int id) {
    this.id = id;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object get() {
    // Every branch resolves all three providers before it constructs anything. If one provider
    // throws, no instance is built and the exception reaches the caller.
    switch (id) {
      case 0: {
        ProvinceDao provinceDao = (ProvinceDao) firstProvider.get();
        CityDao cityDao = (CityDao) secondProvider.get();
        DistrictDao districtDao = (DistrictDao) thirdProvider.get();
        // The local source is built from the three location DAOs, in province, city, district
        // order, which matches the constructor's parameter order.
        return new LocalLocationDataSourceImpl(provinceDao, cityDao, districtDao);
      }
      case 1: {
        LocationDataSource locationDataSource = (LocationDataSource) firstProvider.get();
        LocationStore locationStore = (LocationStore) secondProvider.get();
        PreferencesStore preferencesStore = (PreferencesStore) thirdProvider.get();
        // The repository takes the LocationDataSource interface rather than a concrete class, so
        // whatever implementation the first provider is bound to is used.
        return new LocationRepositoryImpl(locationDataSource, locationStore, preferencesStore);
      }
      case 2: {
        UserDao userDao = (UserDao) firstProvider.get();
        AuthDataService authDataService = (AuthDataService) secondProvider.get();
        PreferencesStore preferencesStore = (PreferencesStore) thirdProvider.get();
        return new SmartAuthDataSource(userDao, authDataService, preferencesStore);
      }
      case 3: {
        Gson gson = (Gson) firstProvider.get();
        ChatDataService chatDataService = (ChatDataService) secondProvider.get();
        ChatXmppService chatXmppService = (ChatXmppService) thirdProvider.get();
        return new ShowChatRateHelper(gson, chatDataService, chatXmppService);
      }
      case 4: {
        FavoriteAdsService favoriteAdsService = (FavoriteAdsService) firstProvider.get();
        FavoriteAdDao favoriteAdDao = (FavoriteAdDao) secondProvider.get();
        UserDao userDao = (UserDao) thirdProvider.get();
        return new SmartFavoriteAdsDataSource(favoriteAdsService, favoriteAdDao, userDao);
      }
      case 5: {
        ShopsDataService shopsDataService = (ShopsDataService) firstProvider.get();
        CategoryDao categoryDao = (CategoryDao) secondProvider.get();
        SelectedLocationDao selectedLocationDao = (SelectedLocationDao) thirdProvider.get();
        return new SmartShopsDataSource(shopsDataService, categoryDao, selectedLocationDao);
      }
      case 6: {
        // LocationMarker is the second provider here and in case 8, but the third provider in case
        // 12. Any wiring for these ids must follow each branch's own order.
        AdsMarker adsDataSource = (AdsMarker) firstProvider.get();
        LocationMarker locationDataSource = (LocationMarker) secondProvider.get();
        DeepLinkParser deepLinkParser = (DeepLinkParser) thirdProvider.get();
        return new AdsRepositoryImpl(adsDataSource, locationDataSource, deepLinkParser);
      }
      case 7: {
        AuthMarker authDataSource = (AuthMarker) firstProvider.get();
        MyChatsMarker myChatsDataSource = (MyChatsMarker) secondProvider.get();
        ConfigMarkerB configDataSource = (ConfigMarkerB) thirdProvider.get();
        return new AuthRepositoryImpl(authDataSource, myChatsDataSource, configDataSource);
      }
      case 8: {
        FilterDataSource filterDataSource = (FilterDataSource) firstProvider.get();
        LocationMarker locationDataSource = (LocationMarker) secondProvider.get();
        // CategoryListener is the third provider here but the second provider in case 10.
        CategoryListener categoryListener = (CategoryListener) thirdProvider.get();
        return new FilterRepositoryImpl(filterDataSource, locationDataSource, categoryListener);
      }
      case 9: {
        BradaVelMarker bradaVelDataSource = (BradaVelMarker) firstProvider.get();
        CityDao cityDao = (CityDao) secondProvider.get();
        CategoryDao categoryDao = (CategoryDao) thirdProvider.get();
        return new BradaVelRepositoryImpl(bradaVelDataSource, cityDao, categoryDao);
      }
      case 10: {
        SavedSearchDataSourceContract savedSearchDataSource = (SavedSearchDataSourceContract) firstProvider.get();
        CategoryListener categoryListener = (CategoryListener) secondProvider.get();
        QueryParser queryParser = (QueryParser) thirdProvider.get();
        return new SavedSearchRepositoryImpl(savedSearchDataSource, categoryListener, queryParser);
      }
      case 11: {
        StaticDataMarker staticDataSource = (StaticDataMarker) firstProvider.get();
        ConfigMarkerA configDataSource = (ConfigMarkerA) secondProvider.get();
        ApiUrlProvider apiUrlProvider = (ApiUrlProvider) thirdProvider.get();
        // ConfigMarkerA is used here, while case 7 casts its third provider to ConfigMarkerB. The
        // two ids therefore need differently typed config providers.
        return new StaticDataRepositoryImpl(staticDataSource, configDataSource, apiUrlProvider);
      }
      case 12: {
        UserMarker userDataSource = (UserMarker) firstProvider.get();
        MyChatsMarker myChatsDataSource = (MyChatsMarker) secondProvider.get();
        LocationMarker locationDataSource = (LocationMarker) thirdProvider.get();
        return new UserRepositoryImpl2(userDataSource, myChatsDataSource, locationDataSource);
      }
      default: {
        PreferencesStore preferencesStore = (PreferencesStore) firstProvider.get();
        CommonUtilListener commonUtilListener = (CommonUtilListener) secondProvider.get();
        // Only two dependencies go to the constructor. The RudderClient is resolved after the
        // constructor returns and is written to the public field, so the constructor itself runs
        // without it.
        RudderAnalyticsTracker tracker = new RudderAnalyticsTracker(preferencesStore, commonUtilListener);
        tracker.rudderClient = (RudderClient) thirdProvider.get();
        return tracker;
      }
    }
  }
}
