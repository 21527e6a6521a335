/*
 * Turns a captcha challenge into a confirmation dialog whose check callback resends the contact
 * request through the fragment's view model.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.error.Captcha

class CaptchaHandler(
    private val fragment: AdDetailsChildFragment
) : (Captcha) -> Unit {

    override fun invoke(p1: Captcha) {
        fragment.showConfirmDialog(
            captcha = p1,
            check = CaptchaCheckReference(fragment.viewModel)
        )
    }
}
