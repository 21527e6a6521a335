package payments

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A click on a payment row that has details; the screen opens the details of paymentId.
 */
class PaymentClickAction(val paymentId: Long) : AdapterItem {
    override fun getType() = ActionType.MY_PAYMENT_DETAIL
}
