/*
 * The four delivery states held in each message's mutable status field.
 */
package com.lorvotro.domain.entity.chat

enum class MessageStatus {
    Sending, Delivered, Failed, Seen;
}
