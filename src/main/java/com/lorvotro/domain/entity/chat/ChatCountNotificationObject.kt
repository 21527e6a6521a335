/*
 * Holds a notification count and whether to show it.
 */
package com.lorvotro.domain.entity.chat

data class ChatCountNotificationObject(val show: Boolean,
                                       val count: Int)
