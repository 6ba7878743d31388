/*
 * OnlineStateBusinessService.intercept reads these fields to build a non-cancelable dialog, and
 * adds no buttons when the button list is null.
 */
package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.api.DialogServiceProvider;

import java.util.List;

/**
 * 服务端下发的拦截信息：拦截类型与拦截弹窗的内容，interceptCode 为 0 时不拦截
 */
public class InterceptModel {

    public int interceptCode;

    public String title;

    public String content;

    public List<DialogServiceProvider.DialogInfo.DialogButtonInfo> button;
}
