/*
 * Builds RateMeans from a JSON object whose keys are numeric rate values and whose values are
 * their texts.
 */
package com.lorvotro.data.entity.model.remote.rate

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class RateMeanDeserializer : JsonDeserializer<RateMeans> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): RateMeans {
        val rates = mutableMapOf<Int, String>()

        // Re-parses the element's JSON text with org.json instead of walking the Gson tree, so any
        // element that is not an object throws here.
        val jObject = JSONObject(json.toString())

        // Each key must parse as an Int: {"1":"Bad"} gives 1 -> "Bad"; a non-numeric key throws
        // NumberFormatException.
        jObject.keys().forEach { key ->
            rates[key.toInt()] = jObject[key].toString()
        }
        return RateMeans(rates)
    }

}
