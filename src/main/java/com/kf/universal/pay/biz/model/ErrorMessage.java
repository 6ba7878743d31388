/*
 * Plain holder for an error text and up to two buttons, each pairing a label with a click handler.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * 支付错误信息：提示文案和最多两个按钮
 */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;
    }
}
