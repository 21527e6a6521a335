/*
 * Loads ad details from the repository using a pair of an Int and a Long, passed in that order to
 * getAdDetails. The result goes through the injected transformer.
 */
package usecases

import base.UseCase
import io.reactivex.Single
import javax.inject.Inject
import repository.AdDetailsRepository
import app.rx.SingleTransformerBase

class PairedRequestUseCase @Inject constructor(
    private val repository: AdDetailsRepository,
    private val transformer: SingleTransformerBase
) : UseCase<Pair<Int, Long>, Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun convert(param: Pair<Int, Long>): Single<Any> =
        repository.getAdDetails(param.first, param.second)
            .compose(transformer) as Single<Any>
}
