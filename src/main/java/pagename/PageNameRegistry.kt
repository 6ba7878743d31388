package pagename

import androidx.fragment.app.Fragment
import java.util.concurrent.ConcurrentHashMap

/**
 * 页面名登记：页面所属模块按 Fragment 类登记页面名，埋点时据此取名
 */
class PageNameRegistry {
    private val names = ConcurrentHashMap<Class<out Fragment>, String>()

    fun register(fragmentClass: Class<out Fragment>, pageName: String) {
        names[fragmentClass] = pageName
    }

    fun unregister(fragmentClass: Class<out Fragment>) {
        names.remove(fragmentClass)
    }

    /** The name registered for the fragment's own class; null for a null or unregistered fragment. */
    fun getPageName(fragment: Fragment?): String? = fragment?.let { names[it.javaClass] }
}
