/*
 * Turns one form element JSON object into a GenericFormResponseItem. It reads the "type" string,
 * picks the matching form model class, parses the "data" object into that class, and pairs the
 * result with the type. The input must be a non-null object that has a "type" field.
 */
package com.lorvotro.data.entity.model.remote.form

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorvotro.core.common.data.network.response.GenericType
import java.lang.reflect.Type

class FormDeSerializer : JsonDeserializer<GenericFormResponseItem?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GenericFormResponseItem {
        // A new default Gson parses the payload, so adapters registered on the calling Gson,
        // including this one, are not applied to the nested data.
        val gson = Gson()
        val item = json!!.asJsonObject
        val type: String? = item.get("type").asString
        // For example, a "switch" type yields a FormSwitch, while an unrecognised type keeps its
        // type string with a null payload.
        val responseItem: GenericType? = when (type) {
            "inputNumeric" -> {
                gson.fromJson(item.get("data"), FormNumericInput::class.java)
            }
            "switch" -> {
                gson.fromJson(item.get("data"), FormSwitch::class.java)
            }
            "dropDown" -> {
                gson.fromJson(item.get("data"), FormDropDown::class.java)
            }
            "inputText" -> {
                gson.fromJson(item.get("data"), FormTextInput::class.java)
            }
            "location" -> {
                gson.fromJson(item.get("data"), FormLocation::class.java)
            }
            "plainText" -> {
                gson.fromJson(item.get("data"), FormPlainText::class.java)
            }
            else -> {
                null
            }
        }
        return GenericFormResponseItem(type!!, responseItem)
    }
}
