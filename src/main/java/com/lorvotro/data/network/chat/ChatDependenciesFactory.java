/*
 * Builds, for Dagger, either a chat XMPP service (selector 0) or an ad details repository
 * (selector 1). Each get call asks all nine providers for a value in a fixed order, casts each
 * value to the parameter type at its constructor position and constructs a new instance. The
 * providers act as positional slots: the same field supplies a different kind of dependency in
 * each branch, so whoever creates this factory must pass providers that match the selector. Any
 * other selector fails only when get runs.
 */
package com.lorvotro.data.network.chat;

import android.app.Application;

import com.google.gson.Gson;
import com.lorvotro.analytics.base.EventDispatcher;
import com.lorvotro.core.common.data.preferences.PreferencesStore;
import com.lorvotro.data.datasource.addetails.AdDetailsSource;
import com.lorvotro.data.datasource.ads.AdsMarker;
import com.lorvotro.data.datasource.chat.ChatMarker;
import com.lorvotro.data.datasource.config.ConfigMarkerB;
import com.lorvotro.data.datasource.config.LoadConfigDataSource;
import com.lorvotro.data.datasource.location.LocationMarker;
import com.lorvotro.data.datasource.myAds.MyAdsMarker;
import com.lorvotro.data.datasource.serp.SerpDataSourceContract;
import com.lorvotro.data.datasource.user.UserMarker;
import com.lorvotro.data.decorator.DecoratorMarker;
import com.lorvotro.data.network.ChatDataService;
import com.lorvotro.data.repository.AdDetailsRepositoryImpl;

import app.db.dao2.ChatTransactionDao;
import app.db.dao2.ChatUnreadDao;
import app.factory.ApiUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds either the chat XMPP service or the ad details
 * repository, depending on the selector.
 */
public final class ChatDependenciesFactory implements Factory<Object> {
    /**
     * Fixed at construction; get handles only 0 and 1.
     */
    public final int selector;
    /**
     * Supplies the Application for selector 0 and the user source for selector 1.
     */
    public final Provider applicationProvider;
    public final Provider transactionDaoProvider;
    public final Provider chatServiceProvider;
    public final Provider configDataSourceProvider;
    public final Provider analyticsProvider;
    public final Provider gsonProvider;
    /**
     * Passed in as a Dagger Factory and stored as a Provider; it supplies the ApiUrlProvider for
     * selector 0 and the decorator for selector 1.
     */
    public final Provider schedulerFactory;
    public final Provider unreadDaoProvider;
    /**
     * Supplies the preferences store for selector 0 and the ad details source for selector 1.
     */
    public final Provider preferenceStorageProvider;

    /**
     * Parameters come in a different order from the field declarations, and none of them is
     * null-checked here.
     */
    public ChatDependenciesFactory(
            Provider preferenceStorageProvider,
            Provider chatServiceProvider,
            Provider transactionDaoProvider,
            Provider unreadDaoProvider,
            Provider analyticsProvider,
            Provider gsonProvider,
            Provider configDataSourceProvider,
            Factory schedulerFactory,
            Provider applicationProvider,
            int selector
    ) {
        this.selector = selector;
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.transactionDaoProvider = transactionDaoProvider;
        this.unreadDaoProvider = unreadDaoProvider;
        this.analyticsProvider = analyticsProvider;
        this.gsonProvider = gsonProvider;
        this.configDataSourceProvider = configDataSourceProvider;
        this.schedulerFactory = schedulerFactory;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        return switch (selector) {

            case 0 -> {
                Object preferenceStorage = this.preferenceStorageProvider.get();
                Object chatService = this.chatServiceProvider.get();
                Object transactionDao = this.transactionDaoProvider.get();
                Object unreadDao = this.unreadDaoProvider.get();
                // The state holder is built here instead of being taken from a provider, so each
                // service gets a new holder.
                Object stateHolder = new ChatStateHolder();
                Object eventDispatcher = this.analyticsProvider.get();
                Object gson = this.gsonProvider.get();
                Object configSource = this.configDataSourceProvider.get();
                Object apiUrlProvider = this.schedulerFactory.get();
                Object application = this.applicationProvider.get();
                // A provider that yields the wrong type fails here with a ClassCastException,
                // after every provider has already been read.
                ChatXmppServiceImpl instance = new ChatXmppServiceImpl((PreferencesStore)preferenceStorage, (ChatDataService)chatService, (ChatTransactionDao)transactionDao, (ChatUnreadDao)unreadDao, (ChatStateHolder)stateHolder, (EventDispatcher)eventDispatcher, (Gson)gson, (LoadConfigDataSource)configSource, (ApiUrlProvider)apiUrlProvider, (Application)application);
                // stanzaMaker is assigned after construction, so the returned service always
                // carries a new ChatMessageFactory.
                instance.stanzaMaker = new ChatMessageFactory();
                yield (Object)instance;

            }
            // Selector 1 builds the ad details repository from the same nine providers, read in
            // field order.
            case 1 -> {
                Object adDetailsSource = this.preferenceStorageProvider.get();
                Object adsSource = this.chatServiceProvider.get();
                Object serpSource = this.transactionDaoProvider.get();
                Object myAdsSource = this.unreadDaoProvider.get();
                Object configSource = this.analyticsProvider.get();
                Object chatSource = this.gsonProvider.get();
                Object locationSource = this.configDataSourceProvider.get();
                Object decorator = this.schedulerFactory.get();
                Object userSource = this.applicationProvider.get();
                // The same position-based casts apply here, and a mismatch shows up as a
                // ClassCastException.
                AdDetailsRepositoryImpl instance = new AdDetailsRepositoryImpl((AdDetailsSource)adDetailsSource, (AdsMarker)adsSource, (SerpDataSourceContract)serpSource, (MyAdsMarker)myAdsSource, (ConfigMarkerB)configSource, (ChatMarker)chatSource, (LocationMarker)locationSource, (DecoratorMarker)decorator, (UserMarker)userSource);
                yield (Object)instance;
            }
            // The AssertionError carries the unexpected selector value.
            default -> throw new AssertionError(selector);
        };
    }
}
