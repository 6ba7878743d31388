/*
 * Holds one volatile online flag and a list of OnlineStateListener objects. setOnline changes the
 * flag and then calls every listener in turn on the caller's thread, onStartOff when it turns true
 * and onEndOff when it turns false, passing the same flag and extras to each. isOnline reads the
 * flag.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 司机在线状态：出车（startOff）为在线，收车（endOff）为离线，变化时通知监听者
 */
public class OnlineStateService {

    private static final OnlineStateService INSTANCE = new OnlineStateService();

    private final List<OnlineStateServiceProvider.OnlineStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Called by whoever starts or ends the driver's shift; listeners hear of each change.
     */
    public void setOnline(boolean online, boolean triggeredBySetOnline, @Nullable Bundle extras) {
        // Repeating the current state is a no-op, so listeners hear only real changes.
        if (this.online == online) {
            return;
        }
        this.online = online;
        // Iterates a snapshot, so a listener may add or remove listeners during the call without
        // affecting this round.
        for (OnlineStateServiceProvider.OnlineStateListener listener : listeners) {
            if (online) {
                listener.onStartOff(triggeredBySetOnline, extras);
            } else {
                listener.onEndOff(triggeredBySetOnline, extras);
            }
        }
    }

    public void addListener(OnlineStateServiceProvider.OnlineStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnlineStateServiceProvider.OnlineStateListener listener) {
        listeners.remove(listener);
    }
}
