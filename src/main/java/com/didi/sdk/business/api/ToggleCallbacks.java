/*
 * Declares the callback that receives an IToggle, as ToggleManager.addListener uses it.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IToggle;

/**
 * 开关变化回调
 */
public interface ToggleCallbacks {

    interface ToggleCallback {
        void onToggleChanged(IToggle toggle);
    }
}
