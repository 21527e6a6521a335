/*
 * Takes the code the user typed into the captcha dialog and resends the view model's pending
 * contact request with it.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

class CaptchaCheckReference(
    private val receiver: AdDetailsChildViewModel
) : (String) -> Unit {

    /**
     * Does nothing unless the view model still holds both a captcha and a selected contact type.
     */
    override fun invoke(p1: String) {
        // Repeats the pending contact request together with the entered captcha code
        receiver.captcha.value?.let { captcha ->
            receiver.selectedContactType?.let { contactType ->
                receiver.getContactInfo(
                    contactType,
                    extra = captcha.token,
                    secure = p1
                )
            }
        }
    }
}
