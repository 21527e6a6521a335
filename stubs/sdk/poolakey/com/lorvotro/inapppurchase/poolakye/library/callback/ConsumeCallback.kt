// Stand-in for the Poolakey billing library's consume callback (bundled in the app under this package; no registry
// serves it): the handlers the app sets for a finished consume and for an error.
package com.lorvotro.inapppurchase.poolakye.library.callback

class ConsumeCallback {
    internal var consumeSucceed: () -> Unit = {}
    internal var consumeFailed: (Throwable) -> Unit = {}

    fun onComplete(block: () -> Unit) {
        consumeSucceed = block
    }

    fun onError(block: (Throwable) -> Unit) {
        consumeFailed = block
    }
}
