package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class CheckAuthTokenUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils<String, CheckApp>() {
    /**
     * The string goes straight to repository.login; its CheckApp result passes through the
     * injected transformer.
     */
    override fun convert(params: String): Single<CheckApp> =
        repository.login(params).compose(transformer)
}
