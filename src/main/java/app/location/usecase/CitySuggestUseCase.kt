package app.location.usecase

import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.lorvotro.domain.entity.location.CitySuggestObject
import domain.LocationRepository2
import io.reactivex.Observable
import javax.inject.Inject

class CitySuggestUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {
    override fun doObserve(param: Any): Observable<*> {
        val p = param as CitySuggestObject
        // The repository builds the list inside fromCallable, so the lookup waits until subscription.
        return repository.citySuggestion(p).compose(transformer)
    }
}
