/*
 * Serves many dependency bindings through one Dagger Factory class, with an index fixed at
 * construction choosing which binding an instance yields. On each get(), the code pulls one value
 * from the wrapped Provider and casts it to the input that index needs. It then passes that value
 * to NetworkModule, to EntityModule or to a direct constructor. The low indices produce network
 * data services, the next three produce a URL provider, an analytics tracker and an analytics
 * config builder, and the rest produce database DAOs. Every module-backed case goes through
 * Preconditions.checkNotNullFromProvides before returning.
 */
package app.factory;

import android.app.Application;

import sink.AnalyticsEventSink;
import com.lorvotro.core.common.data.db.LorvotroDatabase;
import com.lorvotro.core.common.data.db.dao.AdDao;
import com.lorvotro.core.common.data.db.dao.AdSerpDao;
import com.lorvotro.core.common.data.db.dao.AttributeDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionDao;
import com.lorvotro.core.common.data.db.dao.AttributeOptionRelationDao;
import com.lorvotro.core.common.data.db.dao.OptionSourceAttributeDao;
import com.lorvotro.core.common.data.di.EntityModule;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.FormDataService;
import com.lorvotro.data.network.InAppPurchaseDataService;
import com.lorvotro.data.network.LocationDataService;
import com.lorvotro.data.network.MyAdsDataService;
import com.lorvotro.data.network.MyPaymentsDataService;
import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.data.network.NotificationsDataService;
import com.lorvotro.data.network.NpsDataService;
import com.lorvotro.data.network.LormeDorDataService;
import com.lorvotro.data.network.BradaVelDataService;
import com.lorvotro.data.network.PostAdDataService;
import com.lorvotro.data.network.GalveLioDataService;
import com.lorvotro.data.network.RateDataService;
import com.lorvotro.data.network.ReportListingDataService;
import com.lorvotro.data.network.SavedSearchDataService;
import com.lorvotro.data.network.ShopDetailsDataService;
import com.lorvotro.data.network.ShopsDataService;
import com.lorvotro.data.network.StaticDataService;
import com.lorvotro.data.network.SupportDataService;
import com.lorvotro.data.network.UserDataService;
import com.lorvotro.data.network.dranolin.DranoLinDataService;

