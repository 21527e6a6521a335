/*
 * Dagger module that supplies the default SharedPreferences for the injected Application, through
 * PreferenceManager. The provider method has no scope annotation.
 */
package com.lorvotro.core.common.data.preferences

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides

@Module
class SharedPreferencesProvider {

    @Provides
    fun sharedPreferences(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }
}
