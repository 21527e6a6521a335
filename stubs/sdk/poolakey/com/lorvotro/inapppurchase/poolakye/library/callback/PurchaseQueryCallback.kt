// Stand-in for the Poolakey billing library's purchased-products query callback (bundled in the app under this
// package; no registry serves it): the handlers the app sets for the list and for an error.
package com.lorvotro.inapppurchase.poolakye.library.callback

import entity.Purchase

class PurchaseQueryCallback {
    internal var querySucceed: (List<Purchase>) -> Unit = {}
    internal var queryFailed: (Throwable) -> Unit = {}

    fun onSuccess(block: (List<Purchase>) -> Unit) {
        querySucceed = block
    }

    fun onError(block: (Throwable) -> Unit) {
        queryFailed = block
    }
}
