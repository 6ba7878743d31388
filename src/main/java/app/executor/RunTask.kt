/*
 * Wraps either a lambda or a Runnable behind one internal run(), which executes whichever the
 * constructor supplied.
 */
package app.executor

import executorlog.Logger2

/**
 * 定义可执行的task，job 与 task 只能设置其一
 */
class RunTask {
    private val job: Runnable?
    private val task: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    /**
     * Exceptions from the wrapped code are not caught here and propagate to the caller.
     */
    internal fun run() {
        if (job == null && task != null) {
            task!!.invoke()
        } else if (job != null && task == null) {
            job.run()
        } else {
            Logger2.logger.error("you must set job or task.")
        }
    }
}
