/*
 * Reorders a list by swapping each adjacent pair into a new list, leaving the receiver untouched;
 * an empty list yields an empty result.
 */
@file:JvmName("DomainObjectKt")

package com.lorvotro.domain.entity

fun <T : DomainObject> List<T>.rtlize(): List<T> {
    val tempList = ArrayList<DomainObject>()
    val result = ArrayList<DomainObject>()

    tempList.addAll(this)
    // Padding makes the size even so each loop step takes exactly two items: [a,b,c] becomes
    // [a,b,c,Empty], then [b,a,Empty,c].
    if (tempList.size % 2 == 1)
        tempList.add(EmptyObject())

    for (item in 0 until tempList.size / 2)
        result.addAll(tempList.subList(item * 2, (item * 2) + 2).toMutableList().apply { reverse() })

    return result as List<T>
}
