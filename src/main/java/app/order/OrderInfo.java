/*
 * Describes an order as one interface joining the SDK's IM and order-service views. It adds status
 * flags, start, destination and pass-through points, car level, seats, phone and remark accessors.
 */
package app.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.ImOrderInfo, OrderServiceProvider.Order {
    String getOrderNo();
    boolean isReady();
    boolean isDestinationSet();
    boolean isNewOrder();
    boolean isRouteChanged();
    boolean isCancelled();
    boolean isCancelable();
    boolean isFinished();
    boolean isDriverArrived();
    boolean isPassengerOnBoard();
    boolean isWaiting();
    boolean isPaid();
    boolean isInvoiced();
    boolean isRated();
    boolean isShared();
    boolean hasCoupon();
    boolean isSecure();
    boolean isOverseas();
    boolean isVip();
    boolean isAirport();
    boolean isPoolOrder();
    String getPhone();

    @Override
    int getProductId();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getDestPoi();

    List<MapServiceProvider.Poi> getPassPois();

    int getCarLevel();

    int getSeats();

    @Override
    int getOrderStatus();

    String getRemark();
    /**
     * KIND_ONE and KIND_ONE_ALT both equal 1, so code that compares values cannot tell them apart.
     */
    int KIND_ZERO = 0;
    int KIND_ONE = 1;
    int KIND_ONE_ALT = 1;
}
