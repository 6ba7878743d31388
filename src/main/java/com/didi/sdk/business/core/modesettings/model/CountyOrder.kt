package com.didi.sdk.business.core.modesettings.model

/**
 * 县域订单设置
 */
class CountyOrder {

    /** A region: while its switch is hidden, the fold row shows its title and opens its page. */
    class CountyRegion {
        var isHidden: Boolean = false
        var info: Info? = null
    }

    class Info {
        var title: String? = null
        var url: String? = null
    }
}
