package com.lorvotro.mobile.feature.new_chat.events

/** Asks the chat service to read the room's last messages (at most limit) into the chat data store. */
class GetRoomMessagesEvent(val roomId: String, val limit: Int)
