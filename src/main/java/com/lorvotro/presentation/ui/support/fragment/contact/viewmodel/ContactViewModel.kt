/*
 * Looks up the support phone number on request and publishes it in supportPhone, which
 * ContactFragment turns into a dialer intent.
 */
package com.lorvotro.presentation.ui.support.fragment.contact.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import usecase.SupportContactUseCase
import usecase.toSingle
import javax.inject.Inject

class ContactViewModel @Inject constructor(
    val supportContact: SupportContactUseCase,
) : BaseViewModel() {

    val supportPhone = MutableLiveData<String>()

    fun callSupport() {
        // The error callback is empty, so a failure leaves supportPhone unchanged.
        supportContact.toSingle().handleSingleError().subscribe(
            { supportPhone.value = it as String },
            {}
        ).addDisposable(null)
    }

}
