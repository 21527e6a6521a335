/*
 * Wraps one maxPrice value, which defaults to 0 when omitted.
 */
package com.lorvotro.common.analytics.entity

data class Price(val maxPrice: Long = 0)
