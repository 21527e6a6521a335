package com.lorvotro.data.entity.model.remote.postad

/**
 * This class is deprecated and will be removed in the future.
 * Use com.lorvotro.core.common.data.network.response.UploadImage instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.UploadImage instead.",
    replaceWith = ReplaceWith(
        "UploadImage",
        "com.lorvotro.core.common.data.network.response.UploadImage"
    )
)
/**
 * Both names denote the same type, so values pass between them unchanged and old imports still
 * compile.
 */
typealias UploadImage = com.lorvotro.core.common.data.network.response.UploadImage
