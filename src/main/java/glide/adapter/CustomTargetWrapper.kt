/*
 * Adapts a Glide CustomTarget with a fixed width and height to a TargetWrapper. Each callback
 * first runs the base handling, where there is one, and then forwards to the wrapped target. A
 * null target makes every forward a no-op.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

class CustomTargetWrapper<T>(
        val target: TargetWrapper<T>?,
        width: Int,
        height: Int) : CustomTarget<T>(width, height) {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    /**
     * CustomTarget declares this method abstract, so there is no base call.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        target?.onLoadCleared(placeholder)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        target?.onLoadFailed(errorDrawable)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        target?.onLoadStarted(placeholder)
    }

    /**
     * Only the resource is forwarded, and the transition is dropped.
     */
    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        target?.onResourceReady(resource)
    }

    override fun onStart() {
        super.onStart()
        target?.onStart()
    }

    override fun onStop() {
        super.onStop()
        target?.onStop()
    }
}
