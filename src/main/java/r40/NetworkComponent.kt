/*
 * A network step that reports success or failure through a nullable callback.
 */
package r40

/**
 * 一个可执行的网络组件，结果经回调返回
 */
interface NetworkComponent {

    fun execute(callback: NetworkComponentCallback?)

    interface NetworkComponentCallback {
        fun onResult(success: Boolean)
    }
}
