/*
 * Listens for DMC messages of type 990005 carrying a SecurityCallEntity. For each non-null entity,
 * it either reports a missing call permission through SecurityCallApi or starts a call through
 * SecurityCallManager, unless a call is already in progress.
 */
package com.peltelin.driver.rallator

import dmc.DmcMessage
import app.util.DmcMessageListener
import com.didi.sdk.business.core.smartcall.CallStatus
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity
import com.didi.sdk.foundation.tools.CallPermissionUtils

/**
 * DMC 消息监听：收到安全拨打消息（990005）后发起拨打
 */
class OrderSelectorBusinessService : DmcMessageListener<SecurityCallEntity?> {
    /**
     * This is the only message type subscribed to, so onReceived is reached for no other type.
     */
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(990005)
    }

    override fun onReceived(dmcMsg: DmcMessage<SecurityCallEntity?>) {
        val entity = dmcMsg.data
        if (entity == null) {
            return
        }
        // Without call permission no call starts; NO_PERMISSION is uploaded with a null callback,
        // so the upload's outcome is not handled here.
        if (!CallPermissionUtils.hasCallPermission()) {
            SecurityCallApi.uploadCallStatus(entity.phoneId, entity.phoneType,
                CallStatus.Status.NO_PERMISSION.state,
                entity.oid, null)
            return
        }
        // 已有拨打进行中时忽略本次消息
        if (call.SecurityCallManager.getInstance().isCalling()) {
            return
        }
        // The calling flag is set before startCall so that later messages stop at the isCalling
        // check above.
        call.SecurityCallManager.getInstance().setCalling(true)
        call.SecurityCallManager.getInstance().startCall(entity)
    }
}
