/*
 * Groups an optional Filter and an optional Price, either of which may be null.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class Listing(
		val filter: Filter? = null,
		val price: Price? = null
)
