/*
 * Holds one social network entry as an icon and a link, both of which may be null.
 */
package com.lorvotro.data.entity.model.remote

data class SocialNetwork(
        val icon: String?,
        val url: String?
)
