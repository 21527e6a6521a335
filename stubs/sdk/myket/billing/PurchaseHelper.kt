// Stand-in for the Myket billing library's helper (no registry serves the library, and no app store can be had
// here). Only the members the app calls, and the listener types it implements. No store answers: setup, purchase
// and consume report billing as unavailable and the inventory is empty, so nothing is ever paid.
package billing

import android.app.Activity
import android.content.Context
import app.core.billing.iab.IabResult
import ir.myket.billingclient.util.h_2

class PurchaseHelper(context: Context, base64PublicKey: String) {

    interface OnIabSetupFinishedListener {
        fun onIabSetupFinished(result: IabResult)
    }

    interface OnIabPurchaseFinishedListener {
        fun onIabPurchaseFinished(result: IabResult, purchase: models.Purchase?)
    }

    interface OnConsumeFinishedListener {
        fun onConsumeFinished(purchase: h_2, result: IabResult)
    }

    interface QueryInventoryFinishedListener {
        fun onQueryInventoryFinished(result: IabResult, inventory: Inventory?)
    }

    private fun unavailable() = IabResult(BILLING_UNAVAILABLE, "No app store is installed")

    fun startSetup(listener: OnIabSetupFinishedListener) {
        listener.onIabSetupFinished(unavailable())
    }

    fun launchPurchaseFlow(activity: Activity, sku: String, listener: OnIabPurchaseFinishedListener, extraData: String) {
        listener.onIabPurchaseFinished(unavailable(), null)
    }

    fun consume(purchase: h_2, listener: OnConsumeFinishedListener) {
        listener.onConsumeFinished(purchase, unavailable())
    }

    fun queryInventory(listener: QueryInventoryFinishedListener) {
        listener.onQueryInventoryFinished(IabResult(BILLING_OK, "Inventory refresh done"), Inventory(emptyList()))
    }

    fun dispose() {
    }

    private companion object {
        const val BILLING_OK = 0
        const val BILLING_UNAVAILABLE = 3
    }
}
