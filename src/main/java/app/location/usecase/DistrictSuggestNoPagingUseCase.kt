/*
 * Fetches district suggestions from the remote source for the search text and city held in a
 * DistrictSuggestObject, with the injected transformer applied.
 */
package app.location.usecase

import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.domain.entity.location.DistrictSuggestObject
import domain.LocationRepository2
import io.reactivex.Observable
import javax.inject.Inject

class DistrictSuggestNoPagingUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {
    override fun doObserve(param: Any): Observable<*> {
        val p = param as DistrictSuggestObject
        // Unlike DistrictSuggestUseCase, the object's from value is not passed here; only
        // searchText and cityObject reach the repository.
        return repository.districtSuggestionFromRemote(
            searchText = p.searchText,
            city = p.cityObject
        ).compose(transformer)
    }
}
