/*
 * Dagger module that adds PreferencesModule's bindings to any component installing it.
 */
package com.lorvotro.common

import com.lorvotro.core.common.data.preferences.PreferencesModule
import dagger.Module

@Module(
    includes = [
        PreferencesModule::class
    ]
)
abstract class CommonModule {
    companion object
}
