/*
 * String constants used as keys for payment values such as order, prepay, channel and rights ids.
 */
package n60;

public class PayKeys {
    public static final String EXTRA_INFO = "extra_info";

    public static final String ORDER_ID = "order_id";
    public static final String EMPTY_KEY = "";
    /**
     * Its value joins secretfreepay without underscores, unlike the constant name, so use the
     * constant rather than retyping the key.
     */
    public static final String DISPLAY_SECRET_FREE_PAY = "display_secretfreepay";
    public static final String BLANK_KEY = "";
    public static final String NONE_KEY = "";
    public static final String PRODUCT_LINE = "product_line";
    public static final String CHANNEL_ID = "channel_id";
    public static final String VERIFY_PAY_PWD_RESULT = "verifypaypwd_result";
    public static final String PREPAY_ID = "prepay_id";
    public static final String COUPON_EXTRA_DATA = "coupon_extra_data";
    public static final String RIGHTS_ID = "rights_id";
}
