package app.factory

import com.lorvotro.core.common.data.BuildConfig
import com.lorvotro.core.common.data.preferences.PreferencesStore
import javax.inject.Inject

/**
 * The API base URL: the one stored in the preferences (APP_URL, set by the API-environment switch
 * through AppUrlUpdater) or else the built-in BuildConfig.API_URL. It always ends with "/".
 */
class ApiUrlProvider @Inject constructor(private val preferences: PreferencesStore) {

    fun createApiConfig(): ApiConfig {
        val url = preferences.getAppUrl()?.url?.takeIf { it.isNotBlank() } ?: BuildConfig.API_URL
        val baseUrl = if (url.endsWith("/")) url else "$url/"
        return ApiConfig(baseUrl, baseUrl)
    }

    fun baseUrls(): ApiConfig = createApiConfig()
}

data class ApiConfig(val baseUrl: String, val staticBaseUrl: String)
