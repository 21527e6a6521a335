/*
 * Titled score entry for a certificate tab; value defaults to zero but still accepts null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabScoreDataObject(
    val title: String,
    val value: Int? = 0
) : DomainObject, CertificateDetailTabDataObject
