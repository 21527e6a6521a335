/*
 * Pairs an ad id with a resume id for resending.
 */
package com.lorvotro.domain.entity.addetails

data class ResendResumeObject(
        val adId: Long,
        val resumeId: Long
)
