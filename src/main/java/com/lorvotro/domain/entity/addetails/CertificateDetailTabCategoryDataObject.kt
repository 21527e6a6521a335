/*
 * Expandable category entry in a certificate tab; expanded is mutable and in the constructor, so
 * toggling it changes equals and hashCode.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabCategoryDataObject(
        val title: String,
        val icon: String?,
        val data: List<CertificateDetailTabDataObject>?,
        var expanded: Boolean = false
) : DomainObject, CertificateDetailTabDataObject
