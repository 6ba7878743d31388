/*
 * Inflates a layout with the parent's context, so the parent's theme applies; attachToRoot decides
 * whether the view joins parent.
 */
package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * 布局加载
 */
object LayoutInflaterUtils {
    @JvmStatic
    fun inflate(@LayoutRes layoutId: Int, parent: ViewGroup, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, attachToRoot)
}
