/*
 * Keeps one shared registry of ListenerApi.Listener objects, reached through getInstance, to which
 * callers only add entries.
 */
package com.didi.sdk.business.api;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 业务监听的注册处
 */
public class ListenerService {

    private static final ListenerService INSTANCE = new ListenerService();

    /**
     * A copy-on-write set: registering the same object twice keeps one entry, and adds from
     * several threads need no outside lock.
     */
    private final Set<ListenerApi.Listener> listeners = new CopyOnWriteArraySet<>();

    public static ListenerService getInstance() {
        return INSTANCE;
    }

    public void registerListener(ListenerApi.Listener listener) {
        listeners.add(listener);
    }
}
