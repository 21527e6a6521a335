package app.factory

import android.app.Application
import com.lorvotro.common.util.CommonUtilListener
import com.lorvotro.core.common.data.BuildConfig
import com.lorvotro.core.common.data.preferences.PreferencesStore
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds the session's token (the stored X_TICKET) to every API request as header x-ticket. A
 * request without a stored token, or one that already carries the header, goes out unchanged.
 * Retrofit keeps the base URL it was built with; a request made against it is pointed at the base
 * URL stored now (the debug screen's switch), so a switch takes effect without a restart.
 */
class HeaderInterceptor @Inject constructor(
    private val preferences: PreferencesStore,
    private val uniqueIdGenerator: CommonUtilListener,
    private val apiUrlProvider: ApiUrlProvider,
    private val application: Application
) : Interceptor {

    /** The base URLs a Retrofit may have been built with before a switch: the build's own and the one stored at start. */
    private val startBaseUrls = setOf(BuildConfig.API_URL, apiUrlProvider.createApiConfig().baseUrl)

    override fun intercept(chain: Interceptor.Chain): Response {
        val baseUrl = apiUrlProvider.createApiConfig().baseUrl
        val url = chain.request().url.toString()
        val startBaseUrl = startBaseUrls.firstOrNull { url.startsWith(it) && !url.startsWith(baseUrl) }
        val request = if (startBaseUrl != null)
            chain.request().newBuilder().url(baseUrl + url.removePrefix(startBaseUrl)).build() else chain.request()
        val ticket = preferences.getXTicket()
        if (ticket.isNullOrEmpty() || request.header(HEADER_TICKET) != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_TICKET, ticket).build())
    }

    companion object {
        const val HEADER_TICKET = "x-ticket"
    }
}
