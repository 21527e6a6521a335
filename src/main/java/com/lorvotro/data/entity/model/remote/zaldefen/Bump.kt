/*
 * Describes a bump offer that may list BumpItem options; enabled is its only var, so it can be
 * toggled after parsing.
 */
package com.lorvotro.data.entity.model.remote.zaldefen

import java.io.Serializable

data class Bump(
        val id: Int,
        val title: String,
        val description: String?,
        val imageUrl: String?,
        val badgeUrl: String?,
        val items: List<BumpItem>?,
        val itemsTitle: String?,
        val info: DialogData?,
        val price: Long?,
        var enabled: Boolean?,
        val remaining: Int?
) : Serializable
