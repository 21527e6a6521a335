/*
 * Keeps the old PriceRange name in this package as a deprecated alias of app.config.PriceRange, so
 * existing references still compile.
 */
package com.lorvotro.data.entity.model.remote.galvelio

import app.config.PriceRange as PriceRangeItem

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.dto.PriceRange instead.",
    replaceWith = ReplaceWith("PriceRange", "com.lorvotro.core.common.data.dto.PriceRange")
)
typealias PriceRange = PriceRangeItem
