/*
 * Supplies the recorder library's AudioRecordContext, registered under the alias "kf_hh_mixing",
 * by reading order, city, user, login and app data from AudioRecordBizHolder.INSTANCE on each
 * call. It also adapts the holder's uploader and logger to the library's UploadService and Logger
 * interfaces. The time-zone offset, logger and upload service are cached in static fields and
 * built lazily with double-checked locking on the class object, so all instances share them.
 * Several answers are fixed constants (enabled, not debug, caller, client type, no language).
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.TimeUtils;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

import recordcontext.AudioRecordContext;
import recordupload.UploadService;
import serviceannotations.ServiceImpl;

@ServiceImpl(alias = "kf_hh_mixing", value = AudioRecordContext.class)
public class AudioRecordContextImpl implements AudioRecordContext {
    
    /**
     * -1 marks "not computed yet"; getTimeZoneOffset replaces it with a minute count on first use.
     */
    public static int timeZoneOffset = -1;
    public static AudioRecordContext.Logger logger;
    public static UploadService uploadService;
    
    public static final int DEFAULT_VALUE = 0;
    /**
     * Returned by getClientType.
     */
    public static final int CLIENT_TYPE = 1;
    public static final String MIXING_ALIAS = "kf_hh_mixing";
    
    @Override
    public boolean isEnabled() {
        return true;
    }
    
    @NonNull
    @Override
    public String getOrderId() {
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getOrderId();
    }
    
    @Override
    public String getRecordDir() {
        // Converts the configured record directory File to its absolute path on every call.
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getRecordDir().getAbsolutePath();
    }
    
    @Override
    public int getTimeZoneOffset() {
        if (timeZoneOffset == -1) {
            synchronized (AudioRecordContextImpl.class) {
                if (timeZoneOffset == -1) {
                    try {
                        // Prefers the utility's value, which is parsed as whole minutes. If it
                        // cannot be parsed, the fallback uses Calendar's raw ZONE_OFFSET in
                        // milliseconds divided by 60,000. For example, UTC+8 gives 28,800,000 /
                        // 60,000 = 480. ZONE_OFFSET excludes daylight saving, so the fallback
                        // reflects standard time only.
                        timeZoneOffset = Integer.parseInt(TimeUtils.getTimeZoneOffsetMinutes());
                    } catch (NumberFormatException e) {
                        timeZoneOffset = (Calendar.getInstance().get(Calendar.ZONE_OFFSET) / (60 * 1000));
                    }
                }
            }
        }
        return timeZoneOffset;
    }
    
    @Nullable
    @Override
    public AudioRecordContext.Logger getLogger() {
        // Created once and then reused. Each log call still fetches the holder's current logger,
        // so the cached wrapper never holds a stale logger.
        if (logger == null) {
            synchronized (AudioRecordContextImpl.class) {
                if (logger == null) {
                    logger = new InternalLogger();
                }
            }
        }
        return logger;
    }
    
    @Override
    public String getVersionName() {
        return AudioRecordBizHolder.INSTANCE.getVersionName();
    }
    
    @NonNull
    @Override
    public String getCityName() {
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getCityName();
    }
    
    @Override
    public int getCityId() {
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getCityId();
    }
    
    @Override
    public String getToken() {
        return AudioRecordBizHolder.INSTANCE.getToken();
    }
    
    @NonNull
    @Override
    public String getPhone() {
        return AudioRecordBizHolder.INSTANCE.getPhone();
    }
    
    @Override
    public boolean isDebug() {
        return false;
    }
    
    @Nullable
    @Override
    public String getExtraInfo() {
        // Builds the extra info as JSON text. scene_flag is 0 while a scene is pending and 1
        // otherwise. base_product_id is added only when there is a current order. Any exception is
        // swallowed, and the keys already written are kept: if getCurrentOrder throws, the result
        // is {"scene_flag":1} or {"scene_flag":0}. The method always returns a string, never null.
        JSONObject jsonObject = new JSONObject();
        try {
            AudioRecordBizHolder holder = AudioRecordBizHolder.INSTANCE;
            jsonObject.put("scene_flag", holder.isScenePending() ? 0 : 1);
            AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder order = holder.getCurrentOrder();
            if (order != null) {
                jsonObject.put("base_product_id", order.getBaseProductId());
            }
        } catch (Exception e) {
        }
        return jsonObject.toString();
    }
    
    @Override
    public int getPlatform() {
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getPlatform();
    }
    
    @Override
    public UploadService getUploadService() {
        // Same lazy, class-locked creation as the logger, so every context instance shares one
        // adapter.
        if (uploadService == null) {
            synchronized (AudioRecordContextImpl.class) {
                if (uploadService == null) {
                    uploadService = new InternalUploadService<>();
                }
            }
        }
        return uploadService;
    }
    
    @Override
    public boolean isLogin() {
        return AudioRecordBizHolder.INSTANCE.isLogin();
    }
    
    @Override
    public long getLoginTime() {
        return AudioRecordBizHolder.INSTANCE.getBizConfig().getLoginTime();
    }
    
    @NonNull
    @Override
    public Context getAppContext() {
        return AudioRecordBizHolder.INSTANCE.getContext();
    }
    
    @NonNull
    @Override
    public String getBusinessId() {
        return AudioRecordBizHolder.INSTANCE.getBusinessId();
    }
    
    @NonNull
    @Override
    public String getCaller() {
        // Fixed caller tag sent to the recorder library.
        return "record_in_trip";
    }
    
    @Override
    public int getClientType() {
        return CLIENT_TYPE;
    }
    
    @Nullable
    @Override
    public String getLanguage() {
        // No language is supplied.
        return null;
    }
    
    @Override
    public String getUserId() {
        return AudioRecordBizHolder.INSTANCE.getUserId();
    }
    
    /**
     * Delegates upload to the holder's uploader with url and params unchanged. It converts the
     * uploader's response into the library's UploadResponse. The private constructor means
     * instances come only from getUploadService.
     */
    public static class InternalUploadService<T extends UploadResponse> implements UploadService {
        
        private InternalUploadService() {
        }
        
        @Override
        public void upload(String url, Map<String, Object> params, final UploadService.UploadCallback callback) {
            AudioRecordBizHolder
                    .INSTANCE
                    .getUploader()
                    .upload(url, params, new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.AudioUploadCallback() {
                        @Override
                        public void onSuccess(@NonNull AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse response) {
                            // Copies only errno, errmsg and retry. The callback is used without a
                            // null check, so a null callback throws here or in onFailure.
                            UploadResponse responseNew = new UploadResponse();
                            responseNew.errno = response.getErrno();
                            responseNew.errmsg = response.getErrmsg();
                            responseNew.retry = response.getRetry();
                            callback.onSuccess(responseNew);
                        }
                        
                        @Override
                        public void onFailure() {
                            // The uploader's failure carries no details, so the library only
                            // learns that the upload failed.
                            callback.onFailed();
                        }
                        
                    });
        }
    }
    
    /**
     * Routes the single-argument log to the holder logger's info level and the
     * message-plus-throwable log to its error level.
     */
    public static class InternalLogger implements AudioRecordContext.Logger {
        
        private InternalLogger() {
        }
        
        @Override
        public void log(String message) {
            AudioRecordBizHolder
                    .INSTANCE
                    .getLogger()
                    .info(message);
        }
        
        @Override
        public void log(String message, Throwable error) {
            AudioRecordBizHolder
                    .INSTANCE
                    .getLogger()
                    .error(message, error);
        }
    }
    
}
