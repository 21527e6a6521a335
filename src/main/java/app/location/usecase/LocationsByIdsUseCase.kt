/*
 * Streams location details for a list of ids from the repository, composed with the injected
 * Flowable transformer.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class LocationsByIdsUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // Generic types are erased at runtime, so this cast checks only that param is a List; its
        // elements are not checked as Long here.
        val p = param as List<Long>
        return repository.locationDetails(p).compose(transformer) as Flowable<Any>
    }
}
