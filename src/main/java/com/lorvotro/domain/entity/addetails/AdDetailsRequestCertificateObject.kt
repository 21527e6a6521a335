/*
 * Optional certificate details for an ad, plus inspection results attached after construction.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.inspection.InspectionDetailsObject

import java.io.Serializable

data class AdDetailsRequestCertificateObject(
    val title: String?,
    val description: String?,
    val icon: String?,
    val price: Long?,
    val link: String?
) : DomainObject, Serializable {
    /**
     * Outside the constructor, so equals, hashCode, toString and copy() ignore it; a copy starts
     * null.
     */
    var inspectionData: InspectionDetailsObject? = null
}
