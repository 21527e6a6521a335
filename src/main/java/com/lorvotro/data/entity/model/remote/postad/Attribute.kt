/*
 * Holds one attribute id and value under Gson-renamed JSON keys.
 */
package com.lorvotro.data.entity.model.remote.postad

import com.google.gson.annotations.SerializedName

data class Attribute(@SerializedName("attributeID") val id: Long, @SerializedName("attributeValue") val value: String)
