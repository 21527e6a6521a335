/*
 * Asks for a resend for the given string. buildCompletable passes it to the auth repository's
 * resend and applies the injected Completable transformer to what comes back.
 */
package usecase.auth

import app.rx.CompletableTransformerBase
import domain.AuthRepository
import io.reactivex.Completable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.CompletableUseCase

class ResendCodeUseCase @Inject constructor(
    private val repository: AuthRepository,
    private val transformer: CompletableTransformerBase
) : CompletableUseCase<String>() {
    override fun buildCompletable(params: String): Completable {
        return repository
            .resend(params)
            .compose(transformer)
    }
}
