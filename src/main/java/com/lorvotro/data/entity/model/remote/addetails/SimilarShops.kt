/*
 * Gson fills shops from the JSON key similarItems, a list of Shop.
 */
package com.lorvotro.data.entity.model.remote.addetails

import com.google.gson.annotations.SerializedName
import com.lorvotro.data.entity.model.remote.Shop

data class SimilarShops(
    @SerializedName("similarItems") val shops: List<Shop>
)
