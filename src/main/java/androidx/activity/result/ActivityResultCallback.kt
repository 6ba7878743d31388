/*
 * Single-method callback receiving a result of type O; implementable as a lambda.
 */
package androidx.activity.result

fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}
