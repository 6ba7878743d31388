package serving

import pagename.PageNameRegistry

/**
 * 服务中订单：其页面的页面名
 */
class ServingManager private constructor() {
    val orderCallback = PageNameRegistry()

    companion object {
        private val INSTANCE = ServingManager()

        @JvmStatic
        fun getInstance(): ServingManager = INSTANCE
    }
}
