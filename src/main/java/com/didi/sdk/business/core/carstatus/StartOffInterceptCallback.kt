/*
 * A dialog callback whose success starts off through OnlineStateBusinessService, while other
 * callback events keep DialogCallbackAdapter's behaviour.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 *  接上拦截的success回调
 */
class StartOffInterceptCallback : DialogServiceProvider.DialogCallbackAdapter<Any>() {

    override fun onSuccess(dialogOrderId: String?, response: Any?, key: String?) = OnlineStateBusinessService.getInstance().startOff()
}
