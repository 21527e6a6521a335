/*
 * Avatar image with its upload state; as a plain class it compares by identity.
 */
package com.lorvotro.domain.entity

import com.lorvotro.core.common.domain.entity.UploadState
import com.lorvotro.domain.entity.profile.ProfileImageStatus

class AvatarObject(
    val url: String,
    var key: String? = null,
    var id: Long,
    var state: UploadState,
    val imageStatus: ProfileImageStatus? = null


) : DomainObject
