/*
 * One image's caption, thumbnail and original URLs plus nullable flags; only transition is
 * mutable.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class ImageObject(
    val description: String?,
    val thumbnail: String?,
    val original: String?,
    val blurImage: Boolean? = false,
    var transition: Boolean? = true
) : DomainObject, Serializable {
}
