@file:JvmName("UseCaseInvokes")

package wa

import io.reactivex.Flowable
import org.osmdroid.tileprovider.modules.r_2

/** The stream of a use case that takes no parameter, in the call form the drawer-era view models use. */
operator fun <R> r_2<R, Unit>.invoke(): Flowable<R> = t(Unit)
