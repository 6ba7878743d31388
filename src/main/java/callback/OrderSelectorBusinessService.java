package callback;

import message.LightMessage;

/**
 * Listener of a traffic-light handler: receives each event key with its message.
 */
public interface OrderSelectorBusinessService {
    void onEvent(int key, LightMessage msg);
}
