package app.location.usecase

import app.rx.FlowableTransformerBase
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.r_2

class DistrictsByCityUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : r_2() {
    override fun t(param: Any): Flowable<*> {
        // Any Number is accepted and widened to Long. A non-Number argument throws
        // ClassCastException.
        val id = (param as Number).toLong()
        return repository.cities(id).compose(transformer)
    }
}
