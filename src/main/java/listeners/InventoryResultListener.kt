package listeners

import app.core.billing.iab.IabResult
import billing.Inventory
import billing.PurchaseHelper
import models.Purchase

/** Hands the store's purchases to onSucceed; a failed query reaches no callback. */
class InventoryResultListener(
    private val onSucceed: (List<Purchase>) -> Unit
) : PurchaseHelper.QueryInventoryFinishedListener {
    override fun onQueryInventoryFinished(result: IabResult, inventory: Inventory?) {
        if (result.isSuccess && inventory != null) onSucceed(inventory.allPurchases)
    }
}
