/*
 * Decides whether the emergency entry is intercepted, where true blocks it. Checks run in order,
 * so a restricted app state always blocks, and being online or permitted clears only the cases
 * left.
 */
package app.msgbox.item

import com.didi.sdk.business.api.BusinessApi as SdkContext
import com.didi.sdk.business.api.OnlineStateService as OnlineStateBusinessService
import com.didi.sdk.tools.utils.state.AppStateUtil
import app.serving.ServingManager as ServiceStateManager
import yi.EmergencyEntry

class EmergencyStateChecker : EmergencyEntry.Interceptor() {
    override fun intercept(isEmergencyType: Boolean): Boolean {
        val context = SdkContext.getInstance().appContext;
        if (AppStateUtil.isRestricted(context)) {
            return true
        }

        // A ready service blocks only non-emergency types; emergency types fall through to the
        // online check.
        if (ServiceStateManager.getInstance().isReady && !isEmergencyType) {
            return true
        }

        if (OnlineStateBusinessService.getInstance().isOnline() || AppStateUtil.isPermitted(SdkContext.getInstance().appContext)) {
            return false
        }
        return true
    }
}
