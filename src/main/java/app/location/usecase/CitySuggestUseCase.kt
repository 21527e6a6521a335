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
        return repository.citySuggestion(p).compose(transformer)
    }
}
