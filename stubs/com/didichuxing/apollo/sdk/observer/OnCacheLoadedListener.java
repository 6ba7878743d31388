// Stand-in for the remote toggle SDK's listener for "toggles are loaded".
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {

    void onCacheLoaded();
}
