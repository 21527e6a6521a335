/*
 * Copies each user data value field by field into a user model and emits it downstream. A null
 * value is forwarded as null, and no field is defaulted or changed at this stage.
 */
package com.lorvotro.core.common.data.user

import app.location.model.User
import app.user.UserData
import kotlinx.coroutines.flow.FlowCollector

class UserModelMapper(val downstream: FlowCollector<User?>) : FlowCollector<UserData?> {
    override suspend fun emit(value: UserData?) {
        val user = value?.let {
            User(
                it.id,
                it.mobileNumber,
                it.emailAddress,
                it.xTicket,
                it.notificationKey,
                it.chatId,
                it.nickname,
                it.isChatEnabled,
                it.chatNotifications,
                it.avatar,
                it.imageStatusId
            )
        }
        downstream.emit(user)
    }
}
