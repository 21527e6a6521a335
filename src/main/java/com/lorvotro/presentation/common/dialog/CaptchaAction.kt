package com.lorvotro.presentation.common.dialog

/**
 * What the user asked of a [CaptchaDialog]: send the typed code, or show another captcha.
 */
sealed class CaptchaAction

data class CaptchaSendAction(val code: String) : CaptchaAction()

object CaptchaChangeAction : CaptchaAction()
