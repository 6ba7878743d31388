/*
 * Read and write access to serving data: token, city, user and trip ids, keyed settings, extras
 * and values, and orders found by id, by status, or as pending, driver or current order.
 */
package app.serving;

import java.util.List;

public interface ServingStore {
    String getToken();

    String getCityId();

    String getExtra(String name);

    void putValue(String key, String value);

    String getSetting(String key);

    String getOrderStatus(String orderId);

    boolean hasValue(String key);

    order.Order getPendingOrder();

    String getTripId();

    List<? extends order.Order> getOrdersByStatus(String status);

    String getUserId();

    order.Order getOrderById(String orderId);

    void removeOrder(String orderId);

    order.Order getDriverOrder();

    order.Order getCurrentOrder();
}