import analytics2.FirebaseAnalyticsTracker;
import analyticsconfig.AnalyticsConfigBuilder;
import app.db.dao2.AdDetailsCallCountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvidersFactory implements Factory<Object> {
  /**
   * Never changes after construction, so a given instance returns the same kind of binding on
   * every get() call.
   */
  public final int index;

  /**
   * Each get() call invokes provider.get() exactly once; whether that yields a shared or a new
   * object depends on the supplied Provider.
   */
  public final Provider provider;

  /**
   * The raw Provider must supply the type the index expects. That is Retrofit for 0–19,
   * PreferencesStore for 20, Application for 21, AnalyticsEventSink for 22 and LorvotroDatabase
   * for 23 and above. A mismatch is not caught here, only as a ClassCastException when get() runs.
   */
  public ProvidersFactory(Provider provider,int index) {
    this.index = index;
    this.provider = provider;
  }

  // The index picks which binding this factory provides.
  @Override
  @SuppressWarnings("unchecked")
  public Object get() {
    // Every case returns, so control never falls through from one case into the next.
    switch (index){
      case 0: {
        Retrofit retrofit = (Retrofit) provider.get();
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null service is never handed out; the cast leaves the returned Object
        // unchanged.
        return (FormDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.formDataService(retrofit));
      }

      case 1: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (InAppPurchaseDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.inAppPurchaseDataService(retrofit));
      }

      case 2: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (LocationDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.locationDataService(retrofit));
      }

      case 3: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (MyAdsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.myAdsDataService(retrofit));
      }
      case 4: {
        // For example, index 3 casts the provider's value to Retrofit and returns the
        // MyAdsDataService that NetworkModule builds from it.
        Retrofit retrofit = (Retrofit) provider.get();
        return (MyPaymentsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.myPaymentsDataService(retrofit));
      }
      case 5: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (NotificationsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.notificationsDataService(retrofit));
      }
      case 6: {
        Retrofit retrofit = (Retrofit) provider.get();
        // Unlike the neighbouring cases, this calls npsDataService on NetworkModule itself rather
        // than through NetworkModule.INSTANCE.
        return (NpsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.npsDataService(retrofit));
      }

      case 7: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (LormeDorDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.lormeDorDataService(retrofit));
      }
      case 8: {
        Retrofit retrofit = (Retrofit) provider.get();
        // The module method called here is zaldeFenService, and its result is returned as a
        // BradaVelDataService.
        return (BradaVelDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.zaldeFenService(retrofit));
      }
      case 9: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (PostAdDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.postAdDataService(retrofit));
      }
      case 10: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (GalveLioDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.galveLioDataService(retrofit));
      }
      case 11: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (RateDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.rateDataService(retrofit));
      }
      case 12: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (ReportListingDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.reportListingDataService(retrofit));
      }
      case 13: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (SavedSearchDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.savedSearchDataService(retrofit));
      }
      case 14: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (DranoLinDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.dranoLinDataService(retrofit));
      }
      case 15: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (ShopDetailsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.shopDetailsDataService(retrofit));
      }
      case 16: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (ShopsDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.shopsDataService(retrofit));
      }
      case 17: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (StaticDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.staticDataService(retrofit));
      }
      case 18: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (SupportDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.supportDataService(retrofit));
      }
      case 19: {
        Retrofit retrofit = (Retrofit) provider.get();
        return (UserDataService) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.userDataService(retrofit));
      }
      // Cases 20 to 22 construct their results directly rather than through a module, so their
      // results skip the null check the module-backed cases apply.
      case 20:
        PreferencesStore preferences = (PreferencesStore) provider.get();
        return new ApiUrlProvider(preferences);
      case 21:
        Application application = (Application) provider.get();
        return new FirebaseAnalyticsTracker(application);
      case 22:
        // The builder itself is returned with only eventSink set from the provider; no build step
        // runs here.
        AnalyticsConfigBuilder builder = new AnalyticsConfigBuilder();
        builder.eventSink = (AnalyticsEventSink) provider.get();
        return builder;
      case 23:
        // From index 23 onward the provider's value is treated as the database, and each case asks
        // EntityModule for a different DAO built from it.
        LorvotroDatabase db = (LorvotroDatabase) provider.get();
        return (AdDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.adDao(db));
      case 24:
        LorvotroDatabase lorvotroDatabase = (LorvotroDatabase) provider.get();
        // The DAO type for this index comes from the app.db.dao2 package rather than the common
        // DAO package used by the other database cases.
        return (AdDetailsCallCountDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.adDetailsCallCountDao(lorvotroDatabase));
      case 25:
        LorvotroDatabase database = (LorvotroDatabase) provider.get();
        return (AdSerpDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.adSerpDao(database));
      case 26:
        LorvotroDatabase instance = (LorvotroDatabase) provider.get();
        return (AttributeDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.attributeDao(instance));
      case 27:
        LorvotroDatabase sdb = (LorvotroDatabase) provider.get();
        return (AttributeOptionDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.attributeOptionDao(sdb));
      case 28:
        LorvotroDatabase s = (LorvotroDatabase) provider.get();
        return (AttributeOptionRelationDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.attributeOptionRelationDao(s));
        // Any unlisted index, including negative or too-large values, ends up here instead of
        // failing, and still expects a LorvotroDatabase from the provider.
        default:
          LorvotroDatabase object = (LorvotroDatabase) provider.get();
          // Index 29 is the first value that reaches this branch; the result comes from
          // attributeVirtualOptionDao and is returned as an OptionSourceAttributeDao.
          return (OptionSourceAttributeDao) Preconditions.checkNotNullFromProvides(EntityModule.INSTANCE.attributeVirtualOptionDao(object));
    }

  }
}
