/*
 * The same three state values as BasicStatus, declared under another interface.
 */
package app.order;

public interface OrderStatusValues {

    int STATE_NONE = 0;
    int STATE_DONE = 2;
    int STATE_ACTIVE = 1;
}
