package app.domain.base

import io.reactivex.Single

/**
 * Base of the use cases that answer once: buildUseCase builds the Single of R for a parameter P.
 */
abstract class SingleUseCase<P, R> {

    abstract fun buildUseCase(param: P): Single<R>
}
