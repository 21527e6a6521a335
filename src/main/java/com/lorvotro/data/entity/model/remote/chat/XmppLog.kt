package com.lorvotro.data.entity.model.remote.chat

import com.lorvotro.domain.entity.chat.XmppLogType

/**
 * time defaults to wall-clock milliseconds at construction; pass it explicitly to keep an earlier
 * moment.
 */
data class XmppLog(
    val time: Long = System.currentTimeMillis(),
    val type: XmppLogType,
    val text: CharSequence
) {
    /** The chat service's logs name their text message. */
    constructor(type: XmppLogType, message: CharSequence) : this(type = type, text = message)

    /** The older start steps (PrepareConfigurationAction, ResolveAuthDataAction ...) name them Description and Code. */
    constructor(Description: CharSequence, Code: XmppLogType) : this(type = Code, text = Description)

    /** PrepareConnectionAction names the text logMessage. */
    constructor(type: XmppLogType, logMessage: String) : this(type = type, text = logMessage)
}
