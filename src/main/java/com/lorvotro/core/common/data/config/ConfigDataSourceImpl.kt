package com.lorvotro.core.common.data.config

import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.core.common.data.preferences.PreferencesStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigDataSourceImpl @Inject constructor(
    val preferencesHelper: PreferencesStore,
) : ConfigListener {

    // The preference is read when the flow is collected, not when it is created.
    fun getNewPostListingEnabled(): Flow<Boolean> {
        return flow {
            // A missing NEW_POST_LISTING key reads as true, so the new listing stays enabled until
            // the preference is written.
            emit((preferencesHelper as AppPreferences).sharedPreferences.getBoolean("NEW_POST_LISTING", true))
        }
    }
}
