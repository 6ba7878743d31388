/*
 * Ties a request to a lifecycle: on ON_DESTROY it marks itself destroyed, stops observing and
 * cancels the request whose handle tagProvider supplies. CommonRequestCallback reads isDestroyed
 * before delivering, so results arriving later are dropped.
 */
package com.didi.sdk.foundation.net.biz;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.didi.sdk.foundation.net.NetRequestManager;

/**
 * 随页面生命周期：页面销毁时取消请求，之后的应答不再回调
 */
public final class NetRequestObserver implements LifecycleEventObserver {

    /**
     * 提供请求的 Handle
     */
    public interface RequestTagProvider {
        Object getRequestHandle();
    }

    private final Lifecycle lifecycle;
    private final RequestTagProvider tagProvider;
    /**
     * Volatile because CommonRequestCallback may read it on an okhttp thread when not delivering
     * on main.
     */
    private volatile boolean destroyed;

    public NetRequestObserver(Lifecycle lifecycle, RequestTagProvider tagProvider) {
        this.lifecycle = lifecycle;
        this.tagProvider = tagProvider;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyed = true;
            lifecycle.removeObserver(this);
            NetRequestManager.getInstance().cancelRequest(tagProvider.getRequestHandle());
        }
    }
}
