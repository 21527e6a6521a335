/*
 * Titled certificate-tab bar entry with nullable value and color; its mutable width defaults to
 * zero.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabProgressbarDataObject(
    val title: String,
    val value: Int?,
    val color: String?,
    var width: Int = 0
) : DomainObject, CertificateDetailTabDataObject
