/*
 * Value-compared data holder of an optional message and a required boolean flag.
 */
package app.entity

data class ChatSupportEntity(
	val message: String?,
	val isSupport: Boolean
)
