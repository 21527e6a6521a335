package app.connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.Channel

object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null
    @JvmStatic
    var callback: ConnectivityCallback? = null
    @JvmStatic
    val networkChannel: Channel<Boolean> = Channel()
    val lock = Any()

    @JvmStatic
    fun register(application: Application) {
        // Created on the first call only; later calls reuse the stored manager.
        if (connectivityManager == null) {
            connectivityManager = application.getSystemService("connectivity") as ConnectivityManager
        }

        // A non-null callback makes later calls return without registering again, so only one
        // type-0 callback is ever registered.
        if (callback == null) {
            val networkCallback = ConnectivityCallback(0)
            callback = networkCallback
            // capabilities: internet (12), not restricted (13)
            connectivityManager?.registerNetworkCallback(
                NetworkRequest.Builder().addCapability(12).addCapability(13).build(),
                networkCallback
            )
        }

    }

}
