/*
 * Injectable holder exposing a PreferencesStore; LoadConfigDataSource is a constructor parameter
 * only, not kept as a property.
 */
package com.lorvotro.data.entity.mapper

import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.data.datasource.config.LoadConfigDataSource
import javax.inject.Inject

class PreferencesMapper @Inject constructor(
    dataSourceLoadConfig: LoadConfigDataSource,
    val preferencesHelper: PreferencesStore,
)
