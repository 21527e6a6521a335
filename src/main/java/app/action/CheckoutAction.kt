/*
 * Carries a possibly null chat object and the isC2C flag as a value-compared checkout action.
 */
package app.action

import com.lorvotro.domain.entity.chat.ChatObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class CheckoutAction(
    val data: ChatObject?,
    val isC2C: Boolean
) : AdapterItem {
    override fun getType(): ActionType = ActionType.CHECKOUT
}
