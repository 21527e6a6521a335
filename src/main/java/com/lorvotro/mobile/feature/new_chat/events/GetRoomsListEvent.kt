package com.lorvotro.mobile.feature.new_chat.events

/** Asks the chat service to read the user's rooms and their details into the chat data store. */
class GetRoomsListEvent
