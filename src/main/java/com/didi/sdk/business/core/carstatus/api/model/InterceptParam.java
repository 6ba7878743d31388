/*
 * An immutable pair of intercept model and click callback, made through Builder: set the callback
 * first, then build with the model. Either may be null. intercept then shows no dialog for a null
 * model and reports no click for a null callback.
 */
package com.didi.sdk.business.core.carstatus.api.model;

/**
 * 拦截参数：拦截信息与司机点击拦截弹窗按钮后的回调
 */
public class InterceptParam {

    public final InterceptModel model;

    public final InterceptCallback callback;

    private InterceptParam(InterceptModel model, InterceptCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    public interface InterceptCallback {
        /**
         * @param resultCode 拦截的 interceptCode
         * @param type 司机点击的按钮类型
         * @param message 拦截弹窗的内容
         */
        void onIntercept(int resultCode, int type, String message);
    }

    public static class Builder {
        private InterceptCallback callback;

        public Builder setInterceptCallback(InterceptCallback callback) {
            this.callback = callback;
            return this;
        }

        public InterceptParam build(InterceptModel model) {
            return new InterceptParam(model, callback);
        }
    }
}
