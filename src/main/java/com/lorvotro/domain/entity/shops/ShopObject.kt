/*
 * Immutable, serializable shop record whose id, title and image are always required, while every
 * other field is nullable and may be absent. Equality and copy() come from the data class and
 * compare all fields, including the lists.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ShopObject(
        val id: Long,
        val slug: String?,
        val title: String,
        val image: String,
        val category: String?,
        val location: String?,
        val listingsCount: Int?,

        val slogan: String?,
        val description: String?,
        val primaryPhone: String?,
        val shopPhones: List<String>?,
        val email: String?,
        val workingTime: String?,
        val website: String?,
        val address: String?,
        val coverImage: String?,
        val membership: String?,
        val district: String?,
        val city: String?,
        val latitude: String?,
        val longitude: String?,
        val features: ShopFeaturesObject?,

        val socialNetworks: List<SocialNetworkObject>?
) : DomainObject, Serializable {
    /**
     * Builds a shop from only its id: slug, title, image, category and location become empty
     * strings, listingsCount becomes 0, features has all three flags false, and every other field
     * is null.
     */
    constructor(id: Long) : this(id, "", "", "", "", "", 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ShopFeaturesObject(false, false, false), null)
}
