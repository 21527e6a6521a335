/*
 * Adapts a purchase query callback to an RxJava Single, handing the queried purchase list or the
 * failure to the emitter.
 */
package com.lorvotro.inapppurchase.poolakye

import com.lorvotro.inapppurchase.poolakye.library.callback.PurchaseQueryCallback
import entity.Purchase
import io.reactivex.SingleEmitter

class GetPurchasedProductsBlock(private val singleEmitter: SingleEmitter<List<Purchase>>) :
    (PurchaseQueryCallback) -> Unit {
    override fun invoke(callback: PurchaseQueryCallback) {
        callback.onSuccess {
            singleEmitter.onSuccess(it)
        }
        callback.onError {
            singleEmitter.onError(it)
        }
    }
}
