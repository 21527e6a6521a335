package base

import io.reactivex.Single

/**
 * A use case that answers one request with one Single. execute is the callers' entry; convert
 * builds the Single.
 */
abstract class UseCase<P, R> {

    abstract fun convert(param: P): Single<R>

    fun execute(param: P): Single<R> = convert(param)
}
