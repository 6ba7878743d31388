/*
 * Declares the Glide loading contract: attach a RequestManager, then preload requests or load them
 * into a TargetWrapper or an ImageView.
 */
package imageloader.glide

import android.widget.ImageView
import annotations.PublicApi
import l7.RequestBuilder
import l7.RequestManager
import o7.TargetWrapper

/**
 * 使用glide加载图像的接口
 *
 */
@PublicApi
interface GlideRequestLoader {

    fun bindRequestManager( builder: RequestManager);

    fun <R> preload(builder: RequestBuilder<R>)

    /**
     * Overloaded with the ImageView variant below; both take the request type R from the builder.
     */
    fun <R> into(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>)

    fun <R> into(requestBuilder: RequestBuilder<R>, imageView: ImageView)

    fun setTransitionOptions( builder: RequestManager)


}
