package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.domain.entity.infoDialog.InfoDialogButtonObject
import com.lorvotro.domain.entity.infoDialog.InfoDialogObject

/**
 * payload (the answer's info dialog: its items and buttons) may be null; equality is by identity.
 */
class SendResumeAction(val typeName: String, val payload: Pair<List<InfoDialogObject>, List<InfoDialogButtonObject>>?) : AdapterItem {
    override fun getType(): ActionType = ActionType.SEND_RESUME
}
