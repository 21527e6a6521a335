/*
 * Holds a shop's title and image, either of which may be null.
 */
package com.lorvotro.data.entity.model.remote.rate

data class ShopInfo(val title: String?, val image: String?)
