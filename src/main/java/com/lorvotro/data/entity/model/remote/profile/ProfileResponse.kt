/*
 * Holds the full list of ProfileResponseItem entries, in their given order.
 */
package com.lorvotro.data.entity.model.remote.profile

data class ProfileResponse(
    val data: List<ProfileResponseItem>
)
