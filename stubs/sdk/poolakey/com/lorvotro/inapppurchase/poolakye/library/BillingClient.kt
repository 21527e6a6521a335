// Stand-in for the Poolakey billing client (bundled in the app under this package; no registry serves it, and no app
// store can be had here). Only the members the app calls. No store answers: connecting reports a failure, and a
// purchase's activity result is a cancel, so nothing is ever paid.
package com.lorvotro.inapppurchase.poolakye.library

import android.content.Intent
import com.lorvotro.inapppurchase.poolakye.library.callback.ConnectionCallback
import com.lorvotro.inapppurchase.poolakye.library.callback.PurchaseCallback

class BillingClient {

    fun connect(block: ConnectionCallback.() -> Unit): ConnectionCallback {
        val callback = ConnectionCallback().apply(block)
        callback.connectionFailed(IllegalStateException("No app store is installed"))
        return callback
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, block: (PurchaseCallback) -> Unit) {
        val callback = PurchaseCallback().also(block)
        callback.purchaseCanceled()
    }
}
