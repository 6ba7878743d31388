/*
 * Converts a dimension resource to whole pixels through the host BusinessApi's app context.
 */
package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.business.api.BusinessApi

/**
 * 尺寸资源换算成像素
 */
fun dimenToPx(@DimenRes id: Int): Int {
    return BusinessApi.instance().appContext.resources.getDimensionPixelSize(id)
}
