/*
 * Wraps either a lambda or a Callable behind one internal call(), which runs whichever the
 * constructor supplied and returns its result.
 */
package app.executor

import executorlog.Logger2
import java.util.concurrent.Callable

/**
 * 定义可执行的task，job 与 task 只能设置其一
 */
class CallTask<T> {
    private val job: Callable<T>?
    private val task: (() -> T)?

    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }

    constructor(job: Callable<T>) {
        this.job = job
        this.task = null
    }

    /**
     * Exceptions thrown by the wrapped lambda or Callable are not caught here and reach the
     * caller.
     */
    @Throws(Exception::class)
    internal fun call(): T? {
        return if (job == null && task != null) {
            task!!.invoke()
        } else if (job != null && task == null) {
            job.call()
        } else {
            Logger2.logger.error("you must set job or task on Call.")
            null
        }
    }
}
