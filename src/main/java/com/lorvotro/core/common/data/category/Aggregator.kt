/*
 * Pairs a brand filter state with an optional attribute entity.
 */
package com.lorvotro.core.common.data.category

import app.catalog.model.BrandFilterState
import com.lorvotro.core.common.data.db.entity.AttributeEntity

data class Aggregator(
    val brand: BrandFilterState,
    val attribute: AttributeEntity?
)
