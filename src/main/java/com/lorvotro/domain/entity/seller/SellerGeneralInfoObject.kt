/*
 * Holds a seller's summary; only id must be non-null, and implementing Serializable allows Java
 * serialization of instances.
 */
package com.lorvotro.domain.entity.seller

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SellerGeneralInfoObject(
    val id: String,
    val title: String?,
    val image: String?,
    val listingCount: Int?,
    val invoiceCount: Int?,
    val coverImage: String?,
    val slug: String?
) : DomainObject, Serializable
