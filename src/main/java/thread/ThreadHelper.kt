package thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * 主线程任务
 */
object ThreadHelper {

    /** 在主线程上延时执行 task。 */
    @JvmStatic
    fun postDelayed(task: Runnable, delay: Long, unit: TimeUnit) {
        Handler(Looper.getMainLooper()).postDelayed(task, unit.toMillis(delay))
    }
}
