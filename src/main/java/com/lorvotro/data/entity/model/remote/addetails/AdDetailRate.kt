/*
 * Holds a rating as a whole-number count paired with a fractional score.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class AdDetailRate(
        val count: Long,
        val score: Float
)
