/*
 * Titled certificate-tab entry carrying only an optional icon string and no value.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabSubInfoDataObject(
    val title: String,
    val icon: String?
) : DomainObject, CertificateDetailTabDataObject
