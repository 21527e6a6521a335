package com.lorvotro.common.error

/**
 * This class is deprecated and will be removed in the future.
 * Use [app.error.Captcha] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use app.error.Captcha instead.",
    replaceWith = ReplaceWith("Captcha", "app.error.Captcha")
)
/**
 * An alias rather than a copy, so old imports compile and values are the core type itself.
 */
typealias Captcha = app.error.Captcha
