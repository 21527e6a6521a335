/*
 * Maps this package's name onto a network response type so existing references keep compiling.
 */
package com.lorvotro.data.entity.model.remote.addetails

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.AdDetailsCategory instead.",
    replaceWith = ReplaceWith("AdDetailsCategory", "com.lorvotro.core.common.data.network.response.AdDetailsCategory")
)
/**
 * The target type is named AdDetailsCategoryData, so the two names differ.
 */
typealias AdDetailsCategory = com.lorvotro.core.common.data.network.response.AdDetailsCategoryData
