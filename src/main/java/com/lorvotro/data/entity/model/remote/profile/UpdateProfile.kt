/*
 * Models a profile update as a sealed type: a request of optional fields and a response with
 * similar fields plus a location.
 */
package com.lorvotro.data.entity.model.remote.profile

sealed class UpdateProfile {
    data class Request(
        val name: String?,
        val email: String?,
        val idCity: Long?,
        val idNeighborhood: Long?
    ) : UpdateProfile()

    data class Response(
        val nickname: String?,
        val email: String?,
        val user_image: String?,
        val idCity: Long?,
        val idNeighborhood: Long?,
        val location: LocationIdTypeModel
    ) : UpdateProfile()

    /**
     * Not an UpdateProfile subtype; only used as the non-null Response.location.
     */
    data class LocationIdTypeModel(
        val id: Long,
        val type: Int
    )
}
