package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2

@Suppress("UNCHECKED_CAST")
class LocationsUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : r_2<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // Expects Unit only. The value is unused, and the stream comes from
        // repository.provinces().
        val p = param as Unit
        return repository.provinces().compose(transformer) as Flowable<Any>
    }
}
