/*
 * Exposes JavaScript-callable methods to the coupon web page hosted in a hybrid container. Each
 * method packs the page's choice into an Intent, sets it as the hosting activity's RESULT_OK
 * result and finishes that activity, so the choice reaches whatever started it through its
 * activity result. The two coupon methods share the mTicketId and selectBestCombination fields and
 * hand off to finishWithResult. The refresh and deduction methods build their own Intents instead.
 */
package com.kf.universal.base.hybrid;

import android.app.Activity;
import android.content.Intent;

import com.didi.onehybrid.BaseHybridModule;
import com.didi.onehybrid.container.HybridableContainer;
import com.kf.universal.base.log.LogUtil;

import org.json.JSONObject;

import jsbridge.JsCallback;
import jsbridge.JsMethod;

/**
 * @description 用于优惠券页面交互
 */

public class PayHybridModule extends BaseHybridModule {
    public static final String HYBRID_MODULE_NAME = "PayHybridModule";

    private final String TAG = PayHybridModule.class.getSimpleName();
    private String mTicketId;
    /**
     * Starts at 0, which is also what optInt yields when the page omits the key.
     */
    private int selectBestCombination = 0;

    public PayHybridModule(HybridableContainer hybridContainer) {
        super(hybridContainer);
    }

    @JsMethod("selectedCoupon")
    public void selectedCoupon(JSONObject jsonObject, JsCallback jsCallback) {
        // A missing coupon_id gives an empty string, and a missing select_best_combination gives
        // 0.
        mTicketId = jsonObject.optString("coupon_id");
        selectBestCombination = jsonObject.optInt("select_best_combination");
        finishWithResult();
    }

    @JsMethod("cancelSelectedCoupon")
    public void cancelSelectedCoupon(JSONObject jsonObject, JsCallback jsCallback) {
        // Only the coupon id is cleared, so selectBestCombination keeps whatever value it already
        // held, 0 unless selectedCoupon ran earlier on this instance.
        mTicketId = "";
        finishWithResult();
    }

    @JsMethod("refreshPayInfo")
    public void refreshPayInfo(JSONObject jsonObject, JsCallback jsCallback) {
        LogUtil.fi(TAG,"refreshPayInfo");
        Intent data = new Intent();
        data.putExtra("param_refresh_payinfo", true);
        // The result is set before finish so it is delivered when the activity closes.
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    @JsMethod("selectDeduction")
    public void selectDeduction(JSONObject jsonObject, JsCallback jsCallback) {
        Intent data = new Intent();
        // The whole JSON payload is passed as a string, so the receiver must parse it.
        data.putExtra("param_change_dachejin", jsonObject.toString());
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("para_coupons_select", mTicketId);
        data.putExtra("para_select_best_combination", selectBestCombination);
        mHybridContainer.getActivity().setResult(Activity.RESULT_OK, data);
        mHybridContainer.getActivity().finish();
    }
}
