/*
 * Extension helpers for resource lookup, colour parsing, dp conversion, ViewModel access and
 * layout inflation. Because they are members of this class, they resolve only where an instance is
 * the receiver in scope, for example inside with(ExtFunctionUtil()). Resource calls go through
 * ApplicationHolder.getApplication(). Both inflate helpers share one lazily built inflater.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * this  is a util class, and  func can used any where.
 */
class ExtFunctionUtil {

    companion object {

        @JvmStatic
        private val layoutInflater by lazy {
            // Built on first use and then reused, so every inflation uses the application context.
            LayoutInflater.from(ApplicationHolder.getApplication())
        }
    }

    fun Int.getString2(): String {
        // An id of zero or below returns an empty string instead of failing the lookup.
        return if (this <= 0) "" else ApplicationHolder.getApplication().getString(this)
    }

    /**
     * 为空或解析失败时返回 [default]
     */
    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = Color.TRANSPARENT): Int {
        return try {
            // A null receiver returns the default, and malformed text makes Color.parseColor throw
            // into the catch, so "abc" also yields transparent.
            if (this == null) default else Color.parseColor(this)
        } catch (e: Throwable) {
            default
        }
    }

    fun Int.getDrawable2(): Drawable {
        return ApplicationHolder.getApplication().resources.getDrawable(this)
    }

    @ColorInt
    fun Int.getColor2(): Int {
        // The same guard applies here: an id of 0 yields transparent.
        return if (this <= 0) {
            Color.TRANSPARENT
        } else {
            ApplicationHolder.getApplication().resources.getColor(this)
        }
    }

    fun Int.getDimensionPixelSize2(): Int {
        return ApplicationHolder.getApplication().resources.getDimensionPixelSize(this)
    }

    fun Number.dpToPx(): Int {
        // The fraction is truncated, so 1 dp at density 1.75 gives 1.75, which becomes 1.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
            Resources.getSystem().getDisplayMetrics()).toInt()
    }

    fun Int.getFormattedString(vararg params: Any?): String {
        return if (this <= 0) "" else ApplicationHolder.getApplication().resources.getString(this, *params)
    }

    /**
     * 获取 owner 的 ViewModel，并用 configLiveData 对其进行配置
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // ViewModelProvider returns the owner's existing instance, so configLiveData runs again on
        // each call.
        return ViewModelProvider(this).get(T::class.java).apply(configLiveData)
    }

    /**
     * configLiveData 是用来将liveData的修改动作带到相应代码块实现的。
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner,  configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
    }

    /**
     * 用法
     * val views: AllSceneExample = parent.inflate(R.layout.common_count_down_timer)
     * views.findViewById<TextView>(R.id.world)?.text = text
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int,
                                     attachToParent: Boolean = false): T {
        // When attachToParent is true, the inflater returns the parent itself, so T must match the
        // parent's type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    fun Int.inflateLayout(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)
}
