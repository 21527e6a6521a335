// Stand-in for the Poolakey billing library's connection callback (bundled in the app under this package; no registry
// serves it): the handlers the app sets with onSucceed/onFailed/onDisconnected, kept for the client to call.
package com.lorvotro.inapppurchase.poolakye.library.callback

class ConnectionCallback {
    internal var connectionSucceed: () -> Unit = {}
    internal var connectionFailed: (Throwable) -> Unit = {}
    internal var disconnected: () -> Unit = {}

    fun onSucceed(block: () -> Unit) {
        connectionSucceed = block
    }

    fun onFailed(block: (Throwable) -> Unit) {
        connectionFailed = block
    }

    fun onDisconnected(block: () -> Unit) {
        disconnected = block
    }
}
