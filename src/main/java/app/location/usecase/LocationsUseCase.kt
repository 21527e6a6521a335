/*
 * Streams the repository's provinces through the injected Flowable transformer, taking no real
 * input.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class LocationsUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // Only Unit is accepted; any other param throws ClassCastException here.
        val p = param as Unit
        return repository.provinces().compose(transformer) as Flowable<Any>
    }
}
