/*
 * Looks up a location from a LocationType and id pair through FilterRepository and returns it as a
 * transformed Single.
 */
package app.usecase.page

import app.crypto.CryptoUtils
import repositories.FilterRepository
import app.rx.SingleTransformerBase
import com.lorvotro.domain.entity.LocationType
import io.reactivex.Single
import javax.inject.Inject

class PagePairUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: SingleTransformerBase
) : CryptoUtils() {

    override fun convert(params: Any?): Single<out Any> {
        // Generics are erased at runtime, so only Pair itself is checked; wrong element types fail
        // only where the elements are used.
        @Suppress("UNCHECKED_CAST")
        val location = params as Pair<LocationType, Long>
        return repository
            .location(location)
            .compose(transformer)
    }

}
