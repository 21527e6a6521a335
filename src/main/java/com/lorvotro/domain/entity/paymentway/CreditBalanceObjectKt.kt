/*
 * Turns a raw array of prices into selectable SuggestedPriceObject items.
 */
@file:JvmName("CreditBalanceObjectKt")

package com.lorvotro.domain.entity.paymentway

/**
 * Keeps array order, so [1000, 2000] gives two items in that order; an empty array gives an empty
 * list, and every item starts unselected.
 */
fun LongArray.toSuggestedPriceList(): List<SuggestedPriceObject> {
    val arrayList: ArrayList<SuggestedPriceObject> = ArrayList()
    for (element in this) {
        arrayList.add(SuggestedPriceObject(element))
    }
    return arrayList
}
