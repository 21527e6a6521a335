package logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Network interceptor that logs each request line and response status of the API client.
 */
class LoggingInterceptor : Interceptor {
    private val delegate = HttpLoggingInterceptor { message -> Log.d(TAG, message) }
        .setLevel(HttpLoggingInterceptor.Level.BASIC)

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    private companion object {
        const val TAG = "OkHttp"
    }
}
