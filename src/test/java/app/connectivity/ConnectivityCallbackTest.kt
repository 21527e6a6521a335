package app.connectivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetwork

/** The type-0 callback: a network change reaches NetworkMonitor's channel even when no one is collecting yet. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityCallbackTest {

    @Test
    fun lostNetworkIsKeptForTheNextCollector() {
        ConnectivityCallback(0).onAvailable(ShadowNetwork.newInstance(1))
        ConnectivityCallback(0).onLost(ShadowNetwork.newInstance(1))
        assertEquals(false, NetworkMonitor.networkChannel.tryReceive().getOrNull())
    }
}
