/*
 * Hands push code the ActivityService through a shared ResultProvider, looking it up on every
 * invoke rather than holding it.
 */
package com.didi.sdk.foundation.push

import app.ui.callback.ResultProvider
import com.didi.sdk.business.api.ActivityService

/**
 *推送中需要的activity service
 */
internal class ActivityServiceProvider : ResultProvider<ActivityService>{
     companion object {
         val instance: ResultProvider<ActivityService> = ActivityServiceProvider()
     }
     override fun invoke(): ActivityService {
         return  ActivityService.getInstance()
     }
}
