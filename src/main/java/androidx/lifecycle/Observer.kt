/*
 * Single-method listener taking a value of type T; implementable as a lambda.
 */
package androidx.lifecycle

fun interface Observer<T> { fun onChanged(value: T) }
