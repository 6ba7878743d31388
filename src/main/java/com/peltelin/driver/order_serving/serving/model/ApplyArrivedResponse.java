/*
 * Response to an arrival application. Callers check intercept for null to decide whether the
 * interception model has to be handled before going on.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel;
import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * 申请到达上车点的应答，intercept 不为空时需先经拦截弹窗
 */
public class ApplyArrivedResponse extends BaseNetResponse {

    public InterceptModel intercept;
}
