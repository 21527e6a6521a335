/*
 * Holds one user's identity, contact, chat and notification settings as an immutable value
 * compared by all eleven fields.
 */
package app.user

data class UserData(
    val id: Long,
    val mobileNumber: String,
    val emailAddress: String,
    val xTicket: String,
    val notificationKey: String,
    val chatId: String,
    val nickname: String,
    val isChatEnabled: Boolean,
    val chatNotifications: Boolean,
    val avatar: String,
    val imageStatusId: Int) {

}
