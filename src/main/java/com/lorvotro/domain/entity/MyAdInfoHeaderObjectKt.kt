/*
 * Maps between ad models: a MyAdObject becomes a MyAdInfoHeaderObject field by field, and a header
 * reduces to an AdObject; JvmName fixes the class name that Java callers see.
 */
@file:JvmName("MyAdInfoHeaderObjectKt")

package com.lorvotro.domain.entity

import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.core.common.general.extension.orZero

/**
 * Keeps only id, title, price and thumbnail; orEmpty turns a null thumbnail into an empty string.
 */
fun MyAdInfoHeaderObject.mapToAdObject(): AdObject =
    AdObject(
        id,
        title,
        priceString,
        thumbImageURL.orEmpty(),
        ""
    )

/**
 * The caller supplies link, but any emtaIdentification other than true, null included, yields
 * null.
 */
fun MyAdObject.mapToMyAdsInfoHeaderObject(link: String): MyAdInfoHeaderObject = MyAdInfoHeaderObject(
    id = id.orZero(),
    title = title,
    location = location,
    priceString = priceString,
    sortInfo = sortInfo,
    contactInfo = contactInfo,
    thumbImageURL = thumbImageURL,
    isBumped = isBumped.orFalse(),
    imagesCount = imagesCount.orZero(),
    moderationStatusObject = moderationStatusObject,
    canBeBumped = canBeBumped.orFalse(),
    bumpStatus = bumpStatus,
    expirationDateString = expirationDateString,
    expirationDateText = expirationDateText,
    type = type,
    shopLogo = shopLogo,
    isSpecial = isSpecial.orZero(),
    isSpecialInHome = isSpecialInHome.orZero(),
    requestCertificate = requestCertificate,
    // The link is only kept for ads with an identification flag set
    link = if (emtaIdentification == true) link else null
)
