/*
 * Supplies the audio-recording service with the driver app's side of its setup through one object:
 * the biz config, managers, view service and uploader getters all return this same instance.
 * Order, city and platform are read from shared services on each call. Login time is 0, and the
 * online-state, order-serving, passport and TTS managers are null. Uploads run through
 * PostNewFileRequestHandler on one OkHttpClient and end in either an UploadResponse or a failure.
 */
package com.peltelin.driver.app;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.ActivityService;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler;
import com.didi.sdk.foundation.permission.HHPermissionConstants;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 录音服务的宿主配置：提示页面取当前顶层页面，弹窗、提示卡片与 Toast 由司机端自己展示；
 * 录音存在 files/audio_record 下，以当前订单命名，由录音上传以 multipart 发往业务服务端
 */
class AudioRecordHostConfig implements AudioRecordServiceConfig,
        AudioRecordServiceConfig.AudioRecordBizConfig,
        AudioRecordServiceConfig.AudioRecordBizManagers,
        AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService,
        AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader {

    /**
     * Only the application context is kept, so holding this config never keeps an Activity alive.
     */
    private final Context context;
    /**
     * One client serves every upload, so uploads share its connection pool and dispatcher.
     */
    private final OkHttpClient uploadClient = new OkHttpClient();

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
    public AudioRecordBizConfig getBizConfig() {
        return this;
    }

    @Override
    public String getOrderId() {
        NOrderInfo order = OrderCache.getInstance().getCurrentOrder();
        // With no current order the ID is an empty string, never null.
        return order == null ? "" : order.mOrderId;
    }

    @Override
    public File getRecordDir() {
        // Only the path is built here; the directory itself is not created.
        return new File(context.getFilesDir(), "audio_record");
    }

    @Override
    public String getCityName() {
        String cityName = LocationService.getInstance().getCityName();
        return cityName == null ? "" : cityName;
    }

    @Override
    public int getCityId() {
        try {
            // A null or non-numeric city ID makes parseInt throw, and that yields 0; for example,
            // "12" gives 12 and "abc" gives 0.
            return Integer.parseInt(LocationService.getInstance().getCityId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getPlatform() {
        // Parsed with no fallback, so the platform type must be a decimal string or this call
        // throws NumberFormatException.
        return Integer.parseInt(AppInfo.getInstance().getPlatformType());
    }

    @Override
    public long getLoginTime() {
        // 登录信息不记登录时间
        return 0;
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
    public BizAudioUploader getUploader() {
        return this;
    }

    /**
     * 参数（含录音文件）以 multipart 发出；回答为 {"errno":0,"errmsg":"","retry":false} 形式的 JSON
     */
    @Override
    public void upload(String url, Map<String, ?> params, AudioUploadCallback callback) {
        new PostNewFileRequestHandler().buildRequest(uploadClient, url, null, params, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A call that never got a response reports failure with no detail.
                callback.onFailure();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // A non-2xx status counts as failure, and the body is left unread.
                    if (!response.isSuccessful()) {
                        callback.onFailure();
                        return;
                    }
                    JSONObject json = new JSONObject(response.body().string());
                    // Missing fields take defaults: errno becomes -1, so an answer without errno
                    // never reads as 0, while errmsg becomes empty and retry becomes false. For
                    // example, {"errno":0} gives UploadResponse(0, "", false).
                    callback.onSuccess(new UploadResponse(json.optInt("errno", -1),
                            json.optString("errmsg"), json.optBoolean("retry")));
                } catch (JSONException | IOException e) {
                    // A body that cannot be read or is not a JSON object also ends in onFailure,
                    // so each response path reports to the callback.
                    callback.onFailure();
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return.
                    response.close();
                }
            }
        });
    }

    @Override
    public BizPermissionFloatCardView createPermissionFloatCardView(Context context) {
        return new PermissionFloatCard(context);
    }

    @Override
    public BizDialog showPermissionDialog(FragmentActivity activity, String title, String content,
                                          String positiveText, Function0<Unit> positiveAction,
                                          String negativeText, Function0<Unit> negativeAction) {
        // show() displays the dialog at once; each button runs its action, and the dialog then
        // closes itself as AlertDialog buttons do.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText, (d, which) -> positiveAction.invoke())
                .setNegativeButton(negativeText, (d, which) -> negativeAction.invoke())
                .show();
        // The returned handle is just the dialog's dismiss, so the service can close it later.
        return dialog::dismiss;
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context, so no Activity is needed, but like any Toast it must be
        // shown from a thread with a Looper.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 麦克风权限申请提示卡片：标题与说明
     */
    static class PermissionFloatCard extends TextView implements BizPermissionFloatCardView {

        PermissionFloatCard(Context context) {
            super(context);
            // Title and content go on two lines, taken from the shared microphone-permission
            // texts.
            setText(HHPermissionConstants.micPermissionWindowTitle() + "\n"
                    + HHPermissionConstants.micPermissionWindowContent());
        }
    }
}
