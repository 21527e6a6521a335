/*
 * Title-and-value row in a certificate tab; the value may be null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabDescriptionDataObject(
    val title: String,
    val value: String?
) : DomainObject, CertificateDetailTabDataObject
