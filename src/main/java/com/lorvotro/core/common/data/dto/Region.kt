/*
 * Gson-mapped id and name pair, Serializable so it can travel in a Bundle.
 */
package com.lorvotro.core.common.data.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Region(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
) : Serializable
