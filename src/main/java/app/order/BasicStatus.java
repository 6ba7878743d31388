/*
 * Integer state constants with the same values as OrderStatusValues.
 */
package app.order;

public interface BasicStatus {
    int STATE_NONE = 0;

    int STATE_DONE = 2;

    int STATE_ACTIVE = 1;
}
