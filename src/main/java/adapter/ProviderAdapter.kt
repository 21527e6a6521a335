/*
 * Hands each submitted task to a private thread pool.
 */
package adapter

import executor.ThreadExecutor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The background executor the Rx transformers subscribe on.
 */
class ProviderAdapter @Inject constructor() : ThreadExecutor {

    /**
     * The queue is unbounded, so the pool never grows past its three core threads and extra tasks
     * wait their turn.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(3, 5, 10L, TimeUnit.SECONDS, LinkedBlockingQueue())

    override fun execute(command: Runnable) {
        threadPoolExecutor.execute(command)
    }
}
