package s40

import r40.NetworkComponent

/**
 * Component 执行调度器
 */
interface ComponentDispatcher {
    /**
     * 执行 component
     *
     * @param callback 为 null 也可以显式传，不传也会默认为 null
     */
    fun execute(component: NetworkComponent? = null, callback: NetworkComponent.NetworkComponentCallback? = null)
}
