/*
 * Declares a Callable subtype that adds no members of its own.
 */
package app.executor

import java.util.concurrent.Callable

interface CallableTask<T> : Callable<T>
