/*
 * Parses a JSON object whose keys are numeric attribute ids and whose values are arrays of option
 * items into one OptionSource. All keys go into one id list and all items into one flat list. Each
 * item is tagged with the key it came from.
 */
package com.lorvotro.data.entity.model.remote.ad

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import app.config.OptionSource
import app.config.OptionSourceItem
import org.json.JSONObject
import java.lang.reflect.Type

class OptionSourceDeSerializer : JsonDeserializer<OptionSource> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): OptionSource {

        val gson = Gson()
        val keys = ArrayList<Long>()
        val values = ArrayList<OptionSourceItem>()

        val jsonObject = JSONObject(json.toString())
        val keysIterator: Iterator<String> = jsonObject.keys()
        while (keysIterator.hasNext()) {
            val key = keysIterator.next()
            val value = jsonObject.getJSONArray(key)
            // A key that is not a number throws NumberFormatException here, and a key whose array
            // is empty is still listed.
            keys.add(key.toLong())
            for (i in 0 until value.length()) {
                val optionSourceItem = gson.fromJson(
                    value[i].toString(),
                    OptionSourceItem::class.java
                )
                optionSourceItem.relatedAttribueId = key
                values.add(optionSourceItem)
            }
        }

        return OptionSource(
            optionsSourceAttributeIds = keys,
            options = values
        )
    }
}
