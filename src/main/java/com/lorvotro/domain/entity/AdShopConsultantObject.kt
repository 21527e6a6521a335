/*
 * Holds the id, slug, name and optional image of a shop consultant attached to an ad.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class AdShopConsultantObject(
    val id: Long,
    val slug: String,
    val name: String,
    val image: String?
) : Serializable
