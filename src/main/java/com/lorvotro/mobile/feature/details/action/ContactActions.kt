package com.lorvotro.mobile.feature.details.action

import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.actions.ActionType

// The contact buttons of the offer details' footer (used by the footer row
// holder): each tap sends the action of its ActionType.

class CallAction : Action {
    override fun getType() = ActionType.CALL
}

class SmsAction : Action {
    override fun getType() = ActionType.SMS
}

class ChatAction : Action {
    override fun getType() = ActionType.CHAT
}

class EmailAction : Action {
    override fun getType() = ActionType.EMAIL
}
