/*
 * Dagger module that exposes one SharedPreferencesProvider instance as a static JVM field.
 */
package com.lorvotro.core.common.data.preferences

import dagger.Module

@Module
abstract class PreferencesModule {

    companion object {
        @JvmField
        val sharedPreferencesProvider = SharedPreferencesProvider()
    }
}
