/*
 * Fetches the resend delay from the auth repository through the injected transformer; convert
 * ignores its parameter and casts the result to Single<Long>.
 */
package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class LoadAccountUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(params: Any?): Single<Long> =
        repository.getResendDelay().compose(transformer) as Single<Long>
}
