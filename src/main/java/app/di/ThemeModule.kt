/*
 * Dagger module that gives one NightModeHelper per scoped component. The helper is built from the
 * application context and the preferences store.
 */
package app.di

import android.app.Application
import com.lorvotro.common.util.NightModeHelper
import com.lorvotro.core.common.data.preferences.PreferencesStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ThemeModule {

    @Provides
    @Singleton
    fun provideThemeHelper(
        application: Application,
        preferencesHelper: PreferencesStore
    ) =
        NightModeHelper(application.applicationContext, preferencesHelper)
}
