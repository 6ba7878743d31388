/*
 * An in-service order holding an id and a mutable status; the constructor also copies the id into
 * the inherited mOrderId field.
 */
package order;

import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

/**
 * 服务中的一单：订单号和它的状态；它也是送驾代码在 OrderCache 里读到的那个 NOrderInfo
 */
public class Order extends NOrderInfo {
    public final String orderId;
    public String status;

    public Order(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
        mOrderId = orderId;
    }
}
