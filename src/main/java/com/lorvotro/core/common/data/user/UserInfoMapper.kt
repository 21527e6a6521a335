/*
 * Turns each user entity into user data and passes it downstream, so a null entity becomes a null
 * emission instead of being dropped. Text fields fall back to empty strings, while the id, flags,
 * avatar and image status id pass through unchanged.
 */
package com.lorvotro.core.common.data.user

import app.user.UserData
import com.lorvotro.core.common.data.db.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class UserInfoMapper(val downstream: FlowCollector<UserData?>) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        val userData = value?.let {
            UserData(
                it.id,
                it.mobileNumber.orEmpty(),
                it.emailAddress.orEmpty(),
                it.xTicket.orEmpty(),
                it.notificationKey.orEmpty(),
                it.chatId.orEmpty(),
                it.nickname.orEmpty(),
                it.isChatEnabled,
                it.chatNotifications,
                it.avatar,
                it.imageStatusId
            )
        }
        downstream.emit(userData)
    }
}
