/*
 * Holds a message like MyMessageObject, except that time must be supplied and there is no status
 * field.
 */
package com.lorvotro.domain.entity.chat

data class OtherMessageObject(
    val id: String,
    val body: String,
    val chatId: String,
    val time: Long
) : MessageObject() {
    override fun getMessageId(): String? {
        return id
    }

    override fun getMessageBody(): String? {
        return body
    }

    override fun getTimestamp(): Long {
        return time
    }

}
