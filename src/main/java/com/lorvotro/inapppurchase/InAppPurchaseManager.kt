package com.lorvotro.inapppurchase

import androidx.fragment.app.FragmentActivity
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import javax.inject.Inject
import purchase.PurchaseEntity

/**
 * Depends only on the holder, which Dagger builds from the named purchase fragment.
 * No app store is reachable here: it answers with no purchases (unpaid).
 */
class InAppPurchaseManager @Inject constructor(
        private val inAppPurchase: InAppPurchaseFragmentHolder) {

    fun loadPurchases(onSucceed: (purchases: List<InAppPurchaseObject.Request>) -> Unit,
                      onFailed: (exception: Throwable) -> Unit) {
        onSucceed(emptyList())
    }

    /** Nothing is held by the store, so there is nothing to consume; the callback runs at once. */
    fun consume(purchase: PurchaseEntity, onConsumed: () -> Unit) {
        onConsumed()
    }

    /**
     * No store can take the payment, so every purchase ends unpaid: onCancel gets the order's
     * payload at once and onSucceed never runs.
     */
    fun doPurchase(payload: String, productId: String, activity: FragmentActivity,
                   onSucceed: (purchase: PurchaseEntity) -> Unit, onCancel: (payload: String) -> Unit) {
        onCancel(payload)
    }

}
