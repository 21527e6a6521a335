package app.chat2

/** A room action picked for the chat with roomId: the room popup's own item, under the name the chat list and chat screen read. */
typealias ChatBlockAction = app.roomaction.RoomOptionAltItem
