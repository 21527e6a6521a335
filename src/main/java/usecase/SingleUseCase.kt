package usecase

import io.reactivex.Single

/**
 * A use case that answers one Single per call; subclasses build it in [convert], callers run it
 * through [execute]. Type parameters: result first, then the parameter.
 */
abstract class SingleUseCase<R, P> {
    abstract fun convert(param: P): Single<R>

    fun execute(param: P): Single<R> = convert(param)
}
