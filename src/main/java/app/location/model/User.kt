/*
 * Holds one user's account, contact, chat and avatar fields; only chatId and nickname may be null.
 */
package app.location.model

data class User(
    val id: Long,
    val mobileNumber: String,
    val emailAddress: String,
    val xTicket: String,
    val notificationKey: String,
    val chatId: String?,
    val nickname: String?,
    val isChatEnabled: Boolean,
    val chatNotifications: Boolean,
    val avatar: String,
    val imageStatusId: Int
)
