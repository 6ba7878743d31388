package com.peltelin.driver.app;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.permission.HHPermissionConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 录音服务的宿主配置：提示页面取当前顶层页面，弹窗、提示卡片与 Toast 由司机端自己展示
 */
class AudioRecordHostConfig implements AudioRecordServiceConfig,
        AudioRecordServiceConfig.AudioRecordBizManagers,
        AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService {

    private final Context context;

    AudioRecordHostConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public boolean isDebuggable() {
        return AppInfo.getInstance().isDebuggable();
    }

    @Nullable
    @Override
    public FragmentActivity getActivity() {
        return ActivityService.getInstance().getTopActivity();
    }

    @Override
    public AudioRecordBizManagers getBizManagers() {
        return this;
    }

    @Override
    public BizOnlineStateManager getOnlineStateManager() {
        return null;
    }

    @Override
    public BizOrderServingManager getOrderServingManager() {
        return null;
    }

    @Override
    public BizPassportManager getPassportManager() {
        return null;
    }

    @Override
    public TtsService getTtsService() {
        return null;
    }

    @Override
    public BizViewService getViewService() {
        return this;
    }

    @Override
    public BizPermissionFloatCardView createPermissionFloatCardView(Context context) {
        return new PermissionFloatCard(context);
    }

    @Override
    public BizDialog showPermissionDialog(FragmentActivity activity, String title, String content,
                                          String positiveText, Function0<Unit> positiveAction,
                                          String negativeText, Function0<Unit> negativeAction) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText, (d, which) -> positiveAction.invoke())
                .setNegativeButton(negativeText, (d, which) -> negativeAction.invoke())
                .show();
        return dialog::dismiss;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 麦克风权限申请提示卡片：标题与说明
     */
    static class PermissionFloatCard extends TextView implements BizPermissionFloatCardView {

        PermissionFloatCard(Context context) {
            super(context);
            setText(HHPermissionConstants.micPermissionWindowTitle() + "\n"
                    + HHPermissionConstants.micPermissionWindowContent());
        }
    }
}
