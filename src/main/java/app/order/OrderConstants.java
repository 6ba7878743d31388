/*
 * String keys used with order broadcasts, grouped as nested interfaces holding only constants,
 * reached by qualified name.
 */
package app.order;

public interface OrderConstants {

    interface OrderBroadcastConstants {
        /**
         * Most values are snake_case, but ORDER_PRE_FINISHED is camelCase, so always use the
         * constant rather than retyping the string.
         */
        interface ParamKeys {
            String ORDER_STATE = "o_state";

            String ORDER_PRE_FINISHED = "isOrderPreFinished";

            String paramsData = "params_data";
            String orderId = "params_oid";
            String travelId = "params_travel_id";
            String PAY_STATUS = "params_pay_status";
            String productId = "im_product_id";
            String businessId = "order_business_id";
            String passengerId = "order_passenger_id";
        }

        /**
         * Values are lowercase except ACTION_GET_PAYMENT, which is uppercase; compare against the
         * constant.
         */
        interface ActionNames {
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";

            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
        }
    }
}
