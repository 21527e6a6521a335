/*
 * Looks up the repository's cities for a numeric id and offers two entries: the generic t(Any?)
 * and a typed getDistrictsByCityId(Long) that delegates to it.
 */
package app.location.usecase

import app.rx.FlowableTransformerBase
import com.lorvotro.domain.entity.DomainObject
import domain.LocationRepository2
import io.reactivex.Flowable
import javax.inject.Inject
import org.osmdroid.tileprovider.modules.FlowableUseCase

@Suppress("UNCHECKED_CAST")
class DistrictsByCityUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: FlowableTransformerBase
) : FlowableUseCase<Any, Any?>() {
    override fun t(param: Any?): Flowable<Any> {
        // Any Number is accepted and widened, so an Int 12 becomes 12L; a null or non-numeric
        // param fails the cast.
        val id = (param as Number).toLong()
        return repository.cities(id).compose(transformer) as Flowable<Any>
    }

    // The callers' entry: the cities of the given province id, as domain objects.
    fun getDistrictsByCityId(id: Long): Flowable<List<DomainObject>> = t(id) as Flowable<List<DomainObject>>
}
