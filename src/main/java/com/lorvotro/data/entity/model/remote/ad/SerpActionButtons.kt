package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import serialization.JsonName

/**
 * Payload of "extraButtons" items, filled from the item's "data" array.
 */
data class SerpActionButtons(
    @field:JsonName("extraButtons")
    val actionButtons: List<ActionButton>
) : GenericType
