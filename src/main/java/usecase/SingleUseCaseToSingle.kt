package usecase

import io.reactivex.Single

/** Runs a use case that takes no parameter. */
fun <R> SingleUseCase<R, Unit>.toSingle(): Single<R> = execute(Unit)
