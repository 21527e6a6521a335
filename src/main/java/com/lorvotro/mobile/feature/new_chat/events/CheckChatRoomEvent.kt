package com.lorvotro.mobile.feature.new_chat.events

/** Asks the chat service whether the room exists; it answers with a ChatRoomCheckedEvent. */
class CheckChatRoomEvent(val roomId: String)
