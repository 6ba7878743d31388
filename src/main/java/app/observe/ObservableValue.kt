package app.observe

/**
 * Allow Observing changes in a value.
 */
interface ObservableValue<T> {
    /**
     * Nullable even when T is not, so observers must handle a missing value.
     */
    val value: T?

    fun addObserver(observer: Observer)
    fun removeObserver(observer: Observer)
}
