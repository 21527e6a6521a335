package app.connectivity

import android.net.ConnectivityManager
import android.net.Network

// Type 0 reports to NetworkMonitor's channel; the other type (NetworkStateHolder's subject) is
// NetworkStateCallback.
class ConnectivityCallback(val requiredReturnType: Int) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val isConnected = true
        // trySend never suspends; the conflated channel keeps the latest value until it is received.
        NetworkMonitor.networkChannel.trySend(isConnected)
    }

    /**
     * Pushes false for this network alone, whatever other networks remain.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        val isConnected = false
        NetworkMonitor.networkChannel.trySend(isConnected)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        val isConnected = false
        NetworkMonitor.networkChannel.trySend(isConnected)
    }
}
