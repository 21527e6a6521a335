package com.lorvotro.mobile.domain.entity

/**
 * The signed-in user's account as the account store saves it (used by
 * AccountDataSourceImpl).
 */
class AccountEntity(private val id: Int,
                    private val mobileNumber: String,
                    private val emailAddress: String?,
                    private val xTicket: String,
                    private val notificationKey: String?,
                    private val chatInfo: ChatInfo) {

    fun id() = id

    fun mobileNumber() = mobileNumber

    fun emailAddress() = emailAddress

    fun xTicket() = xTicket

    fun notificationKey() = notificationKey

    fun chatInfo() = chatInfo

    /** The user's chat id, nickname and chat switches. */
    class ChatInfo(private val chatId: String,
                   private val nickname: String?,
                   private val enabled: Boolean,
                   private val notifications: Boolean) {

        fun chatId() = chatId

        fun nickname() = nickname

        fun enabled() = enabled

        fun notifications() = notifications
    }
}
