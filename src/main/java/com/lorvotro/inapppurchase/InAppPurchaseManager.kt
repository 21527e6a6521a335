package com.lorvotro.inapppurchase

import androidx.fragment.app.FragmentActivity
import com.lorvotro.domain.entity.inapppurchase.InAppPurchaseObject
import javax.inject.Inject
import models.Purchase
import purchase.PurchaseEntity

/**
 * Depends only on the holder, which Dagger builds from the named purchase fragment.
 * Each call hands on to the store wrapper made from the holder's fragment.
 */
class InAppPurchaseManager @Inject constructor(
        private val inAppPurchase: InAppPurchaseFragmentHolder) {

    private val storeConnection = lazy { MyketInAppPurchase(inAppPurchase.fragment.requireContext()) }
    private val store by storeConnection

    fun loadPurchases(onSucceed: (products: MutableList<InAppPurchaseObject.Request>) -> Unit,
                      onFailed: (exception: InAppPurchaseException) -> Unit) {
        val onSucceedCallback: (MutableList<InAppPurchaseObject.Request>) -> Unit = { onSucceed(it) }
        val onFailedCallback: (InAppPurchaseException) -> Unit = { onFailed(it) }

        inAppPurchase::class.java
        store.loadPurchases(
            { purchases -> onSucceedCallback(purchases.map { it.toRequest() }.toMutableList()) },
            { onFailedCallback(InAppPurchaseException(it)) }
        )
    }

    /** Consumes the purchase at the store; onConsumed runs once the store has taken it. */
    fun consume(purchase: PurchaseEntity, onConsumed: () -> Unit) {
        store.loadPurchases({ purchases ->
            purchases.firstOrNull { it.purchaseToken == purchase.token }
                ?.let { store.consumePurchasedItem(it, onConsumed) {} }
        }, {})
    }

    /**
     * Starts the store's purchase flow for the order's payload: a purchase the store then holds goes to onSucceed;
     * a flow the store could not take leaves the order unpaid and onCancel gets its payload.
     */
    fun doPurchase(payload: String, productId: String, activity: FragmentActivity,
                   onSucceed: (purchase: PurchaseEntity) -> Unit, onCancel: (payload: String) -> Unit) {
        store.launchPurchase(activity, productId, payload, {
            store.loadPurchases({ purchases ->
                purchases.firstOrNull { it.developerPayload == payload }?.let { onSucceed(it.toEntity()) }
            }, { onCancel(payload) })
        }, { onCancel(payload) })
    }

    /** Closes the store connection, when one was made. */
    fun disconnect() {
        if (storeConnection.isInitialized()) store.dispose()
    }

    private fun Purchase.toRequest() = InAppPurchaseObject.Request(
        purchaseToken, sku, orderId, developerPayload, originalJson, packageName, purchaseState, purchaseTime, signature, itemType
    )

    private fun Purchase.toEntity() = PurchaseEntity(
        developerPayload, orderId, originalJson, packageName, purchaseState, purchaseTime, signature, sku, purchaseToken, itemType
    )

}
