package locationsearch

import app.rx.ObservableTransformerBase
import com.lorvotro.data.entity.model.remote.LocationSearchResponse
import com.lorvotro.domain.entity.LocationSuggestionObject
import com.lorvotro.domain.entity.LocationType
import io.reactivex.Observable
import repository.SecurePurchaseRepository
import javax.inject.Inject

/**
 * Places for the chat's place search: the places named like the query near the given point, each as a one-choice
 * suggestion that carries its name and position.
 */
class SearchLocationUseCase @Inject constructor(
    private val repository: SecurePurchaseRepository,
    private val transformer: ObservableTransformerBase
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(params: Params): Observable<*> =
        (repository.search(params.query, params.latitude, params.longitude) as Observable<List<LocationSearchResponse>>)
            .map { places ->
                places.map {
                    LocationSuggestionObject(0, 0, 0, it.name.orEmpty(), it.name.orEmpty(), emptyList(),
                        LocationType.DISTRICT, false, false, it.lat ?: 0.0, it.lng ?: 0.0)
                }
            }
            .compose(transformer)

    class Params(val query: String, val latitude: Double, val longitude: Double)
}
