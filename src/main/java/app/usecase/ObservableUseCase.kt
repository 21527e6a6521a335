package app.usecase

import io.reactivex.Observable

/**
 * Base of the Observable use cases: doObserve builds the stream for a parameter.
 */
abstract class ObservableUseCase<P> {

    abstract fun doObserve(param: P): Observable<Any>

    fun observe(param: P): Observable<Any> = doObserve(param)
}
