/*
 * Holds two icon URL strings, chosen between by MyPayment.getRelatedIconUrl.
 */
package com.lorvotro.data.entity.model.remote.mypayments

data class IconsUrls(
    val iv: String,
    val sp: String
)
