package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.Captcha] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.Captcha instead.",
    replaceWith = ReplaceWith("Captcha", "com.lorvotro.core.common.general.error.Captcha")
)
/**
 * An alias rather than a copy, so old imports compile and values are the core type itself.
 */
typealias Captcha = com.lorvotro.core.common.general.error.Captcha
