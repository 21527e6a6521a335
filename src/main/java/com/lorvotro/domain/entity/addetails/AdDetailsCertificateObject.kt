/*
 * Pairs an optional certificate summary with optional details; either may be null.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

data class AdDetailsCertificateObject(val summary: CertificateSummaryObject?, val details: CertificateDetailObject?) :
    DomainObject
