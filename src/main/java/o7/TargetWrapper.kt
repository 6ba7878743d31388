package o7

import android.graphics.drawable.Drawable

/**
 * What a caller gets back from an image request loaded into a target: Glide's target callbacks,
 * with the resource alone on success.
 */
interface TargetWrapper<R> {

    fun onLoadStarted(placeholder: Drawable?)

    fun onLoadFailed(errorDrawable: Drawable?)

    fun onResourceReady(resource: R)

    fun onLoadCleared(placeholder: Drawable?)

    fun onStart()

    fun onStop()

    fun onDestroy()
}
