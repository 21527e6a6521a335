package usecase

import app.usecase.ObservableUseCase
import io.reactivex.Observable

/** Observes a use case that takes no parameter. */
fun ObservableUseCase<Unit>.observeUseCase(): Observable<Any> = doObserve(Unit)
