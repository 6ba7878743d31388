package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 冲单奖励权益列表
 */
class PrivilegeListResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var items: List<Item>? = null

        /** One privilege row; subtitle and description may carry highlighted parts. */
        class Item {
            var title: String? = null
            var subtitle: String? = null
            var description: String? = null
            var url: String? = null
        }
    }
}
