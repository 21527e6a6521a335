/*
 * Turns an optional Int id into the repository's getSelectedLocation stream, passed through the
 * injected Flowable transformer and widened to Flowable<Any>.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class CitiesByProvinceUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // A null param passes this cast, but a Long such as 5L throws ClassCastException.
        val id = param as Int?
        return repository.getSelectedLocation(id).compose(transformer) as Flowable<Any>
    }
}
