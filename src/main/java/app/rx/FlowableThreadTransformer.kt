/*
 * Moves a Flowable's subscription and upstream work onto the injected ThreadExecutor, then
 * delivers items, errors and completion on the post-execution thread's scheduler.
 */
package app.rx

import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import javax.inject.Inject

class FlowableThreadTransformer<T> @Inject constructor(private val threadExecutor: ThreadExecutor, private val postExecutionThread: PostExecutionThread) : FlowableTransformerBase() {

    override fun apply(upstream: Flowable<Any?>): Publisher<Any?> {
        // Schedulers.from wraps the executor so its threads run the subscription.
        return upstream.subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
    }

}
