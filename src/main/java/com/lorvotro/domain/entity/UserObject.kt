/*
 * Holds one user's identifiers, contact details, chat settings and avatar as an immutable domain
 * value; only id, avatar and both chat flags are non-nullable.
 */
package com.lorvotro.domain.entity

import com.lorvotro.domain.entity.profile.ProfileImageStatus

data class UserObject(
    val id: Long,
    val mobileNumber: String?,
    val emailAddress: String?,
    val xTicket: String?,
    val notificationKey: String?,
    val chatId: String?,
    val nickname: String?,
    val isChatEnabled: Boolean,
    val chatNotifications: Boolean,
    val avatar: String,
    val imageStatus: ProfileImageStatus?
) : DomainObject
