package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.Error] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.Error instead.",
    replaceWith = ReplaceWith("Error", "com.lorvotro.core.common.general.error.Error")
)
/**
 * An alias, so values of either name are the same core type.
 */
typealias Error = com.lorvotro.core.common.general.error.Error
