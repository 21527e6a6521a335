package app.location.usecase

import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import com.google.firebase.heartbeatinfo.b_2
import com.lorvotro.data.repository.LocationRepositoryImpl
import com.lorvotro.domain.entity.location.ProvinceSuggestObject
import domain.LocationRepository2
import io.reactivex.Observable
import javax.inject.Inject

class ProvinceSuggestUseCase @Inject constructor(
    private val repository: LocationRepository2,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {
    override fun doObserve(param: Any): Observable<*> {
        val p = param as ProvinceSuggestObject
        // The cast requires LocationRepositoryImpl, and any other binding throws
        // ClassCastException. fromCallable delays the lookup until subscription, once per
        // subscriber.
        val repo = repository as LocationRepositoryImpl
        // 12 selects the province suggestion branch of the shared callable
        return Observable.fromCallable(b_2(12, repo, p)).compose(transformer)
    }
}
