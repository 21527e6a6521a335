/*
 * Titled certificate-tab text entry pairing an optional icon with an optional string value.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabTextDataObject(
    val title: String,
    val icon: String?,
    val value: String?
) : DomainObject, CertificateDetailTabDataObject
