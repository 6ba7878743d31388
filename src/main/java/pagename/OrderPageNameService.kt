/*
 * Single shared holder of the page-name registry for order pages, reached through obtain().
 */
package pagename

/**
 * 订单相关页面的页面名
 */
class OrderPageNameService private constructor() {
    val orderCallback = PageNameRegistry()

    companion object {
        private val INSTANCE = OrderPageNameService()

        @JvmStatic
        fun obtain(): OrderPageNameService = INSTANCE
    }
}
