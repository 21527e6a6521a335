/*
 * Models user profile data as a sealed hierarchy whose only subtypes are Request and Response, so
 * a when over UserProfileObject can be exhaustive; the other two nested classes are plain helper
 * records.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.DomainObject

sealed class UserProfileObject : DomainObject {

    /**
     * Both location ids default to null, so callers can build a request from name and email alone.
     */
    data class Request(
        val name: String?,
        val email: String?,
        val cityId: Long? = null,
        val neighborhoodId: Long? = null
    ) : UserProfileObject()

    data class LocationIdTypeModel(
        val id: Long,
        val type: Int
    )

    data class InfoMessageObject(
        val link: String?,
        val message: String,
        val icon: String
    )

    data class Response(
        val nickname: String?,
        val mobile: String?,
        val email: String?,
        val userImage: String?,
        val imageStatusId: Int?,
        val cityId: Long?,
        val neighborhoodId: Long?,
        val location: LocationIdTypeModel?,
        val updateProfileNotice : UpdateProfileNoticeObject?,
        val infoMessageObject: InfoMessageObject?
    ) : UserProfileObject()
}
