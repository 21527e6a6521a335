/*
 * Title with an optional icon, used as one certificate tab entry.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabJudgedDataObject(
    val title: String,
    val icon: String?
) : DomainObject, CertificateDetailTabDataObject
