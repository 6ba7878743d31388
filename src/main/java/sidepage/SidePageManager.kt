/*
 * Single shared holder of the page-name registry for side pages, reached through getInstance().
 */
package sidepage

import pagename.PageNameRegistry

/**
 * 首页侧边页：其页面的页面名
 */
class SidePageManager private constructor() {
    val orderCallback = PageNameRegistry()

    companion object {
        private val INSTANCE = SidePageManager()

        @JvmStatic
        fun getInstance(): SidePageManager = INSTANCE
    }
}
