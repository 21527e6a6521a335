package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.common.error.ErrorHandler
import com.lorvotro.common.error.toCaptcha

internal class ContactInfoErrorHandler(
    private val model: AdDetailsChildViewModel
) : (Throwable) -> Unit {
    /**
     * Clears the call flag; the captcha is set only for rate limit errors, otherwise
     * null.
     */
    override fun invoke(e: Throwable) {
        model.callState.value = false
        model.captcha.value =
            ErrorHandler.isRateLimitError(e)?.toCaptcha()
    }
}
