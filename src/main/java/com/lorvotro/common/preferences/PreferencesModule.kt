/*
 * Dagger module that currently declares no bindings; its companion object is empty.
 */
package com.lorvotro.common.preferences

import dagger.Module

@Module
abstract class PreferencesModule {

    companion object

}
