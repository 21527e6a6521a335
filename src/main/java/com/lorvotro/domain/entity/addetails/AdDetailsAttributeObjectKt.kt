/*
 * Maps each ad attribute, in order, to a SERP filter attribute, collected into a new mutable list.
 */
@file:JvmName("AdDetailsAttributeObjectKt")

package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.SerpFilterAttributeObject

fun List<AdDetailsAttributeObject>.toSerpFilterAttributeList(): MutableList<SerpFilterAttributeObject> = map {
    // The third argument is "a" plus the id, so id 42 gives "a42".
    SerpFilterAttributeObject(
        it.id, it.filterValue, "a${it.id}",
        null, null, 0, false, it.attributeRealValue
    )
}.toMutableList()
