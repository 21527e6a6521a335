package com.lorvotro.presentation.ui.support.fragment.contact.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import app.usecase5.FetchActivePackagesUseCase
import javax.inject.Inject

class ContactViewModel @Inject constructor(
    val supportContact: FetchActivePackagesUseCase,
) : BaseViewModel() {

    val supportPhone = MutableLiveData<String>()

    /**
     * The empty error callback drops failures, so supportPhone changes only on success and the
     * dialer never opens otherwise.
     */
    fun callSupport() {
        supportContact.convert(null).handleSingleError().subscribe(
            { supportPhone.value = it as String? },
            {}
        ).addDisposable(null)
    }

}
