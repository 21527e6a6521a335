package reactive

import io.reactivex.Flowable
import org.osmdroid.tileprovider.modules.FlowableUseCase

/** The Flowable of a use case that takes no parameter (the view models read counts and users through it). */
fun <R> FlowableUseCase<R, Unit>.toFlowable(): Flowable<R> = t(Unit)

/** Same as toFlowable; some view models call it by this name. */
fun <R> FlowableUseCase<R, Unit>.asFlowable(): Flowable<R> = t(Unit)
