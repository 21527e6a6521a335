/*
 * Holds one similar shop's display fields; unlike a similar listing, its location is a plain
 * non-null string.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class SimilarShopObject(val id: Long,
                             val slug: String,
                             val title: String,
                             val image: String,
                             val location: String) : DomainObject
