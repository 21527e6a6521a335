/*
 * Room entity for one queued BI event, keyed by its MetaEvent, with an optional custom map; it can
 * flatten itself for upload and spot repeated serp item clicks.
 */
package com.lorvotro.bi.entity.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

/**
 * BI event
 */

@Entity(tableName = "bi_event")
data class BiEventEntity(
    @PrimaryKey var meta: MetaEvent,
    var data: Map<String, Any>?
) {

    /**
     * map object ot a Map
     */
    fun map(): Map<String, Any> {
        val mutableMap = hashMapOf<String, Any>()

        // An event with no name or session id yields an empty map rather than a partial one.
        if (meta.name.isNotEmpty() && meta.sessionId.isNotEmpty()) {
            mutableMap[KEY_META] = meta

            val jsonObject = JSONObject()

            data?.let {
                it.entries.forEach { e -> jsonObject.put(e.key, e.value) }
            }

            // Custom fields travel as one JSON text, for example {"a":1}, or "{}" when data is
            // null.
            mutableMap[KEY_CUSTOM] = jsonObject.toString()
        }

        return mutableMap
    }

    /**
     * check if same row already exists
     */
    fun isSerpItemAlreadyExist(currentData: List<BiEventEntity>?): Boolean {
        // Only serp_item_click events are checked; any other name, or a null list, returns false.
        if (meta.name.isNotEmpty() && meta.name == KEY_EVENT_SERP_ITEM_CLICK && currentData != null) {
            val itemClickedBiEntityList = currentData.filter {
                it.meta.name == KEY_EVENT_SERP_ITEM_CLICK
            }

            itemClickedBiEntityList.forEach { itemClickedBiEntity ->
                itemClickedBiEntity.data?.let {
                    it.entries.forEach { entry ->
                        val value = entry.value
                        val serpTitle = data?.get(KEY_SERP_TITLE)
                        // Every value of each earlier click is compared, whatever its key, with
                        // this event's serp_title, so a title found under another key still
                        // counts; with no serp_title, nothing matches.
                        if (value == serpTitle) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    companion object {
        private const val KEY_META = "meta"
        private const val KEY_CUSTOM = "custom"
        private const val KEY_SERP_TITLE = "serp_title"

        private const val KEY_EVENT_SERP_ITEM_CLICK = "serp_item_click"
    }
}
