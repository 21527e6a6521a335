/*
 * Turns a shop's contact fields into click events, one converter per contact kind. JvmName lets
 * Java callers use ShopDetailsContactObjectKt as a static holder.
 */
@file:JvmName("ShopDetailsContactObjectKt")

package com.lorvotro.domain.entity.shops

/**
 * Only null is filtered, so a blank phone still yields a PHONE event.
 */
fun ShopDetailsContactObject.toPhoneClickedObject(): ShopContactClickedObject? {
    return primaryPhone?.let {
        ShopContactClickedObject(it, ShopContactClickedType.PHONE)
    }
}

fun ShopDetailsContactObject.toEmailClickedObject(): ShopContactClickedObject? {
    return email?.let {
        ShopContactClickedObject(it, ShopContactClickedType.EMAIL)
    }
}

fun ShopDetailsContactObject.toWebsiteClickedObject(): ShopContactClickedObject? {
    return website?.let {
        ShopContactClickedObject(it, ShopContactClickedType.WEBSITE)
    }
}
