package org.osmdroid.tileprovider.modules

import io.reactivex.Completable

/** Runs the Completable use cases that take no parameter. */
object f {

    /** The use case's Completable for Unit; a failed call's error body becomes the app's error (as d.r does). */
    @JvmStatic
    fun l(useCase: d<Unit>): Completable = d.r(useCase.j(Unit))
}
