/*
 * Posts a task to the main scheduler after a delay given in any TimeUnit and converted to
 * milliseconds: 2 SECONDS becomes 2000.
 */
package thread

import com.didi.sdk.tools.utils.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 主线程任务
 */
object ThreadHelper {

    /** 在主线程上延时执行 task。 */
    @JvmStatic
    fun postDelayed(task: Runnable, delay: Long, unit: TimeUnit) {
        Schedulers.main.postDelayed(task, unit.toMillis(delay))
    }
}
