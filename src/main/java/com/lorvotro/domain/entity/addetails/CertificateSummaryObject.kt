/*
 * Groups a list of summary entries under one title and an optional icon.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateSummaryObject(
    val data: List<CertificateSummaryDataObject>,
    val icon: String?,
    val title: String
) : DomainObject
