/*
 * Runs a Single's subscription on the injected ThreadExecutor and delivers its one success value
 * or error on the post-execution thread's scheduler.
 */
package app.rx

import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SingleThreadTransformer<T> @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : SingleTransformerBase() {

    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {

        // The executor is wrapped afresh by Schedulers.from on every apply call.
        return upstream.subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)

    }

}
