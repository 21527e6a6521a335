/*
 * Turns one option of a parent attribute into its own attribute. The option's id and title become
 * the new identity, and index is the parent's index plus the given offset (4 plus 2 gives 6).
 * options holds one entry with the parent's id and title, while cityId and value stay null.
 */
@file:JvmName("TopFilterAttributeObjectKt")

package com.lorvotro.domain.entity

fun TopFilterAttributeObject.fromAttributeOption(
    option: AttributeOptionObject,
    index: Int
): TopFilterAttributeObject =
    TopFilterAttributeObject(
        id = option.id,
        title = option.title,
        order = this.order,
        index = this.index + index,
        attributeType = this.attributeType,
        localyticsKey = this.localyticsKey,
        analyticsKey = this.analyticsKey,
        isRequired = this.isRequired,
        isSeparated = this.isSeparated,
        isLast = this.isLast,
        queryKey = this.queryKey,
        componentType = this.componentType,
        groupName = this.groupName,
        badge = this.badge,
        options = listOf(AttributeOptionObject(this.id, this.title)),
        visibility = this.visibility,
        maxLine = this.maxLine,
        attributeRealValue = this.attributeRealValue
    )
