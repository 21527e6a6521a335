/*
 * Starts a login for a username. convert turns a null parameter into an error Single carrying
 * IllegalArgumentException, and otherwise casts it to String and calls repository.login through
 * the injected transformer. login is a typed entry point to convert.
 */
package usecase.auth

import app.crypto.CryptoUtils
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.auth.LoginObject
import domain.AuthRepository
import io.reactivex.Single
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class CheckAuthTokenUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(params: Any?): Single<LoginObject> =
        if (params == null) Single.error(IllegalArgumentException("username is null"))
        else repository.login(params as String).compose(transformer) as Single<LoginObject>

    fun login(username: String?): Single<LoginObject> = convert(username)
}
