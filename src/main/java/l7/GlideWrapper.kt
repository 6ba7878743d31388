/*
 * Builds image requests and hands them to one pluggable loader. The public with* functions each
 * start a new RequestManager tied to a view, fragment, activity or context, and the internal
 * functions forward the finished builders to that loader. The loader is looked up once, when the
 * object is first used, and every later request shares it.
 */
package l7

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import imageloader.glide.GlideRequestLoader
import o7.TargetWrapper
import ti0.ExposedApi
import tz.Services

object GlideWrapper {

    /**
     * Set only by loadProvider; if no GlideRequestLoader is registered it stays unset, and any
     * forwarding call then throws UninitializedPropertyAccessException.
     */
    private lateinit var sBaseProvider: GlideRequestLoader

    init {
       // Runs on first access to the object, so the loader is in place before any request is
       // forwarded.
       loadProvider()
    }

    //加载图片资源统一入口

    /**
     * 从一个 [view] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withView(view: View) = RequestManager().setView(view)

    /**
     * 从一个 [fragment] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withFragment(fragment: Fragment): RequestManager {
        return RequestManager().setFrameworkFragment(fragment)
    }

    /**
     * 从一个 [activity] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withFragmentActivity(activity: FragmentActivity): RequestManager {
        return RequestManager().setFragmentActivity(activity)
    }

    /**
     * 从一个 [activity] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withActivity(activity: Activity): RequestManager {
        return RequestManager().setActivity(activity)
    }

    /**
     * 从一个 [context] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withContext(context: Context): RequestManager {
        return RequestManager().setContext(context)
    }

    /**
     * 从一个 [xFragment] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): RequestManager {
        return RequestManager().setFragment(xFragment)
    }

    /**
     * 以下方法为最终调用 Glide
     */

    /**
     * 发出Glide into 请求
     */
    internal fun dispatchRequest(builder: RequestManager) = sBaseProvider.bindRequestManager(builder)

    /**
     * 设置过渡动画
     */
    internal fun setTransitionOptions(builder: RequestManager) =
        sBaseProvider.setTransitionOptions(builder)

    /**
     * 加载实现
     */
    private fun loadProvider() {
        // Each registered provider overwrites the one before it, so when several are registered
        // the last one returned is kept.
        Services.providers(GlideRequestLoader::class.java).forEach { provider ->
            sBaseProvider = provider
        }
    }

    /**
     * into
     */
    internal fun <R> into(builder: RequestBuilder<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    /**
     * preload
     */
    internal fun <R> preload(builder: RequestBuilder<R>) {
        sBaseProvider.preload(builder)
    }

    /**
     * LoadImageView
     */
    internal fun <R> loadIntoImageView(builder: RequestBuilder<R>, imageView: ImageView) {
        // Unlike into above, the target here is a plain ImageView rather than a TargetWrapper.
        sBaseProvider.into(builder, imageView)
    }
}
