/*
 * Runs a Maybe's subscription on the injected ThreadExecutor and hands its success, empty
 * completion or error to the post-execution thread's scheduler.
 */
package app.rx

import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MaybeThreadTransformer<T> @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : MaybeTransformerBase() {

    override fun apply(upstream: Maybe<Any?>): MaybeSource<Any?> {
        // Both schedulers come from injected objects, so tests can supply their own.
        return upstream.subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

}
