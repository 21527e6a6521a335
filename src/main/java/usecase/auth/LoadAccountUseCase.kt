package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class LoadAccountUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils<Unit, ResendDelay>() {
    /**
     * Takes no input (Unit) and emits the repository's resend delay, composed with the injected
     * transformer.
     */
    override fun convert(params: Unit): Single<ResendDelay> =
        repository.resendDelay.compose(transformer)
}
