package hybrid.common

/**
 * Also an ExtraHolder, so implementers must satisfy that interface too.
 */
interface ValueCallback<T> : ExtraHolder {
    /**
     * Receives the execution result.
     */
    fun onReceiveValue(value: T)
}
