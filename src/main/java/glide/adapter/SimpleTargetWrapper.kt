/*
 * Adapts a Glide SimpleTarget, which requests the original image size, to a TargetWrapper. Every
 * lifecycle and load callback runs the base handling first and then forwards to the wrapped
 * target, if one is set.
 */
package glide.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import o7.TargetWrapper

class SimpleTargetWrapper<Z>(val target: TargetWrapper<Z>?) : SimpleTarget<Z>() {

    override fun onDestroy() {
        super.onDestroy()
        target?.onDestroy()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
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
     * The transition is not passed on, so the wrapped target receives only the loaded resource.
     */
    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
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
