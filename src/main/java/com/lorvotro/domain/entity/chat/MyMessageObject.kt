/*
 * Holds a message with id, body and chat id; time defaults to the clock at construction, and
 * status, the only mutable field, starts as Delivered.
 */
package com.lorvotro.domain.entity.chat

data class MyMessageObject(
    val id: String,
    val body: String,
    val chatId: String,
    val time: Long = System.currentTimeMillis(),
    var status: MessageStatus = MessageStatus.Delivered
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
