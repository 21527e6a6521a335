/*
 * Turns system network callbacks into true/false values on NetworkStateHolder's shared subject.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.Network
import com.lorvotro.data.datasource.systeminfo.NetworkStateHolder

// The kind of ConnectivityCallback that reports to NetworkStateHolder's subject (the shrinker had
// merged both into ConnectivityCallback).
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    /**
     * A network that becomes available emits true.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        val state: Boolean
        state = true
        NetworkStateHolder.networkStateSubject.onNext(state)
    }

    /**
     * Emits false for the lost network, even if another network is still up.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        val state: Boolean
        state = false
        NetworkStateHolder.networkStateSubject.onNext(state)
    }

    /**
     * No network could be found, so this reports the same false as a loss.
     */
    override fun onUnavailable() {
        super.onUnavailable()
        val state: Boolean
        state = false
        NetworkStateHolder.networkStateSubject.onNext(state)
    }
}
