package listeners

import app.core.billing.iab.IabResult
import billing.PurchaseHelper
import com.lorvotro.inapppurchase.util.IabException
import ir.myket.billingclient.util.h_2

/** A consumed purchase runs onSucceed; a failed consume reaches onFailed as an IabException. */
class ConsumeFinishedListener(
    private val onSucceed: () -> Unit,
    private val onFailed: (Exception) -> Unit
) : PurchaseHelper.OnConsumeFinishedListener {
    override fun onConsumeFinished(purchase: h_2, result: IabResult) {
        if (result.isSuccess) onSucceed() else onFailed(IabException(result.response, result.message))
    }
}
