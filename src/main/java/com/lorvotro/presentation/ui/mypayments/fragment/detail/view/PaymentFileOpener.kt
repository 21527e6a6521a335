/*
 * Called with payment details, it asks the fragment's navigator to open their file, passing an
 * empty string when the file is null.
 */
package com.lorvotro.presentation.ui.mypayments.fragment.detail.view

import com.lorvotro.domain.entity.mypayments.MyPaymentDetailsObject
import com.lorvotro.presentation.ui.mypayments.detail.view.MyPaymentDetailsFragment

class PaymentFileOpener(private val fragment: MyPaymentDetailsFragment) :
    (MyPaymentDetailsObject) -> Unit {
    override fun invoke(details: MyPaymentDetailsObject) {
        fragment.navigator.openFile(details.file ?: "")
    }
}
