package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * data may be null; two null-data instances compare equal.
 */
data class SmsAction(val data: String?) : AdapterItem {
    override val type: ActionType
        get() = ActionType.SMS
}
