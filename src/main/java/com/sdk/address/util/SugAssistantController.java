/*
 * Exposes show, hide, attach, pause and destroy calls for an input-suggestion assistant, but each
 * of these methods and the constructor has an empty body. Its only state is the two callbacks
 * stored by their setters.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * @description: 输入推荐助手控制协议
 */
public class SugAssistantController {

    public static final String SUG_FUNC_START = "sug_func_start";
    public static final String VIOCE_ASSISTANT_CONTROLLER = "VioceAssistantController";

    /**
     * Public, so callers may assign it directly instead of through setPageSelectListener;
     * onPageSelected receives a tab key string.
     */
    public PageSelectCallback pageSelectListener;
    public FinishCallback finishListener;

    public SugAssistantController(Activity mContext, String voiceDataJson) {
    }

    public void show() {
    }

    public void hide() {
    }

    public void attachTo(ViewGroup clRootContainer) {
    }

    public void detach() {
    }

    public void pause() {
    }

    public void setPageSelectListener(PageSelectCallback pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    public void destroy() {
    }

    public void setFinishListener(FinishCallback finishListener) {
        this.finishListener = finishListener;
    }

    public void reset() {
    }

    public interface PageSelectCallback {
        void onPageSelected(String tabKey);
    }

    public interface FinishCallback {
        void onFinish();
    }
}
