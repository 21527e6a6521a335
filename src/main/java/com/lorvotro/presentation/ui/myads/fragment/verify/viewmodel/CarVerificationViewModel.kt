/*
 * Runs the insurance-based car verification use case and publishes its progress and outcome as
 * LiveData. loading becomes true on subscription and false on either success or failure, and a
 * success value goes to verificationResult, which the dialog observes.
 */
package com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvotro.domain.entity.myad.MyAdCarVerificationRequest
import com.lorvotro.presentation.common.view.BaseViewModel
import usecases2.VerifyCarInsuranceUseCase
import javax.inject.Inject

class CarVerificationViewModel @Inject constructor(
    private val verifyCarByInsuranceIdUseCase: VerifyCarInsuranceUseCase
) : BaseViewModel() {
    /**
     * Writable only inside the ViewModel; observers receive the read-only verificationResult.
     */
    private val mutableVerificationResult = MutableLiveData<Any>()
    val verificationResult: LiveData<Any> = mutableVerificationResult
    val loading = MutableLiveData<Boolean>()

    /**
     * insuranceId.toLong() runs before the use case is called, so text that is not a valid Long,
     * such as one containing letters, throws NumberFormatException here instead of going through
     * the error path.
     */
    fun verifyCarByInsuranceId(adId: Long, insuranceId: String) {
        addDisposable(
            verifyCarByInsuranceIdUseCase.execute(MyAdCarVerificationRequest(adId, insuranceId.toLong()))
                .doOnSubscribe { loading.value = true }
                .handleSingleError()
                .subscribe(
                    {
                        loading.value = false
                        mutableVerificationResult.value = it
                    },
                    {
                        // handleSingleError has already posted the message to errorEvent.
                        loading.value = false
                    }
                ),
            null
        )
    }
}
