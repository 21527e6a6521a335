package com.lorvotro.mobile.feature.new_chat.events

/** The chat service's answer to a CreateChatRoomEvent: whether the room was created. */
class ChatRoomCreatedEvent(val roomId: String, val created: Boolean)
