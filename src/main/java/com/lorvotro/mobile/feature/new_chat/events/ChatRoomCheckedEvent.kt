package com.lorvotro.mobile.feature.new_chat.events

/** The chat service's answer to a CheckChatRoomEvent for the room. */
class ChatRoomCheckedEvent(val roomId: String, val exists: Boolean)
