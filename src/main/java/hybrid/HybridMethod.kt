package hybrid

/**
 * 标记导出给 JS 调用的方法，value 为导出的方法名
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class HybridMethod(val value: Array<String>)
