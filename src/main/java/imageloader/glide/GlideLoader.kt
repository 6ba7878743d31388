/*
 * Runs image requests described by l7 builders through Glide. Each call resolves a Glide
 * RequestManager from the narrowest non-null host of the builder. setTransitionOptions records
 * that manager in crossFading. request then checks that set to decide whether Bitmap or Drawable
 * loads fade in. preload and both into overloads build the typed Glide request the same way and
 * differ only in where it goes.
 */
package imageloader.glide

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.Target
import glide.adapter.CustomTargetWrapper
import l7.RequestBuilder
import l7.RequestManager
import o7.TargetWrapper
import java.io.File
import java.util.Collections
import java.util.WeakHashMap

/**
 * 基于 Glide 的加载实现，GlideWrapper 通过 META-INF/services 找到它
 */
class GlideLoader : GlideRequestLoader {

    /**
     * Glide request managers whose requests fade in. Held weakly, so a finished host drops out.
     */
    private val crossFading =
        Collections.newSetFromMap(WeakHashMap<com.bumptech.glide.RequestManager, Boolean>())

    /**
     * Glide.with binds the request manager to the host's lifecycle.
     */
    override fun bindRequestManager(builder: RequestManager) {
        with(builder.fragment, builder.frameworkFragment, builder.fragmentActivity,
            builder.activity, builder.view, builder.context)
    }

    override fun setTransitionOptions(builder: RequestManager) {
        // Glide keeps one manager per host, so after this call all later requests on the same host
        // fade.
        crossFading.add(with(builder.fragment, builder.frameworkFragment, builder.fragmentActivity,
            builder.activity, builder.view, builder.context))
    }

    override fun <R> preload(builder: RequestBuilder<R>) {
        request(builder).preload()
    }

    override fun <R> into(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        // SIZE_ORIGINAL in both dimensions asks Glide for the resource at its full size rather
        // than a target size.
        request(builder).into(CustomTargetWrapper(targetWrapper, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
    }

    override fun <R> into(requestBuilder: RequestBuilder<R>, imageView: ImageView) {
        request(requestBuilder).into(imageView)
    }

    /**
     * The narrowest host wins: a fragment before its activity, an activity before a bare context.
     */
    private fun with(fragment: androidx.fragment.app.Fragment?, frameworkFragment: android.app.Fragment?,
                     fragmentActivity: androidx.fragment.app.FragmentActivity?, activity: android.app.Activity?,
                     view: android.view.View?, context: android.content.Context?) = when {
        fragment != null -> Glide.with(fragment)
        frameworkFragment != null -> Glide.with(frameworkFragment)
        fragmentActivity != null -> Glide.with(fragmentActivity)
        activity != null -> Glide.with(activity)
        view != null -> Glide.with(view)
        else -> Glide.with(context!!)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> request(builder: RequestBuilder<R>): com.bumptech.glide.RequestBuilder<R> {
        val manager = with(builder.fragment, builder.frameworkFragment, builder.fragmentActivity,
            builder.activity, builder.view, builder.context)
        val fade = manager in crossFading
        // Bitmap fades as a bitmap, File never fades, and any other type, including a null
        // resourceType, loads as Drawable.
        val request = when (builder.resourceType) {
            Bitmap::class.java -> manager.asBitmap().let {
                if (fade) it.transition(BitmapTransitionOptions.withCrossFade()) else it
            }
            File::class.java -> manager.asFile()
            else -> manager.asDrawable().let {
                if (fade) it.transition(DrawableTransitionOptions.withCrossFade()) else it
            }
        }
        // The cast is unchecked because the branch chosen above, not the compiler, ties the Glide
        // type to R.
        return request.load(builder.url) as com.bumptech.glide.RequestBuilder<R>
    }
}
