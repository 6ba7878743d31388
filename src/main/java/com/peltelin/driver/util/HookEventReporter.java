/*
 * Logs one privacy-sensitive call as a single info line under HookUtil's prefix. The line holds
 * the hook type followed by both call stacks.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.BusinessLogger;

/**
 * 隐私接口调用上报：记录调用类型和调用栈
 */
public class HookEventReporter {

    public static void report(String hookType, String callStack, String callerStack) {
        BusinessLogger.getInstance().info(HookUtil.LOG_PREFIX, hookType + " called from " + callStack + " " + callerStack);
    }
}
