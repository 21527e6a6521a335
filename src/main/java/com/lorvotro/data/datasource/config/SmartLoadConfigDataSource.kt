/*
 * Streams the stored config from preferences as ConfigHolder values. It skips consecutive equal
 * emissions, filters the raw entries, transforms them and then filters again using mapToTheme. The
 * store must be an AppPreferences, or the cast throws ClassCastException when loadConfig runs.
 */
package com.lorvotro.data.datasource.config

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.auth.AuthResultMapper
import com.lorvotro.data.entity.model.remote.staticdata.config.ConfigHolder
import io.reactivex.Observable
import javax.inject.Inject

class SmartLoadConfigDataSource @Inject constructor(val preferencesHelper: PreferencesStore) :
    LoadConfigDataSource {
    /**
     * distinctUntilChanged runs before the filter and the mapping, so it compares the raw stored
     * values by equals.
     */
    override fun loadConfig(mapToTheme: Boolean): Observable<ConfigHolder> =
        (preferencesHelper as AppPreferences).getConfigObservable()
            .distinctUntilChanged()
            .filter(androidx.activity.result.FunctionPredicate(StoredConfigFilter, 10))
            .map(AuthResultMapper(ConfigTransformer, 13) as io.reactivex.functions.Function<app.settings.ConfigData, ConfigHolder>)
            .filter(androidx.activity.result.FunctionPredicate(ConfigFlagFilter(mapToTheme), 11))
}
