/*
 * Adapts a purchase callback to an RxJava Single of one purchase, where success, cancellation and
 * error each end the Single.
 */
package com.lorvotro.inapppurchase.poolakye

import com.lorvotro.inapppurchase.exception.PurchaseCanceledException
import com.lorvotro.inapppurchase.poolakye.library.callback.PurchaseCallback
import entity.Purchase
import io.reactivex.SingleEmitter

class OnActivityResultBlock(private val singleEmitter: SingleEmitter<Purchase>) :
    (PurchaseCallback) -> Unit {
    override fun invoke(callback: PurchaseCallback) {
        callback.onSuccess {
            singleEmitter.onSuccess(it)
        }

        // Cancellation carries no error, so a PurchaseCanceledException is made to fail the
        // Single.
        callback.onCanceled {
            singleEmitter.onError(PurchaseCanceledException())
        }

        callback.onError {
            singleEmitter.onError(it)
        }
    }
}
