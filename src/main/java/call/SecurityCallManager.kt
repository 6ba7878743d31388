/*
 * Dials an entity's number through the system call screen and reports the CALLING status to the
 * server, from one process-wide instance. startCall registers idleReceiver for phone-state
 * broadcasts before it launches the call. When the state turns idle, the receiver removes itself
 * and clears the calling flag. If the call screen cannot start, the receiver is removed at once,
 * the flag is cleared and nothing is uploaded. startCall never sets the flag to true; only
 * setCalling does.
 */
package call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.telephony.TelephonyManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.peltelin.driver.app.HHDriverApplication
import com.peltelin.driver.rallator.SecurityCallApi

/**
 * 安全拨打：拨打下发的号码并上报状态，通话回到空闲（或拨打失败）前为拨打中
 */
class SecurityCallManager private constructor() {

    /**
     * Volatile, so a value written by setCalling or by the receiver is seen by reads on any
     * thread.
     */
    @Volatile
    private var calling = false

    private val idleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra(TelephonyManager.EXTRA_STATE) == TelephonyManager.EXTRA_STATE_IDLE) {
                // Unregistering on the first idle broadcast means later phone-state changes no
                // longer touch the flag.
                context.unregisterReceiver(this)
                setCalling(false)
            }
        }
    }

    fun isCalling(): Boolean = calling

    fun setCalling(calling: Boolean) {
        this.calling = calling
    }

    fun startCall(entity: SecurityCallEntity) {
        val context = HHDriverApplication.getInstance()
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.phoneId))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Registered before the call starts, so the idle broadcast that ends this call is not
        // missed.
        context.registerReceiver(idleReceiver, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            BusinessLogger.get().error("SecurityCallManager startCall failed", e)
            context.unregisterReceiver(idleReceiver)
            setCalling(false)
            return
        }
        // Reached only when the call screen started; sends phoneId, phoneType and oid with the
        // CALLING state.
        SecurityCallApi.uploadCallStatus(entity.phoneId, entity.phoneType, CallStatus.Status.CALLING.state, entity.oid, null)
    }

    companion object {
        private val INSTANCE = SecurityCallManager()

        @JvmStatic
        fun getInstance(): SecurityCallManager = INSTANCE
    }
}
