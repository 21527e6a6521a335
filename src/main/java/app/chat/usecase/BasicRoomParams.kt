/*
 * Holds the room id and user chat id that one lookup needs.
 */
package app.chat.usecase

data class BasicRoomParams(
    val roomId: String,
    val userChatId: String
)
