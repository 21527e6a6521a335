/*
 * Sorts log entries into sent stanzas, received stanzas and system log lines.
 */
package com.lorvotro.domain.entity.chat

enum class XmppLogType {
    StanzaSent, StanzaReceived, SystemLog
}
