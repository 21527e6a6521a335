package com.lorvotro.mobile.tools;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.data.network.ApiService;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.items.mv3.ConfigItem;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads the app's config (general/config) from the server for the older home screen and keeps
 * what its pages read: the categories shown without the with-image filter, the price-range
 * (GalveLio) settings and the saved-search switch. A failed load keeps the values of the last one.
 */
public final class ConfigLoader {

    private static final Logger logger = LoggerFactory.getLogger(ConfigLoader.class);
    private static ConfigLoader instance;

    @Inject
    ApiService apiService;

    private Disposable pending;

    private ConfigLoader() {
    }

    public static synchronized ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
        }
        return instance;
    }

    /** Starts a load; while one is running, another is not started. */
    public synchronized void load() {
        if (pending != null && !pending.isDisposed()) {
            return;
        }
        if (apiService == null) {
            Injector.getInstance().getComponent().inject(this);
        }
        pending = apiService.getConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(ConfigLoader::apply, throwable -> logger.error("Cannot load config", throwable));
    }

    private static void apply(ConfigItem config) {
        Lorvotro lorvotro = Lorvotro.getInstance();
        if (config.getListing() != null && config.getListing().getFilter() != null) {
            lorvotro.setWithImageException(config.getListing().getFilter().getWithImageException());
        }
        lorvotro.setGalveLio(config.getGalveLio());
        if (config.getFeatures() != null) {
            lorvotro.getPreferences().edit()
                    .putBoolean("SAVE_SEARCH_ENABLED", config.getFeatures().isSavedSearch())
                    .apply();
        }
    }
}
