package com.didi.sdk.business.core.modesettings.model

/**
 * 县域订单设置
 */
class CountyOrder {

    /** A region row: folded away when hidden, with a title and the page it opens. */
    class CountyRegion {
        var isHidden: Boolean = false
        var info: Info? = null
    }

    class Info {
        var title: String? = null
        var url: String? = null
    }
}
