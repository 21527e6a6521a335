package listeners

import app.core.billing.iab.IabResult
import billing.PurchaseHelper
import com.lorvotro.inapppurchase.util.IabException
import models.Purchase

/** A paid purchase runs onSucceed; any other end of the flow reaches onFailed as an IabException. */
class PurchaseFinishedListener(
    private val onSucceed: () -> Unit,
    private val onFailed: (Exception) -> Unit
) : PurchaseHelper.OnIabPurchaseFinishedListener {
    override fun onIabPurchaseFinished(result: IabResult, purchase: Purchase?) {
        if (result.isSuccess && purchase != null) onSucceed() else onFailed(IabException(result.response, result.message))
    }
}
