/*
 * One gallery entry: a non-null image URL with an optional, nullable caption.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class GalleryImageObject(
    val url: String,
    val description: String?
) : DomainObject, Serializable
