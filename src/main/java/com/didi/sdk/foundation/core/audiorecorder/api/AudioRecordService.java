/*
 * Wraps a single AudioRecordServiceProvider, obtained through OrderSelectorBusinessService, behind
 * a process-wide singleton that callers use for recording control, listeners and microphone
 * permission checks. Every method forwards its arguments unchanged to that provider when it is
 * non-null. When the provider is null, void methods do nothing and the boolean queries return
 * false. The class keeps no recording state of its own, so any required call order, such as init
 * before startRecording, is whatever the provider enforces.
 */
package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import services.OrderSelectorBusinessService;

public final class AudioRecordService implements AudioRecordServiceProvider {
    
    /**
     * Looked up once, when the singleton is constructed, and never replaced, so every later call
     * goes to the same provider instance. The null checks in each method cover the case where
     * create() returns null.
     */
    public final AudioRecordServiceProvider provider =
            OrderSelectorBusinessService
                    .getService(AudioRecordServiceProvider.class)
                    .create();
    
    /**
     * Reading Singleton.INSTANCE makes the JVM initialise the holder class, which happens at most
     * once and is thread-safe. The instance is therefore built on first access without explicit
     * locking.
     */
    public static final AudioRecordService getInstance() {
        return Singleton.INSTANCE;
    }
    
    @Override
    public final void init(@NonNull AudioRecordConfig config, @NonNull AudioRecordServiceConfig serviceConfig) {
        // When the provider is null, the config is dropped silently and isInitialized() keeps
        // returning false.
        if(provider != null) {
            provider.init(config,serviceConfig);
        }
    }
    
    @Override
    public final boolean isInitialized() {
        // Short-circuits to false without a provider. The same pattern is used in isRecording,
        // isProcessing and isMicOn.
        return provider != null && provider.isInitialized();
    }
    
    
    @Override
    public final void addStateListener(@NonNull AudioRecordStateListener listener) {
        if(provider != null) {
            provider.addStateListener(listener);
        }
    }
    
    @Override
    public final void setMaxDuration(long durationMillis) {
        // Passed through with no range check here. Any meaning of zero or negative values comes
        // from the provider; the interface declares DEFAULT_DURATION as 0.
        if(provider != null) {
            provider.setMaxDuration(durationMillis);
        }
    }
    
    @Override
    public final void removeErrorListener(@NonNull AudioRecordErrorListener listener) {
        if(provider != null) {
            provider.removeErrorListener(listener);
        }
    }
    
    @Override
    public final void addUploadListener(@NonNull AudioRecordUploadListener listener) {
        if(provider != null) {
            provider.addUploadListener(listener);
        }
    }
    
    @Override
    public final void removeDurationListener(@NonNull AudioRecordDurationListener listener) {
        if(provider != null) {
            provider.removeDurationListener(listener);
        }
    }
    
    @Override
    public final void cancelRecording() {
        if(provider != null) {
            provider.cancelRecording();
        }
    }
    
    @Override
    public final boolean isRecording() {
        return provider != null && provider.isRecording();
    }
    
    @Override
    public final void resumeRecording() {
        if(provider != null) {
            provider.resumeRecording();
        }
    }
    
    @Override
    public final void removeUploadListener(@NonNull AudioRecordUploadListener listener) {
        if(provider != null) {
            provider.removeUploadListener(listener);
        }
    }
    
    @Override
    public final void addErrorListener(@NonNull AudioRecordErrorListener listener) {
        if(provider != null) {
            provider.addErrorListener(listener);
        }
    }
    
    @Override
    public final void removeStateListener(@NonNull AudioRecordStateListener listener) {
        if(provider != null) {
            provider.removeStateListener(listener);
        }
    }
    
    @Override
    public final void checkMicPermissionDefault(@Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback) {
        // Activity and callback may be null and are forwarded as given. Without a provider, the
        // callback is never invoked, so callers waiting on it get no answer.
        if(provider != null) {
            provider.checkMicPermissionDefault(activity,callback);
        }
    }
    
    @Override
    public final void startRecording() {
        if(provider != null) {
            provider.startRecording();
        }
    }
    
    @Override
    public final void checkMicPermission(@MicPermissionCheckScene int requestScene, @Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback) {
        if(provider != null) {
            provider.checkMicPermission(requestScene,activity,callback);
        }
    }
    
    @Override
    public final void stopRecording() {
        if(provider != null) {
            provider.stopRecording();
        }
    }
    
    @Override
    public final void requestMicPermission(int requestScene, @Nullable FragmentActivity activity, @Nullable MicPermissionCheckCallback callback) {
        if(provider != null) {
            provider.requestMicPermission(requestScene,activity,callback);
        }
    }
    
    @Override
    public final void pauseRecording() {
        if(provider != null) {
            provider.pauseRecording();
        }
    }
    
    @Override
    public final void addDurationListener(@NonNull AudioRecordDurationListener listener) {
        if(provider != null) {
            provider.addDurationListener(listener);
        }
    }
    
    @Override
    public final boolean isProcessing() {
        return provider != null && provider.isProcessing();
    }
    
    @Override
    public final boolean isMicOn() {
        return provider != null && provider.isMicOn();
    }
    
    /**
     * Private, so the only instance is the one created by Singleton.
     */
    private AudioRecordService() {
    }
    
    /**
     * Initialization-on-demand holder: loading this nested class is what creates INSTANCE.
     */
    public static final class Singleton {
        
        public static final AudioRecordService INSTANCE = new AudioRecordService();
        
        private Singleton() {
        }
        
    }
    
}
