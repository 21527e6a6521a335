/*
 * Reads one additional question by first checking its "type" field, then parsing "data" into the
 * matching payload class.
 */
package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvotro.core.common.data.network.response.GenericType
import java.lang.reflect.Type

class RateQuestionDeSerializer : JsonDeserializer<GenericRateQuestionItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): GenericRateQuestionItem {
        // A fresh Gson with no registered adapters, so custom deserializers registered elsewhere
        // are not applied to the payload.
        val gson = Gson()
        val jObject = json!!.asJsonObject
        val type = jObject.get("type").asString
        // "rate" and "input-text" are the only tags parsed; any other tag keeps the item with null
        // data instead of failing.
        val data: GenericType? = when (type) {
            "rate" -> gson.fromJson(jObject.get("data"), RateStarType::class.java)
            "input-text" -> gson.fromJson(jObject.get("data"), RateTextInputType::class.java)
            else -> null
        }
        return GenericRateQuestionItem(type!!, data)
    }

}
