package listeners

import app.core.billing.iab.IabResult
import billing.PurchaseHelper
import com.lorvotro.inapppurchase.MyketInAppPurchase
import com.lorvotro.inapppurchase.util.IabException

/**
 * Ends MyketInAppPurchase's setup: connecting stops, and a successful setup marks it connected
 * before onSucceed runs; a failed one reaches onFailed as an IabException.
 */
internal class SetupResultListener(
    private val purchase: MyketInAppPurchase,
    private val onSucceed: () -> Unit,
    private val onFailed: (Exception) -> Unit
) : PurchaseHelper.OnIabSetupFinishedListener {
    override fun onIabSetupFinished(result: IabResult) {
        purchase.isConnecting = false
        if (result.isSuccess) {
            purchase.isConnected = true
            onSucceed()
        } else {
            onFailed(IabException(result.response, result.message))
        }
    }
}
