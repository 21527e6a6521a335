/*
 * get() reads provider1 and then provider2, because Java evaluates constructor arguments from left
 * to right. It casts each result to the type the chosen constructor needs and returns a new
 * instance, so this class caches nothing. The casts are not checked against the providers: a
 * provider of the wrong type shows up only as a ClassCastException when that kind is first built.
 * There are thirty kinds, 0 to 29. A kind outside that range is not rejected at construction; it
 * fails at get() time.
 */
package config.usecases;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentManager;

import com.lorvotro.common.util.DeviceUUIDGenerator;
import com.lorvotro.core.common.data.category.CategoryListener;
import com.lorvotro.core.common.data.db.dao.ComplaintDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.bradavel.SmartBradaVelDataSource;
import com.lorvotro.data.datasource.config.ConfigMarkerB;
import com.lorvotro.data.datasource.config.LoadConfigDataSource;
import com.lorvotro.data.datasource.favorite.FavoriteMarker;
import com.lorvotro.data.datasource.location.LocationMarker;
import com.lorvotro.data.datasource.myAds.MyAdsDataSourceImpl;
import com.lorvotro.data.datasource.mychats.MyChatsMarker;
import com.lorvotro.data.datasource.nps.SmartDataSourceNps;
import com.lorvotro.data.datasource.postad.PostAdMarker;
import com.lorvotro.data.datasource.rate.SmartRateDataSource;
import com.lorvotro.data.datasource.user.SmartUserDataSource;
import com.lorvotro.data.datasource.user.UserMarker;
import com.lorvotro.data.decorator.SerpFilterParamsDecorator;
import com.lorvotro.data.entity.mapper.PreferencesMapper;
import com.lorvotro.data.network.AppVersionDataService;
import com.lorvotro.data.network.BradaVelDataService;
import com.lorvotro.data.network.MyAdsDataService;
import com.lorvotro.data.network.NpsDataService;
import com.lorvotro.data.network.RateDataService;
import com.lorvotro.data.network.ReportListingDataService;
import com.lorvotro.data.repository.ChatsRepositoryImpl;
import com.lorvotro.data.repository.GalveLioRepositoryImpl;
import com.lorvotro.data.repository.LormeDorRepositoryImp;
import com.lorvotro.data.repository.PostAdRepositoryImpl;
import com.lorvotro.data.repository.SmartChatCommonRepository;
import com.lorvotro.data.repository.SmartFavoriteAdsRepository;
import com.lorvotro.data.repository.SupportRepositoryImpl;
import com.lorvotro.domain.usecases.mypayments.GetMyPaymentUseCase;
import com.microsoft.clarity.payment.PopulatePaymentWaysData;
import com.microsoft.clarity.preferences.PreferencesHelper;

import app.certificate.pager.CertificateTabsAdapter;
import app.db.dao2.AdDetailsCallCountDao;
import app.galvelio.GalveLioDataSource;
import app.repository.AppVersionRepository;
import app.repository.DataRepository;
import repositories.SupportRepository;
import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.SingleTransformerBase;
import app.settings.store.ChatsApi;
import app.usecase5.FetchActivePackagesUseCase;
import app.usecase5.FetchAllPackagesUseCase;
import app.usecase5.FetchPackagesByFilterUseCase;
import app.usecase6.ClearSessionUseCase;
import app.usecase6.CountUseCase;
import app.usecase6.FlowableRepositoryUseCase;
import app.usecase6.SaveChatNotifCountUseCase;
import app.usecase6.SingleRepositoryUseCase;
import app.usecase6.UpdateUserProfileUseCase;
import debuginfo.GetDebugInfoUseCase;
import domain.SystemInfoRepository;
import lormedor.LormeDorMarker;
import report.listing.ReportListingComplaintRepository;
import repositories.ConfigRepository2;
import repositories.MyPaymentsRepository;
import support.SupportDataSource;
import system.info.SystemInfoFetchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The graph's merged two-provider factory: kind picks what get() builds from provider1 and
 * provider2, in that order. 0-3, 5-11 and 29 are use cases over a repository and a transformer;
 * the others are data sources and repositories over their two dependencies. 14 is the main fragment's
 * certificate tabs adapter (child fragment manager, activity). 12 is the main screen's debug-info
 * use case (preferences, device id), the slot MainViewModel takes after its deep-link use case.
 */
public final class LazyProvider implements Factory<Object> {
    /**
     * This provider supplies the first constructor argument for every kind. It is a raw Provider,
     * so each case casts its result.
     */
    public final Provider provider1;
    /**
     * This provider supplies the second argument. Kind 18 also takes a third argument that no
     * provider supplies.
     */
    public final Provider provider2;
    /**
     * The kind is never checked when the object is built, so a bad value surfaces only when get()
     * is called.
     */
    public final int kind;

