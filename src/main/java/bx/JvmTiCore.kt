/*
 * Loads and attaches a native JVMTI agent on supported devices, then exposes native queries such
 * as stack traces of any thread and the names of loaded classes. init must run first. Around the
 * attach, the runtime is switched to a JDWP-allowed, debuggable state and switched back
 * afterwards. A separate flag tracks whether the native listener is attached.
 */
package bx

import android.content.Context
import android.os.Build
import android.os.Debug

import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException

import hx.DeviceSupport
import hx.Logger

import reporting.ReportManager

import dx.FeatureSwitch

import s30.ConfigUtils

object JvmTiCore {
    private const val TAG = "jvmti"
    private val jvmtiLib = NativeLib()
    private const val SUPPORT_ABI = "arm64-v8a"
    private const val LIB_NAME = "libjvmtiapm.so"
    private var isHack = false
    /**
     * Set only after the library is loaded and the agent attach returns without throwing; it stays
     * false when DeviceSupport rejects the device.
     */
    var jvmTiEnable = false
    private var tiListenerAttached = false

    fun init(context: Context) {
        Logger.instance.info(TAG, "JVMTI core init start...")

        FeatureSwitch.instance.init(context)

        // Passes API levels P and UPSIDE_DOWN_CAKE and the arm64-v8a ABI to DeviceSupport; when it
        // returns false nothing is loaded or reported.
        if (DeviceSupport.isEnabledForDevice(
                Build.VERSION_CODES.P,
                Build.VERSION_CODES.UPSIDE_DOWN_CAKE,
                SUPPORT_ABI,
                context
            )
        ) {
            // Loaded before attachAgent, whose enableHack step already calls jvmtiLib methods.
            System.loadLibrary("jvmtiapm")
            attachAgent(LIB_NAME, JvmTiCore::class.java.classLoader!!)
            jvmTiEnable = true
            ReportManager.instance.report(mapOf("jvmti_state" to "enable"))
        }
    }

    /**
     * @param jvmtiLibPath:libxxx.so jvmti动态链接库名
     */
    private fun attachAgent(jvmtiLibPath: String, classLoader: ClassLoader) {
        // Debug.attachJvmtiAgent exists only from API 28 (P), and the platform accepts it only for
        // debuggable processes, so the debuggable state is raised just for the attach.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // hack Release
            Logger.instance.info(TAG, "package Release need hack")
            enableHack()
            // The finally block restores the non-debuggable state even when the attach throws; if
            // enableHack itself throws, this try is never entered.
            try {
                Debug.attachJvmtiAgent(jvmtiLibPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            Logger.instance.warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    /**
     * 通过这个可以获取任意线程的堆栈
     */
    fun threadStackTrace(thread: Thread, maxCount: Int): String {
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)
        Logger.instance.info(TAG, "getStackTrace\r\n$stackTrace")
        return stackTrace
    }

    private fun enableHack() {
        // both native calls always run before their results are checked
        val jdwpAllowResult = jvmtiLib.setJdwpAllow(true)
        val javaDebuggableResult = jvmtiLib.setJavaDebuggable(
            true,
            RuntimeDebugState.KJavaDebuggableAtInit.ordinal
        )
        // Both native results must be 0; any other value makes this throw an exception built from
        // ConfigUtils values, leaving isHack false.
        if (jdwpAllowResult == 0 && javaDebuggableResult == 0) {
            isHack = true
            Logger.instance.info(
                TAG,
                "hackRelease"
            )
        } else {
            throw JvmTiEnvFailException(
                ConfigUtils.jvmTiErrorCode(),
                ConfigUtils.jvmTiErrorMessage(),
                ConfigUtils.jvmTiErrorDetail(),
                ConfigUtils.jvmTiErrorHint()
            )
        }
    }

    private fun resetHack() {
        // Guarded by isHack, so a repeated call, or a call after enableHack failed, does nothing.
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(
                false,
                RuntimeDebugState.KNonJavaDebuggable.ordinal
            )
            isHack = false
            Logger.instance.info(TAG, "resetHack")
        }
    }

    // 获取运行时加载过的类
    fun collectLoadedClasses(list: MutableList<String>) {
        // Results arrive through the passed list; nothing is returned.
        jvmtiLib.getLoadedClasses(list)
    }

    fun removeTiListener() {
        // The flag lets attachRelease run once per attachTiListener call; attachTiListener has no
        // such guard, so calling it twice calls attachInit twice.
        if (tiListenerAttached) {
            jvmtiLib.attachRelease()
            tiListenerAttached = false
        } else {
            Logger.instance.info(TAG, "TiListener has been removed already!")
        }
    }

    fun attachTiListener() {
        jvmtiLib.attachInit()
        tiListenerAttached = true
    }
}
