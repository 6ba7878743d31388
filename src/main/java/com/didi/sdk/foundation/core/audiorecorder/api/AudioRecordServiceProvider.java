package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import serviceannotations.ServiceInterface;

/**
 * Contract that AudioRecordService forwards to. Listener registration comes in add/remove pairs
 * per kind, so each add should be matched by a remove with the same object.
 */
@ServiceInterface
public interface AudioRecordServiceProvider {
    
    /**
     * 设置配置信息
     * @param config                配置信息
     * @param serviceConfig         配置信息
     */
    void init(@NonNull AudioRecordConfig config, @NonNull AudioRecordServiceConfig serviceConfig);
    
    /**
     * 是否初始化
     */
    boolean isInitialized();
    
    /**
     * 开始录音
     */
    void startRecording();
    
    /**
     * 暂停录音
     */
    void pauseRecording();
    
    /**
     * 继续录音
     */
    void resumeRecording();
    
    /**
     * 停止录音
     */
    void stopRecording();
    
    /**
     * 取消录音
     */
    void cancelRecording();
    
    /**
     * 录音中
     */
    boolean isRecording();
    
    /**
     * 处理中
     */
    boolean isProcessing();

    /**
     * 麦克风是否可用（权限已授予）
     */
    boolean isMicOn();
    
    /**
     * 添加状态监听器
     *
     * @param listener listener
     */
    void addStateListener(@NonNull AudioRecordStateListener listener);
    
    /**
     * 移除状态监听器
     *
     * @param listener listener
     */
    void removeStateListener(@NonNull AudioRecordStateListener listener);
    
    /**
     * 添加错误监听器
     *
     * @param listener listener
     */
    void addErrorListener(@NonNull AudioRecordErrorListener listener);
    
    /**
     * 移除错误监听器
     *
     * @param listener listener
     */
    void removeErrorListener(@NonNull AudioRecordErrorListener listener);
    
    /**
     * 添加时长监听器
     *
     * @param listener listener
     */
    void addDurationListener(@NonNull AudioRecordDurationListener listener);
    
    /**
     * 移除时长监听器
     *
     * @param listener listener
     */
    void removeDurationListener(@NonNull AudioRecordDurationListener listener);
    
    /**
     * 添加上传监听器
     *
     * @param listener listener
     */
    void addUploadListener(@NonNull AudioRecordUploadListener listener);
    
    /**
     * 移除上传监听器
     *
     * @param listener listener
     */
    void removeUploadListener(@NonNull AudioRecordUploadListener listener);
    
    /**
     * 设置录音的最大时长
     *
     * @param durationMillis 时长（ms）
     */
    void setMaxDuration(long durationMillis);
    
    /**
     * 使用默认申请权限.
     */
    void checkMicPermissionDefault(@Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback);
    
    /**
     * 检查麦克风权限.
     */
    void checkMicPermission(@MicPermissionCheckScene int requestScene,
                            @Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback);

    /**
     * 申请麦克风权限.
     */
    void requestMicPermission(@MicPermissionCheckScene int requestScene,
                              @Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback);

    /**
     * Interface fields are implicitly public static final, so this value is shared by every
     * implementation.
     */
    long DEFAULT_DURATION = 0;
}
