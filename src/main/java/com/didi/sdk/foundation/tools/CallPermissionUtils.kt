/*
 * Checks whether the driver application holds CALL_PHONE right now; runtime grants and revocations
 * can change the answer while the app runs.
 */
package com.didi.sdk.foundation.tools

import android.Manifest
import android.content.pm.PackageManager
import com.peltelin.driver.app.HHDriverApplication

/**
 * 拨打电话权限
 */
object CallPermissionUtils {

    @JvmStatic
    fun hasCallPermission(): Boolean =
        HHDriverApplication.getInstance().checkSelfPermission(Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
}
