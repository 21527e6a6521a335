/*
 * Holds a single maximum price as a Long that defaults to 0.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class Price(
		val maxPrice: Long = 0
)
