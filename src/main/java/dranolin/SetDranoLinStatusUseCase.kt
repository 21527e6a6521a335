/*
 * Sends the input map to the given url through SecurePurchaseRepository.setStatus and applies the
 * shared SingleTransformerBase. The emitted value is untyped, surfacing as Single<Any>.
 */
package dranolin

import app.domain.base.SingleUseCase
import app.rx.SingleTransformerBase
import io.reactivex.Single
import repository.SecurePurchaseRepository
import java.util.HashMap
import javax.inject.Inject

/**
 * inputs may hold null values, which buildUseCase replaces before sending.
 */
data class SetDranoLinStatusParams(val url: String, val inputs: HashMap<String, String?>)

class SetDranoLinStatusUseCase @Inject constructor(
        private val repository: SecurePurchaseRepository,
        private val transformer: SingleTransformerBase
) : SingleUseCase<SetDranoLinStatusParams, Any>() {

    // Inputs without a value are sent as empty strings.
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCase(param: SetDranoLinStatusParams): Single<Any> =
        repository.setStatus(param.url, HashMap(param.inputs.mapValues { it.value.orEmpty() })).compose(transformer) as Single<Any>

    operator fun invoke(params: SetDranoLinStatusParams): Single<Any> = buildUseCase(params)
}
