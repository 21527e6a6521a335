/*
 * Defines the Room table "attribute", which stores one row per attribute with its display,
 * ordering and placement settings.
 */
package com.lorvotro.data.entity.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.TitleColor

/**
 * id is supplied by the caller. The four viewPlace flags are non-null columns. badge is an object
 * type and needs a Room type converter.
 */
@Entity(tableName = "attribute")
data class AttributeEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Long,
    val title: String,
    val order: Int,
    val index: Int,
    val isRequired: Boolean,
    val attributeType: Int,
    val badge: TitleColor?,
    val localyticsKey: String,
    val isSeparated: Boolean,
    val groupName: String?,
    val queryKey: String,
    val componentType: Int,
    val viewPlaceFilter: Boolean,
    val viewPlacePostAd: Boolean,
    val viewPlaceSendResume: Boolean,
    val viewPlaceDetail: Boolean,
    val isLast: Boolean
)
