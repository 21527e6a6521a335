/*
 * Returns one of eight objects on each get call, chosen by the index fixed at construction, and
 * builds it from four injected providers. The four slots mean different things for each index.
 * Case 0 takes a config service, preferences, a URL provider and a header interceptor. Case 7
 * instead passes the whole third provider, wrapped lazily, into NetworkModule to obtain a Retrofit
 * instance. Every provider value is cast to the type its case expects, so a mismatched slot shows
 * up as ClassCastException only when get runs.
 */
package com.lorvotro.data.datasource.config;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.db.dao2.ChatTransactionDao;

import com.google.gson.Gson;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.common.util.NightModeHelper;
import com.lorvotro.core.common.data.category.CategoryListener;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.core.common.data.user.UserStore;
import com.lorvotro.data.datasource.addetails.AdDetailsSource;
import com.lorvotro.data.datasource.mychats.MyChatsDataSourceImpl;
import com.lorvotro.data.datasource.myAds.MyAdsMarker;
import com.lorvotro.data.network.ChatDataService;
import com.lorvotro.data.network.ChatXmppService;
import com.lorvotro.data.network.ConfigDataService;
import com.lorvotro.data.network.NetworkModule;
import com.lorvotro.data.repository.MyAdsRepositoryImpl;
import com.lorvotro.postlisting.data.datasource.local.PostAdLocalDataSource;
import com.lorvotro.postlisting.data.datasource.remote.PostAdRemoteDataSource;
import com.lorvotro.postlisting.data.repository.PostListingRepositoryImpl;
import com.lorvotro.presentation.common.dialog.infodialog.viewmodel.InfoDialogViewModel;
import com.lorvotro.presentation.common.view.BaseViewModel;
import com.lorvotro.presentation.ui.location.manager.LocationManagerCallback;
import com.lorvotro.presentation.ui.location.manager.LocationManager;
import com.lorvotro.promotion.presentation.bradavel.BradaVelMessaging;
import com.lorvotro.promotion.presentation.bradavel.BradaVelViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;


import app.factory.ApiUrlProvider;
import app.factory.HeaderInterceptor;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import system.info.SystemInfoFetchUseCase;

import data.holders.DataRepositoryHolder;
import data.holders.DataRepositoryConsumer;

public final class ConfigProvidersFactory implements Factory {
    /**
     * Chooses the branch of get. Values 0 to 7 are handled; any other value is accepted by the
     * constructor and fails later with AssertionError from get.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    /**
     * Stores the providers without reading them, so wiring errors are not seen until get is
     * called.
     */
    public ConfigProvidersFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.index = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Each provider is read once, in slot order, every time this factory's get runs.
                return new SmartGetConfigDataSource((ConfigDataService) this.firstProvider.get(), (PreferencesStore) this.secondProvider.get(), (ApiUrlProvider) this.thirdProvider.get(), (HeaderInterceptor) this.fourthProvider.get());
            case 1:
                return new MyChatsDataSourceImpl((ChatXmppService) this.firstProvider.get(), (ChatDataService) this.secondProvider.get(), (ChatTransactionDao) this.thirdProvider.get(), (Gson) this.fourthProvider.get());
            case 2:
                return new MyAdsRepositoryImpl((MyAdsMarker) this.firstProvider.get(), (AdDetailsSource) this.secondProvider.get(), (PreferencesStore) this.thirdProvider.get(), (UserDao) this.fourthProvider.get());
            case 3:
                return new PostListingRepositoryImpl((CategoryListener) this.firstProvider.get(), (UserStore) this.secondProvider.get(), (PostAdRemoteDataSource) this.thirdProvider.get(), (PostAdLocalDataSource) this.fourthProvider.get());
            case 4:
                {
                    // Declared as BaseViewModel so the four shared fields below can be set. They
                    // are assigned after the no-argument constructor returns, so that constructor
                    // cannot rely on them.
                    BaseViewModel viewModel = new InfoDialogViewModel();
                    viewModel.analytics = (EventDispatcher) this.firstProvider.get();
                    viewModel.connectivityUseCase = (SystemInfoFetchUseCase) this.secondProvider.get();
                    viewModel.preferencesHelper = (PreferencesStore) this.thirdProvider.get();
                    viewModel.themeHelper = (NightModeHelper) this.fourthProvider.get();
                    return viewModel;
                }
            case 5:
                return new LocationManager((AppCompatActivity) this.firstProvider.get(), (Lifecycle) this.secondProvider.get(), (PreferencesStore) this.thirdProvider.get(), (LocationManagerCallback) this.fourthProvider.get());
            case 6:
                return new BradaVelViewModel((DataRepositoryHolder) this.firstProvider.get(), (DataRepositoryConsumer) this.secondProvider.get(), (BradaVelMessaging) this.thirdProvider.get(), (EventDispatcher) this.fourthProvider.get());
            case 7:
                // DoubleCheck.lazy defers the third provider until the Lazy is first read, then
                // caches that value. checkNotNullFromProvides throws NullPointerException if
                // providesRetrofit returns null.
                return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesRetrofit((GsonConverterFactory) this.firstProvider.get(), (RxJava2CallAdapterFactory) this.secondProvider.get(), DoubleCheck.lazy(this.thirdProvider), (ApiUrlProvider) this.fourthProvider.get()));
            default:
                // Reached for any index outside 0 to 7; the index becomes the error's message.
                throw new AssertionError(this.index);
        }
    }
}
