package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [app.error.Error] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use app.error.Error instead.",
    replaceWith = ReplaceWith("Error", "app.error.Error")
)
/**
 * An alias, so values of either name are the same core type.
 */
typealias Error = app.error.Error
