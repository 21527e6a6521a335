/*
 * Reads district suggestions through the repository's database call, keyed by the search text,
 * city and from value of a DistrictSuggestObject.
 */
package app.location.usecase

import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.domain.entity.location.DistrictSuggestObject
import domain.LocationRepository2
import io.reactivex.Observable
import javax.inject.Inject

class DistrictSuggestUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {
    override fun doObserve(param: Any): Observable<*> {
        // Any other param type fails this cast with ClassCastException before the repository is
        // called.
        val p = param as DistrictSuggestObject
        return repository.districtSuggestionFromDB(p.searchText, p.cityObject, p.from).compose(transformer)
    }
}
