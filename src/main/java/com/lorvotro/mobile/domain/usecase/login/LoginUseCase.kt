package com.lorvotro.mobile.domain.usecase.login

import com.lorvotro.mobile.domain.common.ResultError
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.common.ResultSuccess
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import usecase.auth.CheckAuthTokenUseCase

/**
 * Asks the server to send a code to the phone number, and gives the token that the code is then
 * verified with (the app's own login use case does the request).
 */
class LoginUseCase @Inject constructor(private val checkAuthToken: CheckAuthTokenUseCase) {

    fun login(phone: String): Observable<ResultState<String>> =
        checkAuthToken.login(phone)
            .map<ResultState<String>> { ResultSuccess(it.token) }
            .onErrorReturn { ResultError(it) }
            .subscribeOn(Schedulers.io())
            .toObservable()
}
