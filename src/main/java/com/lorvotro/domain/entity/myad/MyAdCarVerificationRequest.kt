/*
 * Carries non-null Long listing and insurance ids for car verification.
 */
package com.lorvotro.domain.entity.myad

data class MyAdCarVerificationRequest(
    val listingId: Long,
    val insuranceId: Long
)
