/*
 * Builds the ValidationData subclass named by a JSON rule's "type" string, reading that field
 * first and then letting a private Gson fill the chosen class.
 */
package com.lorvotro.postlisting.data.adapter

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvotro.postlisting.data.model.ValidationData
import java.lang.reflect.Type

class ValidationDataAdapter : JsonDeserializer<ValidationData> {
    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ValidationData {
        // Null input or a non-object element throws here.
        val jsonObject = json!!.asJsonObject
        // A type outside these five strings throws IllegalArgumentException.
        return when (val type = jsonObject.get("type").asString) {
            "required" -> gson.fromJson(json, ValidationData.RequiredValidation::class.java)
            "noneZero" -> gson.fromJson(json, ValidationData.RequiredValidation::class.java)
            "min" -> gson.fromJson(json, ValidationData.MinValidation::class.java)
            "max" -> gson.fromJson(json, ValidationData.MaxValidation::class.java)
            "regex" -> gson.fromJson(json, ValidationData.RegexValidation::class.java)
            else -> throw IllegalArgumentException("Invalid validation type: $type")
        }
    }
}
