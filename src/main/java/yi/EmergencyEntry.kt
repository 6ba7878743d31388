package yi

/**
 * 紧急消息入口：入口打开前先问拦截器，拦截器返回 true 即不打开。
 */
object EmergencyEntry {

    @JvmStatic
    var interceptor: Interceptor? = null

    /**
     * true blocks the entry; with no interceptor set nothing is blocked.
     */
    @JvmStatic
    fun isBlocked(isEmergencyType: Boolean): Boolean = interceptor?.intercept(isEmergencyType) ?: false

    open class Interceptor {
        open fun intercept(isEmergencyType: Boolean): Boolean = false
    }
}
