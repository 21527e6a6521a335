/*
 * Wraps an action-button object as an adapter item of type ACTION_BUTTON. Because equals is not
 * overridden, two instances are equal only when they are the same object.
 */
package action

import com.lorvotro.domain.entity.serp.ActionButtonObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class ActionButtonAction(
        val data: ActionButtonObject
) : AdapterItem {
    override fun getType(): ActionType = ActionType.ACTION_BUTTON
}
