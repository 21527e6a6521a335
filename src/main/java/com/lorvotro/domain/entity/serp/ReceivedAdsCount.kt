/*
 * Wraps a Long count of received ads as a value class.
 */
package com.lorvotro.domain.entity.serp

@JvmInline
value class ReceivedAdsCount(val count: Long)
