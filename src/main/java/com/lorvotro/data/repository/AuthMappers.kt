/*
 * Login and verification responses become the domain login result and the user object.
 */
package com.lorvotro.data.repository

import com.lorvotro.data.entity.model.remote.auth.Login
import com.lorvotro.data.entity.model.remote.auth.Verify
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.auth.LoginObject
import com.lorvotro.domain.entity.profile.ProfileImageStatus

class LoginMapper {
    /**
     * Only the token and the new-user flag are kept.
     */
    fun transformFromData(response: Login.Response) = LoginObject(response.token, response.isNewUser)
}

class VerifyMapper {
    /**
     * The nested chat block is flattened into the user's chat fields. The avatar starts empty, and
     * the image status is whatever ProfileImageStatus returns for id 0.
     */
    fun transformFromData(response: Verify.Response) = UserObject(
        id = response.userId,
        mobileNumber = response.mobileNumber,
        emailAddress = response.emailAddress,
        xTicket = response.xTicket,
        notificationKey = response.notificationKey,
        chatId = response.chat.id,
        nickname = response.chat.nickname,
        isChatEnabled = response.chat.isChatEnabled,
        chatNotifications = response.chat.chatNotifications,
        avatar = "",
        imageStatus = ProfileImageStatus.getStateById(0)
    )
}
