/*
 * Loads a base URL once, at construction: the injected LoadAllUseCase is converted with Unit, its
 * value is cast to String and set on baseUrl, and a failure is only printed, which leaves baseUrl
 * unset.
 */
package com.lorvotro.presentation.ui.dranolin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorvotro.presentation.common.view.BaseViewModel
import config.usecases.LoadAllUseCase
import javax.inject.Inject

class DranoLinViewModel @Inject constructor(getBaseUrlUseCase: LoadAllUseCase) : BaseViewModel() {
    val baseUrl = MutableLiveData<String>()

    init {
        addDisposable(
            getBaseUrlUseCase.convert(Unit)
                .subscribe(
                    { s -> baseUrl.value = s as String },
                    { throwable: Throwable -> throwable.printStackTrace() }
                ),
            null
        )
    }
}
