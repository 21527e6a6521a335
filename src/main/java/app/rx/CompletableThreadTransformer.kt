/*
 * Applies threading to a Completable: subscription work runs on the injected ThreadExecutor, and
 * completion or error reaches subscribers on the post-execution scheduler.
 */
package app.rx

import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CompletableThreadTransformer @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : CompletableTransformerBase() {

    override fun apply(upstream: Completable): CompletableSource {
        // observeOn comes last, so only code downstream of this transformer switches threads.
        return upstream.subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

}
