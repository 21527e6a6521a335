/*
 * Listing payload holding the action buttons parsed for the "extraButtons" entry type.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.lorvotro.core.common.data.network.response.GenericType
import com.google.gson.annotations.SerializedName

data class SerpActionButtons(
    @field:SerializedName("extraButtons")
    val actionButtons: List<ActionButton>
) : GenericType
