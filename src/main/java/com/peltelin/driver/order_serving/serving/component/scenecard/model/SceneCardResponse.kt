/*
 * Scene card response. Its data type declares no fields, and data defaults to null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 场景卡片应答
 */
class SceneCardResponse : BaseNetResponse() {
    var data: Data? = null

    class Data
}
