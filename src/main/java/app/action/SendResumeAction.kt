package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Both payload and its second value may be null; equality is by identity.
 */
class SendResumeAction(val typeName: String, val payload: Pair<String, Any?>?) : AdapterItem {
    override fun getType(): ActionType = ActionType.SEND_RESUME
}
