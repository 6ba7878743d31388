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
     * Only loadProvider assigns this; every request method below goes through it.
     */
    private lateinit var sBaseProvider: GlideRequestLoader

    /**
     * Runs once, when the object is first touched, so the provider is chosen before any builder
     * from the methods below can dispatch.
     */
    init {
       loadProvider()
    }

    //加载图片资源统一入口

    /**
     * 从一个 [view] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withView(view: View) = GlideBuilder().setView(view)

    /**
     * 从一个 [fragment] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withFragment(fragment: Fragment): GlideBuilder {
        return GlideBuilder().setFragment(fragment)
    }

    /**
     * 从一个 [activity] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withFragmentActivity(activity: FragmentActivity): GlideBuilder {
        return GlideBuilder().setFragmentActivity(activity)
    }

    /**
     * 从一个 [activity] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withActivity(activity: Activity): GlideBuilder {
        return GlideBuilder().setActivity(activity)
    }

    /**
     * 从一个 [context] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withContext(context: Context): GlideBuilder {
        return GlideBuilder().setContext(context)
    }

    /**
     * 从一个 [xFragment] 中获取 context
     */
    @JvmStatic
    @ExposedApi
    fun withSupportFragment(xFragment: androidx.fragment.app.Fragment): GlideBuilder {
        // Uses the setFragment overload that takes the androidx type, not the platform Fragment
        // one.
        return GlideBuilder().setFragment(xFragment)
    }

    /**
     * 以下方法为最终调用 Glide
     */

    /**
     * 发出Glide into 请求
     */
    internal fun dispatchRequest(builder: GlideBuilder) = sBaseProvider.dispatch(builder)

    /**
     * 设置过渡动画
     */
    internal fun setTransitionOptions(builder: GlideBuilder) =
        sBaseProvider.setTransitionOptions(builder)

    /**
     * 加载实现
     */
    private fun loadProvider() {
        // Every provider found is assigned in turn, so the last one wins. If none is found, the
        // field stays unset and the first request throws UninitializedPropertyAccessException.
        Services.providers(GlideRequestLoader::class.java).forEach { provider ->
            sBaseProvider = provider
        }
    }

    /**
     * into
     */
    internal fun <R> into(builder: GlideRequest<R>, targetWrapper: TargetWrapper<R>) {
        sBaseProvider.into(builder, targetWrapper)
    }

    /**
     * preload
     */
    internal fun <R> preload(builder: GlideRequest<R>) {
        sBaseProvider.preload(builder)
    }

    /**
     * LoadImageView
     */
    internal fun <R> loadIntoImageView(builder: GlideRequest<R>, imageView: ImageView) {
        sBaseProvider.loadIntoImageView(builder, imageView)
    }
}
