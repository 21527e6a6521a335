/*
 * Links one top filter to one attribute as a row of the Room table top_filter_attribute_relation.
 */
package com.lorvotro.core.common.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "top_filter_attribute_relation"
)
/**
 * The primary key is a caller-supplied String, separate from the two linked ids.
 */
data class TopFilterAttributeRelationEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(
        name = "top_filter_id"
    )
    val topFilterId: Long,
    @ColumnInfo(
        name = "attribute_id"
    )
    val attributeId: Long,
)
