package locationsearch

import app.rx.ObservableTransformerBase
import domain.LocationRepository2
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Location suggestions for the chat's place search. The remote district suggestion takes the text
 * only, so the coordinates in [Params] do not narrow the result.
 */
class SearchLocationUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: ObservableTransformerBase
) {
    operator fun invoke(params: Params): Observable<*> =
        repository.districtSuggestionFromRemote(params.query, null).compose(transformer)

    class Params(val query: String, val latitude: Double, val longitude: Double)
}
