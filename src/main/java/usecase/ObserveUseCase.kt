package usecase

import app.usecase.ObservableUseCase
import io.reactivex.Observable

/** Observes a use case that takes no parameter; the caller names the item type it expects. */
@Suppress("UNCHECKED_CAST")
fun <R> ObservableUseCase<Unit>.observeUseCase(): Observable<R> = doObserve(Unit) as Observable<R>
