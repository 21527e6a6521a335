/*
 * Gives a total ad count its own type while storing a plain Long where not boxed.
 */
package com.lorvotro.domain.entity.serp

@JvmInline
value class TotalAdsCount(val count: Long)
