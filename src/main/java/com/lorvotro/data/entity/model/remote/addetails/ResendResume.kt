/*
 * Pairs an ad id with a resume id, both as Long.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class ResendResume(
    val adId: Long,
    val resumeId: Long
)
