/*
 * Streams districts for a city from the repository, reading the entry point and city id out of a
 * DistrictsParams value.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class PagedDistrictsUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // Both fields go to districts in the order entryPoint, cityId; any other param type fails
        // this cast.
        val p = param as DistrictsParams
        return repository.districts(p.entryPoint, p.cityId).compose(transformer) as Flowable<Any>
    }
}
