/*
 * Builds one of thirty dependency objects on demand from a single upstream Provider, with the int
 * fixed at construction choosing which. get() pulls one value from that provider, casts it to the
 * type the chosen case expects, and then either passes it to a constructor or hands it to a module
 * method whose result is null-checked. The factory keeps no state besides its two final fields, so
 * it stores nothing between calls and constructor cases build a new instance every time.
 */
package com.lorvotro.data.repository;

import android.app.Application;

import androidx.fragment.app.Fragment;

import app.camera.SmartDataSource;

import com.lorvotro.data.datasource.form.FormMarker;
import com.lorvotro.data.datasource.location.LocalLocationDataSource;
import com.lorvotro.data.datasource.mychats.MyChatsMarker;
import com.lorvotro.data.datasource.mypayments.MyPaymentsMarker;
import com.lorvotro.data.datasource.nps.NpsMarker;
import com.lorvotro.data.datasource.rate.RateDataSourceContract;
import com.lorvotro.data.datasource.dranolin.DranoLinDataSourceContract;
import com.lorvotro.data.datasource.shopdetails.ShopDetailsMarker;
import com.lorvotro.data.datasource.shops.ShopsMarker;
import com.lorvotro.data.datasource.systeminfo.SystemInfoMarker;
import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.domain.usecases.notifications.SendTokenUseCase;
import com.lorvotro.inapppurchase.InAppPurchaseFragmentHolder;
import com.lorvotro.postlisting.data.datasource.remote.PostAdRemoteDataSourceImpl;
import com.lorvotro.postlisting.data.network.PostAdDataService;
import com.lorvotro.presentation.common.view.BaseChildFragmentModule;
import com.lorvotro.presentation.ui.chat.fragment.viewmodel.ChatMessagesTransformer;
import com.lorvotro.presentation.ui.main.MainActivity;
import com.lorvotro.presentation.ui.main.MainActivityModule;
import com.lorvotro.promotion.data.ZaldeFenRepositoryImpl;
import com.lorvotro.promotion.presentation.bradavel.BradaVelMessagesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import inapppurchase.InAppPurchaseDataSource;

import javax.inject.Provider;

import repositories.NotificationRepository;

import sources.PaidFeatureDataSource;

import report.listing.ReportListingDataSource;

import retrofit2.Retrofit;

import app.rx.CompletableTransformerBase;

/**
 * Switching provider: the id chooses which binding is built from the single dependency.
 */
public final class DataProviderFactory implements Factory {

    /**
     * Selects the binding in get(). Values 0 to 29 name a case; any other value throws an
     * AssertionError.
     */
    public final int switchingField;

    /**
     * The single upstream source for every case; what it delivers must be an instance of the type
     * the selected case casts to, otherwise get() fails with a ClassCastException before anything
     * is built.
     */
    public final Provider provider;

    /**
     * Both values are final and never change afterwards, so one instance always produces the same
     * kind of object; a separate instance is needed for each binding.
     */
    public DataProviderFactory(Provider provider, int switchingField) {
        this.switchingField = switchingField;
        this.provider = provider;
    }

    /**
     * Calls provider.get() exactly once per call and never caches, so repeated calls on the same
     * instance each fetch a fresh upstream value and, for constructor cases, return a new object.
     */
    @Override
    public final Object get() {
        // For example, switchingField 3 casts the upstream value to LocalLocationDataSource and
        // returns a new LocationRepositoryImpl built from it; the same path with id 11 yields a
        // ShopsRepositoryImpl from a ShopsMarker.
        switch (switchingField) {
            case 0:
                return new SmartRepository((SmartDataSource) this.provider.get());
            case 1:
                return new FormRepositoryImpl((FormMarker) this.provider.get());
            case 2:
                return new InAppPurchaseRepositoryImpl((InAppPurchaseDataSource) this.provider.get());
            case 3:
                return new LocationRepositoryImpl((LocalLocationDataSource) this.provider.get());
            case 4:
                return new MyChatsRepositoryImpl((MyChatsMarker) this.provider.get());
            case 5:
                return new MyPaymentsRepositoryImpl((MyPaymentsMarker) this.provider.get());
            case 6:
                return new NpsRepositoryImpl((NpsMarker) this.provider.get());
            case 7:
                return new RateRepositoryImpl((RateDataSourceContract) this.provider.get());
            case 8:
                return new ReportListingRepositoryImpl((ReportListingDataSource) this.provider.get());
            case 9:
                return new DranoLinRepositoryImpl((DranoLinDataSourceContract) this.provider.get());
            case 10:
                return new ShopDetailsRepositoryImpl((ShopDetailsMarker) this.provider.get());
            case 11:
                return new ShopsRepositoryImpl((ShopsMarker) this.provider.get());
            case 12:
                return new SystemInfoRepositoryImpl((SystemInfoMarker) this.provider.get());
            case 13:
                // Not a repository: the upstream value here must be a NotificationRepository, and
                // the result is a use case built on it.
                return new SendTokenUseCase((NotificationRepository) this.provider.get());
            case 14:
                return new InAppPurchaseFragmentHolder((Fragment) this.provider.get());
            case 15:
                return new PostAdRemoteDataSourceImpl((PostAdDataService) this.provider.get());
            case 16:
                // checkNotNullFromProvides returns the module's result unchanged when it is
                // non-null and throws a NullPointerException when it is null, so a null never
                // reaches the caller.
                return Preconditions.checkNotNullFromProvides(BaseChildFragmentModule.childFragmentManager((Fragment) this.provider.get()));
            case 17:
                return new ChatMessagesTransformer((CompletableTransformerBase) this.provider.get());
            case 18:
                // The method is reached through the lifecycleProvider field of MainActivityModule,
                // and the upstream value must be a MainActivity, not any Activity.
                return Preconditions.checkNotNullFromProvides(MainActivityModule.lifecycleProvider.provideActivityLifecycle((MainActivity) this.provider.get()));
            case 19:
                return new ZaldeFenRepositoryImpl((PaidFeatureDataSource) this.provider.get());
            case 20:
                return new BradaVelMessagesImpl((Application) this.provider.get());
            case 21:
                // Cases 21 to 29 all need the upstream provider to deliver a Retrofit instance;
                // each passes it to a different NetworkModule.INSTANCE method and null-checks the
                // returned service.
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.adDetailsDataService((Retrofit) this.provider.get()));
            case 22:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.adImageUploadDataService((Retrofit) this.provider.get()));
            case 23:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.adsDataService((Retrofit) this.provider.get()));
            case 24:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.appVersionDataService((Retrofit) this.provider.get()));
            case 25:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.authDataService((Retrofit) this.provider.get()));
            case 26:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.categorySuggestDataService((Retrofit) this.provider.get()));
            case 27:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.configDataService((Retrofit) this.provider.get()));
            case 28:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.deepLinkDataService((Retrofit) this.provider.get()));
            case 29:
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.favoriteAdsService((Retrofit) this.provider.get()));
            default:
                // The int is turned into the error message, so a factory built with id 30 fails
                // here with message "30" on its first get() call, not at construction.
                throw new AssertionError(switchingField);
        }
    }
}
