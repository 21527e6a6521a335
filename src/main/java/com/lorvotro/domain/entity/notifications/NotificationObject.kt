/*
 * Models a notification with an id, title, image, integer type code, optional buttons, seen flag
 * and timestamp. The companion object defines the known type codes and turns a code into a short
 * label, falling back to the number itself.
 */
package com.lorvotro.domain.entity.notifications

import com.lorvotro.domain.entity.DomainObject

data class NotificationObject(
    val id: Long,
    val title: String,
    val image: String,
    val type: Int,
    val buttons: List<ButtonObject>?,
    val seen: Boolean,
    val timestamp: Long
) : DomainObject {

    companion object {

        const val TYPE_UNKNOWN = 0
        const val TYPE_ADMIN_ACCEPT = 1
        const val TYPE_ADMIN_REJECT = 2
        const val TYPE_ADMIN_DELETE = 3
        const val TYPE_ADMIN_DELETE_IMAGE = 4
        const val TYPE_EXPIRED = 5
        const val TYPE_AFTER_7_DAYS_ACTIVE = 6
        const val TYPE_1_DAY_AFTER_DELETE = 7
        const val TYPE_OFFLINE_CHAT = 8
        const val TYPE_SAVED_SEARCH = 9
        const val TYPE_SMS_REGISTER = 10
        const val TYPE_SMS_LOGIN = 11
        const val TYPE_SMS_LOGIN_WITH_EMAIL = 12
        const val TYPE_SMS_RESEND = 13
        const val TYPE_SEND_INVITE_PRO_USER = 14
        const val TYPE_SHOP_ADMIN_ACCEPT_CHANGE = 15
        const val TYPE_SHOP_ADMIN_REJECT_CHANGE = 16

        /**
         * The codes jump from 16 to 28, so values 17 through 27 have no constant here and typeName
         * prints them as digits.
         */
        const val TYPE_PHISHING_PAYMENT_ALERT = 28

        /**
         * Returns a label for ten of the codes; every other code, including TYPE_UNKNOWN and the
         * SMS, invite and shop codes, falls through to its decimal string, so 13 gives "13".
         */
        fun typeName(type: Int): String {
            return when (type) {
                TYPE_ADMIN_ACCEPT -> "admin accept"
                TYPE_ADMIN_REJECT -> "admin reject"
                TYPE_ADMIN_DELETE -> "admin delete"
                TYPE_ADMIN_DELETE_IMAGE -> "admin delete image"
                TYPE_EXPIRED -> "expire"
                TYPE_AFTER_7_DAYS_ACTIVE -> "after 7 days active"
                TYPE_1_DAY_AFTER_DELETE -> "one 1 after delete"
                TYPE_OFFLINE_CHAT -> "chat"
                TYPE_SAVED_SEARCH -> "save search"
                TYPE_PHISHING_PAYMENT_ALERT -> "phishing payment alert"
                else -> type.toString()
            }
        }
    }
}
