/*
 * Turns one JSON section object into a GenericShopDetailsResponseItem by reading its "type" string
 * and parsing its "data" into the matching payload class. The mapped types are info, ads, contact,
 * rateBanner and comment. Any other type keeps its string but gets a null payload.
 */
package com.lorvotro.data.entity.model.remote.shop

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.comment.Comments
import com.lorvotro.data.entity.model.remote.comment.RateBanner

import java.lang.reflect.Type

class ShopDetailsDeSerializer : JsonDeserializer<GenericShopDetailsResponseItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GenericShopDetailsResponseItem {
        // A fresh Gson has no custom adapters, so payloads are parsed with default rules and are
        // never sent back through this deserializer.
        val gson = Gson()
        // Throws if json is null or is not a JSON object.
        val jsonObject = json!!.asJsonObject
        val type = jsonObject.get("type").asString
        val entity: GenericType? = type?.let {
            when (it) {
                "info" -> gson.fromJson(jsonObject.get("data"), ShopDetailsInfoCard::class.java)

                "ads" -> gson.fromJson(jsonObject.get("data"), ShopDetailsAds::class.java)

                "contact" -> gson.fromJson(jsonObject.get("data"), ShopDetailsContact::class.java)

                "rateBanner" -> gson.fromJson(jsonObject.get("data"), RateBanner::class.java)

                "comment" -> gson.fromJson(jsonObject.get("data"), Comments::class.java)

                else -> null
            }
        }

        return GenericShopDetailsResponseItem(type!!, entity)
    }
}
