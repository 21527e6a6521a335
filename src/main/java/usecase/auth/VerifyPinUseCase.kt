package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.auth.VerifyParams
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

class VerifyPinUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils<VerifyParams, TokenInfo>() {
    /**
     * Only pin and token from VerifyParams reach the repository, in that order; TokenInfo passes
     * through the transformer.
     */
    override fun convert(params: VerifyParams): Single<TokenInfo> {
        return repository
            .verify(params.pin, params.token)
            .compose(transformer)
    }
}
