/*
 * Value-compared data holder with two nullable integers and one nullable string.
 */
package app.entity

data class ChatRateEntity(
	val showInterval: Int?,
	val showMsgCount: Int?,
	val discardedRateAt: String?
)