    /**
     * Both providers are read lazily: every get() call asks them again, and nothing is fetched
     * here.
     */
    public LazyProvider(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Java matches cases by value, so listing case 11 before case 10 changes nothing.
        switch (kind) {
            // Kinds 0 and 8-10 take a CompletableTransformerBase, kinds 1-3, 5, 6 and 29 a
            // SingleTransformerBase, and kinds 7 and 11 a FlowableTransformerBase.
            case 0:
                return new FetchConfigUseCase((ConfigRepository2) provider1.get(), (CompletableTransformerBase) provider2.get());
            // Kinds 1-3 take identical argument types, so only the kind decides which packages use
            // case is built.
            case 1:
                return new FetchAllPackagesUseCase((SupportRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 2:
                return new FetchActivePackagesUseCase((SupportRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 3:
                return new FetchPackagesByFilterUseCase((SupportRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kind 4 builds a repository rather than a use case: the report service comes first
            // and the complaint DAO second.
            case 4:
                return new ReportListingComplaintRepository((ReportListingDataService) provider1.get(), (ComplaintDao) provider2.get());
            case 5:
                return new SystemInfoFetchUseCase((SystemInfoRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 6:
                return new SingleRepositoryUseCase((DataRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 7:
                return new FlowableRepositoryUseCase((DataRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 8:
                return new ClearSessionUseCase((DataRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 9:
                return new SaveChatNotifCountUseCase((DataRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 11:
                return new CountUseCase((DataRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 10:
                return new UpdateUserProfileUseCase((DataRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            // The debug-info use case takes a DeviceUUIDGenerator, the same type that kind 15
            // constructs.
            case 12:
                return new GetDebugInfoUseCase((PreferencesStore) provider1.get(), (DeviceUUIDGenerator) provider2.get());
            case 13:
                return new AppVersionRepository((AppVersionDataService) provider1.get(), (PreferencesStore) provider2.get());
            // The argument order matters: swapping the two providers would fail the
            // FragmentManager cast on the first get().
            case 14:
                return new CertificateTabsAdapter((FragmentManager) provider1.get(), (Context) provider2.get());
            // Kind 15 reads SharedPreferences first and the Application second.
            case 15:
                return new DeviceUUIDGenerator((SharedPreferences) provider1.get(), (Application) provider2.get());
            // Kinds 16-18 all take a PreferencesHelper, but in different positions: second for 16
            // and 18, first for 17. The provider order must follow each constructor.
            case 16:
                return new MyAdsDataSourceImpl((MyAdsDataService) provider1.get(), (PreferencesHelper) provider2.get());
            case 17:
                return new SmartDataSourceNps((PreferencesHelper) provider1.get(), (NpsDataService) provider2.get());
            // The third argument is created here on every get() call rather than injected, using
            // its no-argument constructor.
            case 18:
                return new SmartBradaVelDataSource((BradaVelDataService) provider1.get(), (PreferencesHelper) provider2.get(), new PopulatePaymentWaysData());
            case 19:
                return new SmartRateDataSource((RateDataService) provider1.get(), (AdDetailsCallCountDao) provider2.get());
            // Kinds 20 and 25 both take a CategoryListener, first in kind 20 and second in kind
            // 25.
            case 20:
                return new SerpFilterParamsDecorator((CategoryListener) provider1.get(), (LocationMarker) provider2.get());
            case 21:
                return new PreferencesMapper((LoadConfigDataSource) provider1.get(), (PreferencesStore) provider2.get());
            // Kinds 22 and 28 both take a ConfigMarkerB second. Kinds 22 and 27 both take a
            // MyChatsMarker, first in 22 and second in 27.
            case 22:
                return new SmartChatCommonRepository((MyChatsMarker) provider1.get(), (ConfigMarkerB) provider2.get());
            case 23:
                return new SmartFavoriteAdsRepository((FavoriteMarker) provider1.get(), (SmartUserDataSource) provider2.get());
            case 24:
                return new LormeDorRepositoryImp((UserMarker) provider1.get(), (LormeDorMarker) provider2.get());
            case 25:
                return new PostAdRepositoryImpl((PostAdMarker) provider1.get(), (CategoryListener) provider2.get());
            case 26:
                return new GalveLioRepositoryImpl((LoadConfigDataSource) provider1.get(), (GalveLioDataSource) provider2.get());
            case 27:
                return new ChatsRepositoryImpl((ChatsApi) provider1.get(), (MyChatsMarker) provider2.get());
            case 28:
                return new SupportRepositoryImpl((SupportDataSource) provider1.get(), (ConfigMarkerB) provider2.get());
            // Kind 29 is listed last but belongs to the use-case group, with a
            // SingleTransformerBase second.
            case 29:
                return new GetMyPaymentUseCase((MyPaymentsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Every kind outside 0-29 lands here. AssertionError(Object) turns the kind into the
            // message, so the unmatched value shows in the crash.
            default:
                throw new AssertionError(kind);
        }
    }
}
