/*
 * Keeps the name Rate usable in this package by pointing it at the shared Rate type, so older
 * callers still compile but get a warning.
 */
package com.lorvotro.data.entity.model.remote.rate

@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.data.network.response.Rate instead.",
    replaceWith = ReplaceWith("Rate", "com.lorvotro.core.common.data.network.response.Rate")
)
typealias Rate = com.lorvotro.core.common.data.network.response.Rate
