/*
 * Stores orders for the whole process, keyed by order id in insertion order, along with the id of
 * the current order. The current order is whichever was put last. It is looked up in the map on
 * every call, so removing or replacing that entry shows at once. Every map and pointer access
 * except the currentOrder alias is synchronized on the instance.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import androidx.annotation.Nullable;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 订单缓存：按订单号保存订单，并记录当前订单
 */
public class OrderCache {

    public static final OrderCache instance = new OrderCache();

    /**
     * Re-putting an existing id replaces the value but keeps the entry's original position. So
     * putting A, then B, then A again still iterates A, B.
     */
    private final Map<String, NOrderInfo> orders = new LinkedHashMap<>();
    @Nullable
    private String currentOid;

    public static OrderCache getInstance() {
        return instance;
    }

    public static OrderCache instance() {
        return instance;
    }

    /**
     * Adds or replaces the order under its id; it becomes the current order.
     */
    public synchronized void putOrder(NOrderInfo order) {
        orders.put(order.mOrderId, order);
        currentOid = order.mOrderId;
    }

    public synchronized void removeOrder(String oid) {
        orders.remove(oid);
        // oid must not be null here. Removing an order other than the current one leaves
        // currentOid unchanged, so no order becomes current in its place.
        if (oid.equals(currentOid)) {
            currentOid = null;
        }
    }

    @Nullable
    public synchronized NOrderInfo getOrderByOid(String oid) {
        return orders.get(oid);
    }

    @Nullable
    public synchronized NOrderInfo getCurrentOrder() {
        return currentOid == null ? null : orders.get(currentOid);
    }

    @Nullable
    public NOrderInfo currentOrder() {
        return getCurrentOrder();
    }

    /**
     * Orders not yet finished, in the order they were put.
     */
    public synchronized ArrayList<NOrderInfo> getServingOrders() {
        // Returns a new list on each call, so callers may change it without touching the cache.
        ArrayList<NOrderInfo> serving = new ArrayList<>();
        for (NOrderInfo order : orders.values()) {
            // Only STATUS_FINISHED is left out. To-pickup, arrived, serving and any other status
            // all count as serving.
            if (order.mStatus != NOrderInfo.STATUS_FINISHED) {
                serving.add(order);
            }
        }
        return serving;
    }
}
