package com.lorvotro.core.common.data.network.response

import J0.c

/**
 * The property key holds the value tagged imageKey.
 */
data class UploadImage(
        @c("imageKey")
        val key: String
)
