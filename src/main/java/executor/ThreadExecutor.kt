package executor

import java.util.concurrent.Executor

/**
 * The executor that use cases subscribe on (app/rx transformers wrap it with Schedulers.from).
 */
interface ThreadExecutor : Executor
