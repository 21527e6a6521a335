/*
 * Verifies a pin. convert casts its parameter to VerifyParams and passes the pin and token to
 * repository.verify, with the transformer applied and the result cast to Single<UserObject>. A
 * null or other-typed parameter throws at the cast instead of yielding an error Single.
 */
package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.auth.VerifyParams
import com.lorvotro.domain.entity.UserObject
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class VerifyPinUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(params: Any?): Single<UserObject> {
        params as VerifyParams
        return repository
            .verify(params.pin, params.token)
            .compose(transformer) as Single<UserObject>
    }
}
