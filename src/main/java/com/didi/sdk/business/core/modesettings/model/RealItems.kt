package com.didi.sdk.business.core.modesettings.model

/**
 * 听单设置下发的选项
 */
class RealItems {

    /**
     * 目的地档位：selected 为 1 表示选中；directMode 为选中该档后的听单模式，空为全部订单
     */
    class IsDirect(var title: String? = null, var desc: String? = null, var selected: Int = 0, var directMode: String? = null)
}
