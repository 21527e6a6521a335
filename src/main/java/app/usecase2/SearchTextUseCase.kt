/*
 * Streams the repository's searchText results for a query string as an Observable, with the
 * injected ObservableTransformerBase applied.
 */
package app.usecase2

import app.repository.DataRepository
import app.usecase.ObservableUseCase
import app.rx.ObservableTransformerBase
import io.reactivex.Observable
import javax.inject.Inject

class SearchTextUseCase @Inject constructor(private val repository: DataRepository,
                                            private val transformer: ObservableTransformerBase)
    : ObservableUseCase<String>() {
    /**
     * The query is passed through unchanged; an empty string is not filtered here.
     */
    override fun doObserve(param: String): Observable<Any> {
        return repository.searchText(param)
                .compose(transformer)
    }
}
