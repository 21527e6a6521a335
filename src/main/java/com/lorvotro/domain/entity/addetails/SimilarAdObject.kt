/*
 * Holds one similar listing's display data and converts it into the general listing object.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.AdLocationObject
import com.lorvotro.domain.entity.AdObject
import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SimilarAdObject(val id: Long,
                           val title: String,
                           val location: AdLocationObject?,
                           val priceString: String,
                           val thumbImageURL: String,
                           val thumbVideoURL: String) : DomainObject, Serializable

/**
 * Passes five fields by position, so their order must match AdObject's constructor; location has
 * no counterpart there and is dropped.
 */
fun SimilarAdObject.mapToAdObject(): AdObject {
    return AdObject(id,
            title,
            priceString,
            thumbImageURL,
            thumbVideoURL)
}
