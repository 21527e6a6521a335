package amount

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/** A picked suggested price: the amount the wallet form takes. */
class AmountAction(val amount: Long) : AdapterItem {
    override fun getType(): ActionType = ActionType.SUGGESTED_PRICE_SELECT
}
