/*
 * Holds a rating as a Long count and a Float score, without implementing DomainObject.
 */
package com.lorvotro.domain.entity.addetails

data class AdDetailRateObject(
        val count: Long,
        val score: Float
)
