// Stand-in for the Poolakey billing library's callback builders (their shrunk names are in no file; no registry
// serves the library), with the shrunk handler names the app sets.
package pn

/** connectionSucceed, connectionFailed and disconnected set the connection's handlers. */
class ConnectionCallback {
    internal var succeed: () -> Unit = {}
    internal var failed: (Throwable) -> Unit = {}
    internal var lost: () -> Unit = {}

    fun connectionSucceed(block: () -> Unit) {
        succeed = block
    }

    fun connectionFailed(block: (Throwable) -> Unit) {
        failed = block
    }

    fun disconnected(block: () -> Unit) {
        lost = block
    }
}

/** a succeeded, b cancelled, c failed, d flow began, e failed to begin the flow. */
class PurchaseCallback {
    var a: (PurchaseInfo) -> Unit = {}
    var b: () -> Unit = {}
    var c: (Throwable) -> Unit = {}
    var d: () -> Unit = {}
    var e: (Throwable) -> Unit = {}
}

/** a the purchased products, b failed. */
class PurchaseQueryCallback {
    var a: (List<PurchaseInfo>) -> Unit = {}
    var b: (Throwable) -> Unit = {}
}

/** a consumed, b failed. */
class ConsumeCallback {
    var a: () -> Unit = {}
    var b: (Throwable) -> Unit = {}
}
