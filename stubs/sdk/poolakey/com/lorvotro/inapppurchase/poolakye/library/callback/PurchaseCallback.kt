// Stand-in for the Poolakey billing library's purchase callback (bundled in the app under this package; no registry
// serves it): the handlers the app sets for a purchase's success, cancel and error, kept for the client to call.
package com.lorvotro.inapppurchase.poolakye.library.callback

import entity.Purchase

class PurchaseCallback {
    internal var purchaseSucceed: (Purchase) -> Unit = {}
    internal var purchaseCanceled: () -> Unit = {}
    internal var purchaseFailed: (Throwable) -> Unit = {}

    fun onSuccess(block: (Purchase) -> Unit) {
        purchaseSucceed = block
    }

    fun onCanceled(block: () -> Unit) {
        purchaseCanceled = block
    }

    fun onError(block: (Throwable) -> Unit) {
        purchaseFailed = block
    }
}
