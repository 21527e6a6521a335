package com.lorvotro.mobile.feature.new_chat.events

/** Asks the chat service to mark the room read up to the message. */
class MarkRoomAsReadEvent(val roomId: String, val messageId: String)
