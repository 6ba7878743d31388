/*
 * Extension helpers that turn resource ids into strings, colors, drawables and pixel sizes using
 * the context from ContextHolder. They also parse color strings, convert dp to pixels, fetch
 * ViewModels and inflate layouts. Because the extensions are members of ExtFunctionUtil, callers
 * need an instance in scope to use them. Both inflation helpers share one lazily built
 * LayoutInflater held in the companion object.
 */
package com.didi.sdk.tools.utils.ktx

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

class ExtFunctionUtil {
    /**
     * Ids of zero or below return an empty string instead of doing a lookup.
     */
    fun Int.getString(): String {
        return if (this <= 0) "" else ContextHolder.get().getString(this)
    }

    fun Int.getStringFormat(vararg params: Any?): String {
        return if (this <= 0) "" else ContextHolder.get().resources.getString(this, *params)
    }

    @ColorInt
    fun String?.parseColor(@ColorInt default: Int = 0): Int {
        // A null or unparseable string, such as "blue-ish", returns default instead of throwing.
        return if (this == null) default else kotlin.runCatching {
            Color.parseColor(
                this
            )
        }.getOrDefault(default)
    }

    fun Int.getDrawable(): Drawable {
        return ContextHolder.get().resources.getDrawable(this)
    }

    @ColorInt
    fun Int.getColor(): Int {
        // Ids of zero or below return 0, which is a fully transparent color.
        return if (this <= 0) 0 else ContextHolder.get().resources.getColor(this)
    }

    fun Int.getDimensionPixelSize(): Int {
        return ContextHolder.get().resources.getDimensionPixelSize(this)
    }

    /**
     * Uses system display metrics and truncates the result, so 10 dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    fun Number.dpToPx(): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * configLiveData runs on the returned instance on every call, even when the provider hands
     * back an existing ViewModel.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: (T.() -> Unit) = {}): T {
        return ViewModelProvider(this).get(T::class.java)
            .apply { configLiveData.invoke(this) }
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: (T.() -> Unit) = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply { configLiveData.invoke(this) }
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent itself, so T must fit this
     * ViewGroup rather than the layout root.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    fun Int.inflateView(
        parent: ViewGroup? = null,
        attachToParent: Boolean = false
    ) = layoutInflater.inflate(this, parent, attachToParent)

    companion object {
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(ContextHolder.get())
        }
    }
}
