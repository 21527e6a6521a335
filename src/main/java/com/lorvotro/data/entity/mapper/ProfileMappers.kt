package com.lorvotro.data.entity.mapper

import com.lorvotro.data.entity.model.remote.profile.UpdateProfileNotice
import com.lorvotro.domain.entity.profile.UpdateProfileNoticeObject

/**
 * The profile's update notice: shown while the user has not opened the profile editor, and always
 * when the server says so.
 */
fun mapUpdateProfileNotice(notice: UpdateProfileNotice, userClickedOnEditProfile: Boolean) =
    UpdateProfileNoticeObject(
        notice.notification,
        notice.buttonText,
        notice.alwaysShow,
        notice.alwaysShow || !userClickedOnEditProfile
    )
