/*
 * Takes a possibly null captcha and shows the fragment's confirm dialog, passing a
 * CheckCaptchaReference bound to the same view model as its string callback.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import app.error.Captcha

class CaptchaDialogAction(
    private val fragment: ChatFragment
) : (Captcha?) -> Unit {
    override fun invoke(captcha: Captcha?) {
        fragment.showConfirmDialog(captcha, CheckCaptchaReference(fragment.viewModel))
    }
}
