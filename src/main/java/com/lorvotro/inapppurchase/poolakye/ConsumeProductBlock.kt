/*
 * Bridges a consume callback to an RxJava Completable: completion or error reported on the
 * callback finishes the emitter.
 */
package com.lorvotro.inapppurchase.poolakye

import com.lorvotro.inapppurchase.poolakye.library.callback.ConsumeCallback
import io.reactivex.CompletableEmitter

class ConsumeProductBlock(private val emitter: CompletableEmitter) :
    (ConsumeCallback) -> Unit {
    override fun invoke(callback: ConsumeCallback) {
        callback.onComplete {
            emitter.onComplete()
        }
        callback.onError {
            emitter.onError(it)
        }
    }
}
