package org.osmdroid.tileprovider.modules

import io.reactivex.Flowable

/** Base of the Flowable use cases: t builds the Flowable of R for a parameter P. */
abstract class r_2<R, P> {

    abstract fun t(param: P): Flowable<R>
}
