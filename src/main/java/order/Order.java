package order;

/**
 * 服务中的一单：订单号和它的状态
 */
public class Order {
    public final String orderId;
    public String status;

    public Order(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
    }
}
