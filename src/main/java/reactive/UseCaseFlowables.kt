package reactive

import io.reactivex.Flowable
import org.osmdroid.tileprovider.modules.r_2

/** The Flowable of a use case that takes no parameter (the view models read counts and users through it). */
fun <R> r_2<R, Unit>.toFlowable(): Flowable<R> = t(Unit)

/** Same as toFlowable; some view models call it by this name. */
fun <R> r_2<R, Unit>.asFlowable(): Flowable<R> = t(Unit)
