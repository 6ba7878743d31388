/*
 * The outer class only groups nested field holders. Data returns the hook info as raw JSON text,
 * unparsed. ExceptionInfo and PopInfo expose their dialog info and title through accessors that
 * sit beside the public fields.
 */
package com.didi.sdk.business.core.dispatch.model;

import com.didi.sdk.business.api.DialogServiceProvider;

import java.io.Serializable;

/**
 * 派单 DMC 消息数据
 */
public class DispatchDmcData {

    public static class Data {
        /** ExceptionInfo as JSON. */
        public String hook_info;

        public String hookInfo() {
            return hook_info;
        }
    }

    public static class ExceptionInfo {
        public DialogServiceProvider.DialogInfo dialog_info;

        public DialogServiceProvider.DialogInfo dialogInfo() {
            return dialog_info;
        }
    }

    public static class PopInfo implements Serializable {
        public String title;
        public String content;

        public String title() {
            return title;
        }
    }
}
