/*
 * Builds either a notifications data source (kind 0) or a header interceptor (kind 1). Which one
 * is fixed by the constructor used, since each constructor writes its own kind. Both branches read
 * all four slots once per get call, casting each to the type that branch needs.
 */
package com.lorvotro.data.datasource.notifications;

import android.app.Application;

import app.db.dao2.ChatUnreadDao;

import com.lorvotro.common.util.CommonUtilListener;
import com.lorvotro.core.common.data.db.dao.NotificationDao;
import com.lorvotro.core.common.data.db.dao.UserDao;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.network.NotificationsDataService;

import dagger.internal.Factory;

import app.defaults.DaoProvider;

import app.factory.ApiUrlProvider;
import app.factory.HeaderInterceptor;
import app.factory.ProvidersFactory;

import javax.inject.Provider;

public final class NotificationDataSourceFactory implements Factory {
    public final Provider preferencesProvider;
    public final Provider firstProvider;
    public final Factory secondProvider;
    public final Provider thirdProvider;

    /**
     * Set to 0 by the DaoProvider constructor and to 1 by the other; final, so it never changes
     * afterwards.
     */
    public final int kind;

    public NotificationDataSourceFactory(Provider preferencesProvider, Provider firstProvider, ProvidersFactory secondProvider, Provider thirdProvider) {
        kind = 1;
        this.preferencesProvider = preferencesProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // In this branch preferencesProvider holds a DaoProvider and yields the
                // ChatUnreadDao. The casts match the parameter types of the kind-0 constructor.
                return new SmartNotificationsDataSource((NotificationDao) ((DaoProvider) this.firstProvider).get(), (ChatUnreadDao) this.preferencesProvider.get(), (UserDao) ((DaoProvider) this.secondProvider).get(), (NotificationsDataService) ((ProvidersFactory) this.thirdProvider).get());
            case 1:
                // Here secondProvider is a ProvidersFactory and supplies the ApiUrlProvider.
                return new HeaderInterceptor((PreferencesStore) this.preferencesProvider.get(), (CommonUtilListener) this.firstProvider.get(), (ApiUrlProvider) ((ProvidersFactory) this.secondProvider).get(), (Application) this.thirdProvider.get());
            default:
                throw new AssertionError(this.kind);
        }
    }

    /**
     * Takes firstProvider before preferencesProvider, matching the argument order of the data
     * source built in case 0.
     */
    public NotificationDataSourceFactory(DaoProvider firstProvider, DaoProvider preferencesProvider, DaoProvider secondProvider, ProvidersFactory thirdProvider) {
        kind = 0;
        this.firstProvider = firstProvider;
        this.preferencesProvider = preferencesProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
