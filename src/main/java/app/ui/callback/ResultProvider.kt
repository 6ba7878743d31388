package app.ui.callback

/**
 * Supplies a result when invoked.
 */
interface ResultProvider<out R> : Function<R> {

    /**
     * The operator form lets callers write provider() with no arguments.
     */
    operator fun invoke(): R
}
