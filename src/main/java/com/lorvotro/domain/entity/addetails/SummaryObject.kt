/*
 * Carries a listing's summary, with secondary constructors filling any text field left out of the
 * call with an empty string.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class SummaryObject(val id: Long,
                         val title: String,
                         val priceString: String,
                         val shouldCall: Boolean = false,
                         val thumbImageURL: String,
                         val thumbVideoURL: String) : DomainObject, Serializable {
    /**
     * Only the id is known here, so every text field is empty and shouldCall is false.
     */
    constructor(id: Long) : this(id, "", "", false, "", "")
    /**
     * Same as the id-only form, but keeps the caller's shouldCall flag.
     */
    constructor(id: Long, shouldCall: Boolean) : this(id, "", "", shouldCall, "", "")
    /**
     * A listing's summary without its thumbnails (the profile and shop hosts page through these).
     */
    constructor(id: Long, title: String, priceString: String) : this(id, title, priceString, false, "", "")
}
