/*
 * Dagger module that supplies two named JSON strings, made by Gson from a Config and a
 * ThemeOptions, each built with its default flag set.
 */
package app.defaults

import app.config.Config
import app.config.ThemeOptions
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object DefaultsProvider {

    @JvmStatic
    @Provides
    @Named("DEFAULT_CONFIG_DAGGER_NAME")
    fun defaultConfigJson(): String {
        return Gson().toJson(Config(isDefaultConfig = true))
    }

    @JvmStatic
    @Provides
    @Named("DEFAULT_THEME_DAGGER_NAME")
    fun defaultThemeOptionsJson(): String {
        return Gson().toJson(ThemeOptions(isDefaultThemeOptions = true))
    }

}
