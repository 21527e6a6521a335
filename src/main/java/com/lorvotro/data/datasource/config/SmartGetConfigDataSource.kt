/*
 * Fetches the remote config and the theme options as Completables whose failure can be forced by
 * preference flags. Each chain reads its flag through PreferenceFlagCallable. It then switches
 * either to a forced-failure error or to the service call, and passes the response through a map,
 * a filter and a second map built from helper objects. Finally it drops every item, so callers see
 * only completion or an error, which is logged on the way out.
 */
package com.lorvotro.data.datasource.config

import com.lorvotro.data.network.chat.FunctionConsumer
import com.lorvotro.core.common.data.BuildConfig
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.auth.AuthResultMapper
import com.lorvotro.data.network.ConfigDataService
import app.factory.ApiUrlProvider
import app.factory.HeaderInterceptor
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class SmartGetConfigDataSource @Inject constructor(
    val service: ConfigDataService,
    val preferencesHelper: PreferencesStore,
    val urlUtils: ApiUrlProvider,
    val headerInterceptor: HeaderInterceptor
) : ConfigMarkerA {

    /**
     * Variant 1 selects FAIL_CONFIG_REQUEST. The unchecked cast lets the wrapped method reference
     * be passed where flatMap expects a Function from Boolean to ObservableSource.
     */
    fun getConfig(): Completable =
        Observable.fromCallable(PreferenceFlagCallable(this, 1))
            .flatMap(AuthResultMapper(this::getConfigInternal, 12) as io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Any>>)
            .map(AuthResultMapper(ConfigResponsePostProcessor, 7))
            .filter(androidx.activity.result.FunctionPredicate(ConfigResponseFilter, 8))
            .map(AuthResultMapper(ConfigLogger(this), 9))
            .ignoreElements()
            .doOnError(FunctionConsumer(ConfigErrorLogger(this), 6))

    fun getThemeOptions(): Completable {
        // Same pipeline as getConfig, except that variant 0 selects FAIL_THEME_OPTIONS_REQUEST and
        // the theme-options helpers are used.
        return Observable.fromCallable(PreferenceFlagCallable(this, 0))
            .flatMap(AuthResultMapper(this::getThemeOptionsInternal, 8) as io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Any>>)
            .map(AuthResultMapper(ThemeOptionsResponsePostProcessor, 10))
            .filter(androidx.activity.result.FunctionPredicate(ThemeOptionsResponseFilter, 9))
            .map(AuthResultMapper(ThemeOptionsLogger(this), 11))
            .ignoreElements()
            .doOnError(FunctionConsumer(ThemeOptionsErrorLogger(this), 7))
    }

    private fun getThemeOptionsInternal(fail: Boolean?): Observable<*> {
        // The flag comes from fromCallable, which does not emit null, so in these chains the !!
        // assertion does not fire.
        return if (fail!!) Observable.error<Any>(ThemeOptionsFailedException()) else service.themeOptions()
    }

    private fun getConfigInternal(fail: Boolean?): Observable<*> {
        // The URL is built on each call by concatenating the static base URL, the API version and
        // /general/config with no separators added, so the first two pieces must already carry
        // their slashes.
        return if (fail!!) Observable.error<Any>(ConfigFailedException()) else service.config(urlUtils.createApiConfig().staticBaseUrl + BuildConfig.API_VERSION + "/general/config")
    }
}
