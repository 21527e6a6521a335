package com.lorvotro.mobile.feature.new_chat.events

import com.lorvotro.mobile.feature.new_chat.model.ChatRoom

/** Asks the chat service to keep the message and send it to the room. */
class SendMessageEvent(val room: ChatRoom, val message: String)
