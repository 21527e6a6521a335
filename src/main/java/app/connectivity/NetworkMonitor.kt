/*
 * Holds one process-wide ConnectivityManager and a single network callback, and that callback's
 * connectivity reports land in networkChannel. Nothing is sent until register has run. Calling
 * register again reuses the stored manager and callback instead of registering twice.
 */
package app.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.Channel

object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null
    @JvmStatic
    var callback: ConnectivityCallback? = null
    @JvmStatic
    val networkChannel: Channel<Boolean> = Channel(Channel.CONFLATED)
    val lock = Any()

    @JvmStatic
    fun register(application: Application) {
        if (connectivityManager == null) {
            connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

        if (callback == null) {
            val networkCallback = ConnectivityCallback(0)
            callback = networkCallback
            // The request matches networks that have internet access and are not restricted.
            connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED).build(),
                networkCallback
            )
        }

    }

}
