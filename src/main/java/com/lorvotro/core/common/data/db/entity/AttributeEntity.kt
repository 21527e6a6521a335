/*
 * Defines the Room table holding one row per attribute. Each row stores the attribute's display,
 * ordering, placement, grouping and validation settings as flat columns, keyed by an id the caller
 * supplies rather than one Room generates.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.entity.TitleColor

/**
 * The nullable badge is embedded, so its TitleColor fields become columns prefixed
 * attribute_badge_, and Room reads the badge back as null when all of them are null. Columns
 * without ColumnInfo, such as order and index, keep their property names.
 */
@Entity(tableName = "attribute")
data class AttributeEntity(
	@PrimaryKey val id: Long,
	val title: String,
	val order: Int,
	val index: Int,
	@ColumnInfo(name = "is_required") val isRequired: Boolean,
	@ColumnInfo(name = "attribute_type") val attributeType: Int,
	@Embedded(prefix = "attribute_badge_") val badge: TitleColor?,
	@ColumnInfo(name = "localytics_key") val localyticsKey: String,
    @ColumnInfo(name = "is_separated") val isSeparated: Boolean,
    @ColumnInfo(name = "group_name") val groupName: String?,
	@ColumnInfo(name = "query_key") val queryKey: String,
	@ColumnInfo(name = "component_type") val componentType: Int,
    @ColumnInfo(name = "view_place_filter") val viewPlaceFilter: Boolean,
    @ColumnInfo(name = "view_place_post_ad") val viewPlacePostAd: Boolean,
    @ColumnInfo(name = "view_place_send_resume") val viewPlaceSendResume: Boolean,
    @ColumnInfo(name = "view_place_detail") val viewPlaceDetail: Boolean,
    @ColumnInfo(name = "is_last") val isLast: Boolean,
    @ColumnInfo(name = "form_group_id") val formGroupId: Long,
    @ColumnInfo(name = "form_group_order") val formGroupOrder: Int,
    @ColumnInfo(name = "validations") val validations: String,
    @ColumnInfo(name = "place_holder") val placeHolder: String,
	@ColumnInfo(name = "style") val style: String = ""
)
