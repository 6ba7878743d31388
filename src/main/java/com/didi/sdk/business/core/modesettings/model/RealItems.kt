package com.didi.sdk.business.core.modesettings.model

/**
 * 听单设置下发的选项
 */
class RealItems {

    /**
     * 目的地档位：selected 为 1 表示选中
     */
    class IsDirect(var title: String? = null, var desc: String? = null, var selected: Int = 0)
}
