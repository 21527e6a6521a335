/*
 * Call syntax for SingleUseCase: useCase(param), or useCase() when P is Unit.
 */
package usecase

import io.reactivex.Single

operator fun <R, P> SingleUseCase<R, P>.invoke(param: P): Single<R> = execute(param)

operator fun <R> SingleUseCase<R, Unit>.invoke(): Single<R> = execute(Unit)
