package com.lorvotro.mobile.feature.new_chat.events

import com.lorvotro.mobile.feature.new_chat.model.ChatRoom

/** Asks the chat service to create the room; it answers with a ChatRoomCreatedEvent. */
class CreateChatRoomEvent(val room: ChatRoom)
