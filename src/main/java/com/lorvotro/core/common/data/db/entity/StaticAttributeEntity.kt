/*
 * Describes one form attribute as a row of the Room table static_attribute, with a nullable badge
 * and its form-group placement flattened into plain columns.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.TitleColor

/**
 * The id is a plain primary key without auto-generation, so callers must supply it. The badge's
 * fields are stored as columns prefixed attribute_badge_, and Room reads the badge back as null
 * when all of those columns are null.
 */
@Entity(tableName = "static_attribute")
data class StaticAttributeEntity(
    @PrimaryKey
    val id: Long,
    val title: String,
    val order: Int,
    val index: Int,
    @ColumnInfo(name = "is_required")
    val isRequired: Boolean,
    @ColumnInfo(name = "attribute_type")
    val attributeType: Int,
    @Embedded(prefix = "attribute_badge_")
    val badge: TitleColor?,
    @ColumnInfo(name = "localytics_key")
    val localyticsKey: String,
    @ColumnInfo(name = "analytics_key")
    val analyticsKey: String,
    @ColumnInfo(name = "group_name")
    val groupName: String?,
    @ColumnInfo(name = "component_type")
    val componentType: Int,
    @ColumnInfo(name = "is_last")
    val isLast: Boolean,
    @ColumnInfo(name = "form_group_id")
    val formGroupId: Long,
    @ColumnInfo(name = "form_group_order")
    val formGroupOrder: Int,
    @ColumnInfo(name = "validations")
    val validations: String,
    @ColumnInfo(name = "place_holder")
    val placeHolder: String,
    @ColumnInfo(name = "depended_attribute")
    val dependedAttribute: Long
)
