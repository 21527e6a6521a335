/*
 * Domain record of one XMPP log entry: a Long time, its kind, and its text.
 */
package com.lorvotro.domain.entity.chat

import com.lorvotro.domain.entity.DomainObject

data class XmppLogObject(
        val time: Long,
        val type: XmppLogType,
        val text: CharSequence
) : DomainObject
