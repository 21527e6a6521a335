package com.lorvotro.mobile.feature.new_chat.model

/**
 * A multi-user chat room the older chat service creates or posts to: its id (the room's local
 * name), its full address (jid; null until known) and its name.
 */
class ChatRoom(val id: String, var jid: String?, val name: String)
