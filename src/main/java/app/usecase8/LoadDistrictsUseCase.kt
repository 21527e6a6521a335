/*
 * Use case whose convert ignores its parameter and returns the repository's installation-state
 * Single, composed with the injected transformer.
 */
package app.usecase8

import app.crypto.CryptoUtils
import repository.AppVersionRepository
import app.rx.SingleTransformerBase
import io.reactivex.Single
import javax.inject.Inject

class LoadDistrictsUseCase @Inject constructor(
    private val repository: AppVersionRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {
    override fun convert(param: Any?): Single<*> = repository
        .getInstallationState()
        .compose(transformer)
}
