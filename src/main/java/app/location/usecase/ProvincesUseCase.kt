/*
 * Streams the repository's delivery location through the injected Flowable transformer; the
 * incoming param does not affect the result.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class ProvincesUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // The param is cast to Int? but never used; null passes, while a non-Int such as a Long
        // throws.
        val p = param as Int?
        return repository.getDeliveryLocation().compose(transformer) as Flowable<Any>
    }
}
