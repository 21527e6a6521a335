/*
 * Puts the request and response shapes of a user update under one sealed parent, so these two are
 * its only subclasses; the location and message types nest here but do not extend it.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.google.gson.annotations.SerializedName

sealed class UpdateUser {

    /**
     * Every field is nullable, so a request can leave any of them unset.
     */
    data class Request(
        val name: String?,
        val email: String?,
        val cityId: Long?,
        val neighborhoodId: Long?
    ) : UpdateUser()

    data class Response(
        val nickname: String?,
        val mobile: String?,
        val email: String?,
        @SerializedName("user_image") val userImage: String?,
        val imageStatusId: Int?,
        val cityId: Long?,
        val neighborhoodId: Long?,
        val location: LocationIdTypeModel?,
        val updateProfileNotice: UpdateProfileNotice? = null,
        val infoMessage: InfoMessage?
    ) : UpdateUser()

    data class LocationIdTypeModel(
        val id: Long,
        val type: Int
    )

    data class InfoMessage(
        val link: String?,
        val message: String,
        val icon: String
    )
}
