package com.lorvotro.mobile.domain.usecases.register

import com.lorvotro.domain.entity.auth.VerifyParams
import com.lorvotro.mobile.domain.common.ResultError
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.common.ResultSuccess
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import usecase.auth.VerifyPinUseCase

/**
 * Sends the code the user typed with the login's token; success means the user is signed in (the
 * app's own verify use case does the request).
 */
class VerifyUseCase @Inject constructor(private val verifyPin: VerifyPinUseCase) {

    fun verify(pinCode: String, token: String): Observable<ResultState<Unit>> =
        verifyPin.convert(VerifyParams(pinCode, token))
            .map<ResultState<Unit>> { ResultSuccess(Unit) }
            .onErrorReturn { ResultError(it) }
            .subscribeOn(Schedulers.io())
            .toObservable()
}
