/*
 * Expandable info entry; expanded comes before data, so a positional call must pass expanded too,
 * or name data.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabInfoDataObject(
        val title: String,
        val icon: String?,
        var expanded: Boolean = false,
        val data: List<CertificateDetailTabDataObject>?
) : DomainObject, CertificateDetailTabDataObject
