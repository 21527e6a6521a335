/*
 * Sends the given token string. buildCompletable passes it to the auth repository's sendToken and
 * returns that Completable after the injected transformer is applied.
 */
package usecase.auth

import app.rx.CompletableTransformerBase
import domain.AuthRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class SendAuthTokenUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<String>() {
    override fun buildCompletable(params: String): Completable {
        return repository
            .sendToken(params)
            .compose(transformer)
    }
}
