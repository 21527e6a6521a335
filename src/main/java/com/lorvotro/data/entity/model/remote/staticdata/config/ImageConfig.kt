package com.lorvotro.data.entity.model.remote.staticdata.config

import com.microsoft.clarity.W3.b

/**
 * Every field is nullable and defaults to null, so readers must handle an unset width, height or
 * quality.
 */
data class ImageConfig(
    @b("width")
    val width: Int? = null,
    @b("height")
    val height: Int? = null,
    @b("quality")
    val quality: Int? = null,
)
