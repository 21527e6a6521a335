package com.lorvotro.common.error

import app.error.Captcha

/**
 * This class is deprecated and will be removed in the future.
 * Use [com.lorvotro.core.common.general.error.ErrorThrowable] instead.
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future. Use com.lorvotro.core.common.general.error.ErrorThrowable instead.",
    replaceWith = ReplaceWith("ErrorThrowable", "com.lorvotro.core.common.general.error.ErrorThrowable")
)
typealias ErrorThrowable = com.lorvotro.core.common.general.error.ErrorThrowable

/**
 * Builds model.Captcha, not this package's Captcha alias. A null token or image becomes an empty
 * string.
 */
fun ErrorThrowable.toCaptcha(): Captcha = Captcha(this.token.orEmpty(), this.image.orEmpty())
