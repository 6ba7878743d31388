package com.kf.universal.base.omega;

/**
 * Groups the string constants used for analytics tracking. EventId holds event names passed to
 * Omega.trackEvent, and EventKey holds the parameter keys placed in that event's map. The string
 * values are what gets recorded, so editing a string changes the logged data, while renaming a
 * field changes only the Java code.
 */
public class OmegaConstant {

    /**
     * Parameter names for the map sent with each event.
     */
    public static class EventKey {
        /**
         * This key and the order id, order status, source and car level keys are filled in by
         * OmegaUtils.trackWithParams whenever pay params exist. The remaining keys are never added
         * there.
         */
        public static final String businessIdKey = "business_id";

        public static final String orderIdKey = "order_id";

        public static final String orderStatusKey = "order_status";

        /**
         * Distinct from orderStatusKey, so a generic status value does not overwrite the order
         * status that OmegaUtils adds.
         */
        public static final String statusKey = "status";

        public static final String typeKey = "type";

        public static final String defaultCheckboxKey = "default_checkbox";

        public static final String billStatusKey = "bill_status";

        public static final String sceneKey = "scene";

        public static final String titleKey = "title";

        /**
         * OmegaUtils sets this to 1 for prepay orders and to the params' source otherwise.
         */
        public static final String sourceKey = "source";

        /**
         * The string has no underscore, unlike most keys here, and must stay spelled this way to
         * keep matching recorded data.
         */
        public static final String carLevelKey = "carlevel";

        public static final String payChannelKey = "pay_channel";

        public static final String isFullScreenKey = "is_full_screen";

        public static final String realnameStatusKey = "realname_status";

        public static final String realnameNameKey = "realname_name";

        public static final String payModelKey = "pay_model";

        public static final String contractNameKey = "contract_name";

        public static final String payTypeKey = "pay_type";

        public static final String skuIdKey = "sku_id";

        public static final String skuTypeKey = "sku_type";

        public static final String feeTipTypeKey = "fee_tip_type";

        public static final String detailIdKey = "detail_id";

        public static final String authorizationStatusKey = "authorization_status";

        public static final String cashShowStatusKey = "cash_show_status";
    }

    /**
     * Event names. Fields named ...Switch map to ids ending in _sw, and fields named ...Click map
     * to ids ending in _ck.
     */
    public static class EventId {
        public static final String billSwitch = "kf_pay_bill_sw";

        public static final String payWaySwitch = "kf_bubble_payWay_sw";

        public static final String payWayClick = "kf_pay_payWay_ck";

        public static final String payWayItemClick = "kf_bubble_payWay_item_ck";

        public static final String payWayOkClick = "kf_bubble_payWay_ok_ck";

        public static final String feeWarningSwitch = "kf_pay_feewarning_sw";

        public static final String feeWarningClick = "kf_pay_feewarning_ck";

        public static final String prePaySwitch = "kf_bubble_prePay_sw";

        public static final String prePayItemClick = "kf_bubble_prePay_item_ck";

        public static final String prePayAgreeClick = "kf_bubble_prePay_agree_ck";

        public static final String prePayOkClick = "kf_bubble_prePay_ok_ck";

        public static final String endPriceExplainSwitch = "kf_end_price_explain_sw";

        public static final String endPriceExplainClick = "kf_end_price_explain_ck";

        public static final String endPriceQuestionsSwitch = "kf_end_price_questions_sw";

        public static final String endPriceQuestionsClick = "kf_end_price_questions_ck";

        public static final String pageBillClick = "kf_pay_page_bill_ck";

        public static final String pageBillRefundClick = "kf_pay_page_bill_refund_ck";

        public static final String economicCardSwitch = "kf_pay_economic_card_sw";

        public static final String economicCardButtonClick = "kf_pay_economic_card_button_ck";

        public static final String prePayMonthPaySwitch = "kf_bubble_prePay_monthPay_sw";

        public static final String payItSuccessSwitch = "kf_pay_payIt_success_sw";

        public static final String payItClick = "kf_pay_payIt_ck";

        /**
         * These cashier events use the fin_pay_ prefix rather than kf_, so they are not grouped
         * with the kf_ events.
         */
        public static final String cashierPolicySelectboxClick = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String cashierSwitch = "fin_pay_xzyf_cashier_sw";

        public static final String cashierContractSwitch = "fin_pay_xzyf_cashier_contract_sw";

        public static final String cashierContractClick = "fin_pay_xzyf_cashier_contract_ck";

        public static final String goodsTagSwitch = "kf_pay_goods_tag_sw";

        public static final String goodsIconClick = "kf_pay_goods_icon_ck";

        /**
         * Follows neither the _sw nor the _ck suffix pattern.
         */
        public static final String defaultChannel = "kf_pay_default_channel";
    }
}
