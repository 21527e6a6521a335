/*
 * Moves an Observable's subscription onto the injected ThreadExecutor and delivers every emitted
 * item, error and completion on the post-execution thread's scheduler.
 */
package app.rx

import executor.PostExecutionThread
import executor.ThreadExecutor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ObservableThreadTransformer<T> @Inject constructor(
    private val threadExecutor: ThreadExecutor,
    private val postExecutionThread: PostExecutionThread
) : ObservableTransformerBase() {

    override fun apply(upstream: Observable<Any?>): ObservableSource<Any?> {
        // subscribeOn sets where upstream starts; observeOn sets where downstream receives events.
        return upstream.subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
    }

}
