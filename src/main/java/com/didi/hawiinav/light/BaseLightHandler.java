/*
 * Base for light handlers: it holds an optional listener and an int state, treats states 1 and 2
 * as active, and passes keyed LightMessage events to the listener only when one is set.
 */
package com.didi.hawiinav.light;

import callback.OrderSelectorBusinessService;
import message.LightMessage;

public abstract class BaseLightHandler {
    public OrderSelectorBusinessService listener = null;

    public int state = 0;

    public final boolean isActive() {
        return 1 == state || 2 == state;
    }

    public void setListener(OrderSelectorBusinessService listener) {
        this.listener = listener;
    }

    public void notifyListener(int key, LightMessage msg) {
        if (listener == null) {
            return;
        }
        listener.onEvent(key, msg);
    }

}
