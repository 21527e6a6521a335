package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import com.lorvotro.data.datasource.systeminfo.NetworkStateHolder

// Type 0 reports to NetworkMonitor's channel, any other type to NetworkStateHolder's subject.
class ConnectivityCallback(val requiredReturnType: Int) : ConnectivityManager.NetworkCallback() {
    /**
     * Each branch calls super first and then pushes true; requiredReturnType only picks where the
     * value goes.
     */
    override fun onAvailable(network: Network) {
        if (requiredReturnType == 0) {
            super.onAvailable(network)
            val isConnected = true
            // trySend never suspends; on this rendezvous channel the value is dropped unless a
            // receiver is already waiting.
            NetworkMonitor.networkChannel.trySend(isConnected)
        } else {
            super.onAvailable(network)
            val state: Boolean
            state = true
            NetworkStateHolder.networkStateSubject.onNext(state)
        }
    }

    /**
     * Pushes false for this network alone, whatever other networks remain.
     */
    override fun onLost(network: Network) {
        if (requiredReturnType == 0) {
            super.onLost(network)
            val isConnected = false
            NetworkMonitor.networkChannel.trySend(isConnected)
        } else {
            super.onLost(network)
            val state: Boolean
            state = false
            NetworkStateHolder.networkStateSubject.onNext(state)
        }
    }

    override fun onUnavailable() {
        if (requiredReturnType == 0) {
            super.onUnavailable()
            val isConnected = false
            NetworkMonitor.networkChannel.trySend(isConnected)
        } else {
            super.onUnavailable()
            val state: Boolean
            state = false
            NetworkStateHolder.networkStateSubject.onNext(state)
        }
    }
}
