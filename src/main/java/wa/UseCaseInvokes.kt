@file:JvmName("UseCaseInvokes")

package wa

import io.reactivex.Flowable
import org.osmdroid.tileprovider.modules.FlowableUseCase

/** The stream of a use case that takes no parameter, in the call form the drawer-era view models use. */
operator fun <R> FlowableUseCase<R, Unit>.invoke(): Flowable<R> = t(Unit)
