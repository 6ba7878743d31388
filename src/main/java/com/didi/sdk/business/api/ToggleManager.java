/*
 * Looks up named toggles in the imported toggle SDK through one shared instance. addListener looks
 * the name up via get and passes the result to the callback.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 远程开关：读取 Apollo 开关；注册时即以当前值回调一次
 */
public class ToggleManager {

    private static final ToggleManager INSTANCE = new ToggleManager();

    public static ToggleManager getInstance() {
        return INSTANCE;
    }

    public IToggle get(String name) {
        return Apollo.getToggle(name);
    }

    public void addListener(String name, ToggleCallbacks.ToggleCallback callback) {
        // The call happens synchronously and the callback is not stored, so later changes to the
        // toggle are not reported here.
        callback.onToggleChanged(get(name));
    }
}
