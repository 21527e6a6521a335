/*
 * Titled summary entry with optional color and value; its mutable width starts at zero.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateSummaryDataObject(
    val color: String?,
    val title: String,
    val value: Int?,
    var width: Int = 0
) : DomainObject
