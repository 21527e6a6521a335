/*
 * Holds one attribute id, read from the attributeID JSON key.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class ExcludedAttribute(
        @SerializedName("attributeID") val id: Long
)
