package com.lorvotro.mobile.feature.profile.model

/** The user's profile as the server answered a save: name, contacts, picture and place (id and level). */
data class Profile(
        val name: String?,
        val phoneNumber: String?,
        val email: String?,
        val imageUrl: String?,
        val locationId: Long?,
        val locationType: Int?
)
