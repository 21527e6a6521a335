/*
 * A MessageObject carrying only a time: id and body are null, and getTimestamp returns time.
 */
package com.lorvotro.domain.entity.chat

data class DateObject(
    val time: Long
) : MessageObject() {
    override fun getMessageId(): String? {
        return null
    }

    override fun getMessageBody(): String? {
        return null
    }

    override fun getTimestamp(): Long {
        return time
    }
}
