package com.lorvotro.data.entity.model.remote.addetails

import J0.c

/**
 * All three fields are non-null Strings, so every image carries each value.
 */
data class PostedAdImage(
    @c("thumbnailURL")
    val thumbnail: String,
    @c("fullSizeURL")
    val original: String,
    @c("serverKey")
    val key: String
)
