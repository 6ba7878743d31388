package com.peltelin.driver.order_serving.serving.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 订单信息
 */
public class NOrderInfo {

    /** 已接单，去接乘客 */
    public static final int STATUS_TO_PICKUP = 1;
    /** 已到达上车点 */
    public static final int STATUS_ARRIVED = 2;
    /** 送驾中 */
    public static final int STATUS_SERVING = 4;
    /** 已结束 */
    public static final int STATUS_FINISHED = 5;

    @NonNull
    public String mOrderId = "";

    public int mStatus;

    @Nullable
    public String mTravelId;

    /**
     * Arrival can be applied for only on the way to the passenger.
     */
    public boolean canApplyArrived() {
        return mStatus == STATUS_TO_PICKUP;
    }

    @Nullable
    public String getTravelId() {
        return mTravelId;
    }
}
