/*
 * Adds filter attribute helpers: a no-argument copy, and a list comparison that ignores entries
 * lacking a query key or having an empty or "false" value.
 */
@file:JvmName("SerpFilterAttributeObjectKt")

package com.lorvotro.domain.entity

import com.lorvotro.core.common.general.extension.isNotNullOrEmpty

fun SerpFilterAttributeObject.copy(): SerpFilterAttributeObject {
    // isCountable is not passed, so the generated copy keeps the receiver's value and the result
    // equals the receiver.
    return copy(
        id = this.id,
        value = this.value,
        queryKey = this.queryKey,
        analyticsKeyValue = this.analyticsKeyValue,
        groupName = this.groupName,
        componentType = this.componentType,
        attributeRealValue = this.attributeRealValue
    )
}

fun List<SerpFilterAttributeObject>.equalsTo(other: List<SerpFilterAttributeObject>): Boolean {
    val currentFilteredList = this.filter { it.queryKey.isNotNullOrEmpty() && it.value.isNotNullOrEmpty() && it.value != "false" }
    val newFilteredList =
        other.filter { it.queryKey.isNotNullOrEmpty() && it.value.isNotNullOrEmpty() && it.value != "false" }

    // The comparison is order-sensitive and uses data class equality, so the same kept items in a
    // different order compare unequal.
    return currentFilteredList == newFilteredList
}
