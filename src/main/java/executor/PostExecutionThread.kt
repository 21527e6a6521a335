package executor

import io.reactivex.Scheduler

/**
 * The thread results are delivered on (the main thread in the app).
 */
interface PostExecutionThread {
    val scheduler: Scheduler
}
