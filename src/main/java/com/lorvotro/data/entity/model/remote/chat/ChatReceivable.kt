/*
 * Abstract base whose open roomId lets each subclass override the property with its own
 * declaration.
 */
package com.lorvotro.data.entity.model.remote.chat

abstract class ChatReceivable constructor(
    open val roomId: String
)
