/*
 * Certificate tab entry with a required title and an optional icon.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class CertificateDetailTabIconDataObject(val title: String, val icon: String?) : DomainObject, CertificateDetailTabDataObject
