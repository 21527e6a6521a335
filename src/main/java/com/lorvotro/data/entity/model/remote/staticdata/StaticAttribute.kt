/*
 * Turns remote static attributes and their options into database entities for local storage.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.lorvotro.core.common.data.db.entity.StaticAttributeEntity
import com.lorvotro.core.common.data.db.entity.StaticAttributeOptionEntity

import app.config.AttributeOptionData
import app.config.StaticAttribute
import app.entity.TitleColor

/**
 * Nulls get defaults: formGroupOrder becomes 0, placeHolder becomes an empty string, and a null
 * badge stays null. Validations are stored as their toString text.
 */
fun StaticAttribute.mapToDB(): StaticAttributeEntity {
    return StaticAttributeEntity(
        id,
        title,
        order,
        index,
        isRequired,
        attributeType,
        badge?.run { TitleColor(title, color) },
        localyticsKey,
        analyticsKey,
        groupName,
        componentType,
        isLast,
        formGroupId,
        formGroupOrder ?: 0,
        validations.toString(),
        placeHolder ?: "",
        dependedAttribute
    )
}

/**
 * Reads viewPlace character by character: '1' at index 0 sets the first flag and '1' at index 1
 * sets the second, so "10" gives true, false. Null or short strings give false.
 */
fun AttributeOptionData.mapToStaticDB(attributeId: Long): StaticAttributeOptionEntity {
    return StaticAttributeOptionEntity(
        id,
        title,
        viewPlace?.run { getOrNull(0) == '1' } ?: false,
        viewPlace?.run { getOrNull(1) == '1' } ?: false,
        isSelected ?: false,
        attributeId
    )
}
