/*
 * Connects a billing client and turns its results into caller callbacks and RxJava Singles.
 * connect builds and stores the caller's callback set, then registers client listeners that
 * forward each connection event to it, and onActivityResult maps an activity result to a
 * PurchaseResult. Both calls depend on billingClient being set first.
 */
package com.lorvotro.inapppurchase.poolakye

import android.content.Intent
import com.lorvotro.inapppurchase.connection.PurchaseConnectionCallback
import com.lorvotro.inapppurchase.poolakye.library.BillingClient
import com.lorvotro.inapppurchase.poolakye.library.callback.ConnectionCallback
import io.reactivex.Single
import result.PurchaseMapper
import result.PurchaseResult

class PoolakeyPurchaseConnection {

    var purchaseCallback: PurchaseConnectionCallback? = null

    var connectionCallback: ConnectionCallback? = null

    var billingClient: BillingClient? = null

    fun connect(block: PurchaseConnectionCallback.() -> Unit) {
        val callback = PurchaseConnectionCallback()
        callback.block()
        purchaseCallback = callback
        connectionCallback = billingClient?.connect {
            onSucceed {
                // Listeners read purchaseCallback when the event fires, so a later connect call
                // redirects events.
                purchaseCallback?.connectionSucceed?.invoke()
            }

            onFailed {
                purchaseCallback?.connectionFailed?.invoke(it)
            }

            onDisconnected {
                purchaseCallback?.disconnected?.invoke()
            }
        }
    }

    /**
     * Returns null when no billing client is set.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Single<PurchaseResult>? {
        return billingClient?.run {
            Single.create(
                ActivityResultSubscriber(
                    this,
                    requestCode,
                    resultCode,
                    data
                )
            ).map { PurchaseMapper.toResult(it) }
        }
    }
}
