/*
 * A contract with one method; KfDialog implements it by dismissing its AlertDialog.
 */
package com.didi.sdk.business.view.dialog;

/**
 * 弹窗控制：按钮处理完后由监听者关闭弹窗
 */
public interface DialogController {
    void dismiss();
}
