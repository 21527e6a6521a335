/*
 * Turns one JSON object into a ProfileResponseItem by reading its "type" string and parsing its
 * "data" member into the class that type selects. Any other type keeps its string but carries null
 * data.
 */
package com.lorvotro.data.entity.model.remote.profile

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorvotro.core.common.data.network.response.GenericType
import com.lorvotro.data.entity.model.remote.comment.Comments
import com.lorvotro.data.entity.model.remote.comment.RateBanner

import java.lang.reflect.Type

class ProfileDeSerializer : JsonDeserializer<ProfileResponseItem> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ProfileResponseItem {
        // A plain Gson is used instead of context, so nested data is parsed without any adapters
        // registered on the outer Gson.
        val gson = Gson()
        // A null json throws here, and a non-object element fails in asJsonObject.
        val jsonObject: JsonObject = json!!.asJsonObject
        // A missing "type" member makes get return null and this call throws, so every item needs
        // a string type.
        val type = jsonObject.get("type").asString
        // For example {"type":"banner","data":{}} matches no branch and yields
        // ProfileResponseItem("banner", null).
        val data: GenericType? = when (type) {
            "profile" -> gson.fromJson(
                jsonObject.get("data"),
                UserProfile::class.java
            )
            "serp" -> gson.fromJson(
                jsonObject.get("data"),
                ProfileSerp::class.java
            )
            "comment" -> gson.fromJson(
                jsonObject.get("data"),
                Comments::class.java
            )
            "rateBanner" -> gson.fromJson(
                jsonObject.get("data"),
                RateBanner::class.java
            )
            else -> null
        }
        return ProfileResponseItem(type!!, data)
    }
}
