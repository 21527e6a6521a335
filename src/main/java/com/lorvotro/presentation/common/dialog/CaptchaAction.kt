package com.lorvotro.presentation.common.dialog

/**
 * What the user asked of a [CaptchaDialog]: send the captcha, or show another one.
 */
sealed class CaptchaAction

object CaptchaSendAction : CaptchaAction()

object CaptchaChangeAction : CaptchaAction()
