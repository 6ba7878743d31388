package reporting

/**
 * 事件上报接口
 */
interface EventReporter {
    /**
     * 上报埋点
     *
     * @param key eventId
     * @param info 数据
     */
    fun report(key: String, info: Map<String, Any>)
}
