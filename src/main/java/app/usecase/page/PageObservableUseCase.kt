/*
 * Streams the attributes of a category id from FilterRepository as an Observable, composed with
 * the injected transformer.
 */
package app.usecase.page

import repositories.FilterRepository
import app.rx.ObservableTransformerBase
import app.util2.MiscUtils
import io.reactivex.Observable
import javax.inject.Inject

class PageObservableUseCase @Inject constructor(
    private val repository: FilterRepository,
    private val transformer: ObservableTransformerBase
) : MiscUtils() {

    override fun doObserve(params: Any): Observable<out Any> {
        // params is non-null in this signature, but a non-Long value still fails the cast.
        val categoryId = params as Long
        return repository
            .attributes(categoryId)
            .compose(transformer)
    }

}
