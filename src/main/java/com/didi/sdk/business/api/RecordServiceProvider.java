/*
 * Declares the contract for a recording service: a provider hands out a record handle, a
 * controller, an error reporter, a recording config and a location display, and tells a listener
 * when it is ready. The recording config is filled from JSON via Gson off the main thread, or from
 * fixed defaults, and keeps durations in seconds while its getters return milliseconds. Recording
 * state and code events reach callers through listeners added on the controller. Where a recording
 * indicator sits on screen is described by an immutable LocationInfo made with its builder and
 * passed to the display.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.serving.callback.ServingCallback;
import com.didichuxing.foundation.service.annotation.ServiceInterface;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 定义录音服务提供方的规范，负责提供录音功能
 */
@ServiceInterface
public interface RecordServiceProvider {

    /**
     * Plain int constants running from 1 to 20 in steps of one, so each name's value equals its
     * number.
     */
    interface StateValues {

        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;

        /**
         * Many of these codes share a value (CODE_03, CODE_07 and CODE_09 are all "1"), so a
         * received value cannot tell which constant was meant. The String codes must be compared
         * with equals when the other side is built at runtime.
         */
        interface StateCodes {

            String CODE_01 = "5";
            String CODE_02 = "6";
            String CODE_03 = "1";
            int CODE_04 = 1;
            int CODE_05 = 2;
            int CODE_06 = 3;
            String CODE_07 = "1";
            String CODE_08 = "0";
            String CODE_09 = "1";
            String CODE_10 = "2";
            String CODE_11 = "1";
            String CODE_12 = "4";
            String CODE_13 = "2";
            String CODE_14 = "3";
            String CODE_15 = "3";
            String CODE_16 = "0";
            String CODE_17 = "4";
            String CODE_18 = "4";
            String CODE_19 = "9";
            String CODE_20 = "2";
            String CODE_21 = "3";
            String CODE_22 = "1";
            String CODE_23 = "2";
            String CODE_24 = "1";
            String CODE_25 = "2";
            int CODE_26 = -1;
            String CODE_27 = "1";
            String CODE_28 = "0";
            String CODE_29 = "7";
            String CODE_30 = "6";
            String CODE_31 = "4";
            String CODE_32 = "0";
            String CODE_33 = "1";
            String CODE_34 = "2";
            String CODE_35 = "1";
            String CODE_36 = "5";
            String CODE_37 = "8";
            String CODE_38 = "3";
            String CODE_39 = "2";
            String CODE_40 = "0";
            String CODE_41 = "1";
            String CODE_42 = "0";
            String CODE_43 = "6";
            String CODE_44 = "1";
            String CODE_45 = "1";
            String CODE_46 = "3";
            String CODE_47 = "11";
            String CODE_48 = "0";
            String CODE_49 = "2";
            String CODE_50 = "5";
            int CODE_51 = 1;
            String CODE_52 = "3";
            String CODE_53 = "4";
            String CODE_54 = "1";
            String CODE_55 = "10";
            String CODE_56 = "7";
            int CODE_57 = 4;
            int CODE_58 = 0;
            int CODE_59 = 1;
            int CODE_60 = 2;
            int CODE_61 = 3;
            int CODE_62 = 4;
            int CODE_63 = 5;
            int CODE_64 = 6;
            int CODE_65 = 7;
        }
    }

    /**
     * Registered through setProviderListener; the callback passes in the provider itself so the
     * listener need not keep its own reference.
     */
    interface ProviderListener {
        void onProviderReady(final RecordServiceProvider provider);
    }

    /**
     * Recording settings bound to JSON keys by Gson. Time fields hold seconds as parsed, and their
     * getters multiply by MILLIS_PER_SECOND to return milliseconds.
     */
    class AudioRecordConfig {

        /**
         * The default time for prolonged record.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 10 * 60;

        /**
         * The triple of {@link #DEFAULT_PROLONGED_RECORD_TIME}.
         */
        public static final int DEFAULT_PROLONGED_RECORD_TIME2 = 30 * 60;

        /**
         * The default timeout in seconds for granting the permission.
         */
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 3 * 60;

        /**
         * 1 second equals to how many milliseconds.
         */
        public static final int MILLIS_PER_SECOND = 1000;

        /**
         * The default number of maximum uploading retries.
         */
        public static final int DEFAULT_MAX_RETRY = 5;

        /**
         * Read only by createDefault; Gson parsing never applies it, so a JSON without
         * max_save_day leaves the field at 0.
         */
        private static final int DEFAULT_EXPIRED_DAYS = 14;

        /**
         * Read only by createDefault, same as the expiry default above.
         */
        private static final int DEFAULT_SEGMENT_LENGTH = 5;

        @SerializedName("upload_url")
        private String mUploadUrl;

        @SerializedName("max_retry")
        private int mMaxUploadRetry;

        @SerializedName("max_save_day")
        private int mAudioExpiredDay;

        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;

        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        /**
         * Stored in seconds. getGrantPermissionTimeout turns it into milliseconds.
         */
        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        /**
         * createDefault never sets this, so a default config reports 0 here.
         */
        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;

        /**
         * Null when the JSON has no microphone_block key, and always null in a config from
         * createDefault.
         */
        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Throws IllegalStateException on the main thread and NullPointerException for null or
         * empty input. A malformed JSON string is logged and gives null, so callers must check the
         * result. Keys missing from the JSON leave fields at 0 or null, not at the DEFAULT_
         * values.
         */
        public static AudioRecordConfig parseJson(final String jsonStr) throws NullPointerException,
                JsonParseException {
            // Equal loopers mean the caller runs on the main thread. IllegalStateException is
            // unchecked and so is missing from the throws clause.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, " +
                        "shouldn't be invoke in main-thread.");
            }
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, " +
                        "because of empty jsonStr.");
            }

            AudioRecordConfig config = null;
            // Gson builds the object through the implicit no-arg constructor, so no field
            // initializer or default runs.
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }
            return config;
        }

        /**
         * Gives segment length 5, expiry 14 days, 5 retries, a 180 s permission timeout (getter:
         * 180000 ms) and a 600 s prolonged time (getter: 600000 ms). The second prolonged time and
         * the microphone block stay unset.
         */
        public static AudioRecordConfig createDefault() {
            final AudioRecordConfig audioRecordConfig = new AudioRecordConfig();
            audioRecordConfig.setAudioSegmentLen(AudioRecordConfig.DEFAULT_SEGMENT_LENGTH);
            audioRecordConfig.setAudioExpiredDay(DEFAULT_EXPIRED_DAYS);
            audioRecordConfig.setMaxUploadRetry(DEFAULT_MAX_RETRY);
            audioRecordConfig.setGrantPermissionTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            audioRecordConfig.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            audioRecordConfig.setUploadUrl(null);
            audioRecordConfig.setSensitiveWordsUploadUrl(null);
            return audioRecordConfig;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String mUploadUrl) {
            this.mUploadUrl = mUploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int mMaxUploadRetry) {
            this.mMaxUploadRetry = mMaxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int mAudioExpiredDay) {
            this.mAudioExpiredDay = mAudioExpiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int mAudioSegmentLen) {
            this.mAudioSegmentLen = mAudioSegmentLen;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String mSensitiveWordsUploadUrl) {
            this.mSensitiveWordsUploadUrl = mSensitiveWordsUploadUrl;
        }

        /**
         * Converts seconds to ms in int arithmetic. For example, 180 gives 180000; values above
         * 2147483 seconds go past Integer.MAX_VALUE and wrap around.
         */
        public int getGrantPermissionTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermissionTimeout(int grantPermisTimeout) {
            this.mGrantPermisTimeout = grantPermisTimeout;
        }

        /**
         * Same conversion as the permission timeout: the default 600 gives 600000.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            this.mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Returns 0 unless prolonged_duration2 was parsed or set explicitly.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            this.mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            this.mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Prints the raw stored seconds, not the millisecond values the getters return.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }

        /**
         * Nested JSON object under microphone_block. It is Serializable, so it can be passed where
         * Java serialization is needed.
         */
        public static class MicrophoneBlock implements Serializable {

            @SerializedName("text")
            private String mText;

            @SerializedName("tts")
            private String mTts;

            /**
             * Parsed from a JSON array of integers; null when time_arr is absent.
             */
            @SerializedName("time_arr")
            private int[] mTimeArr;

            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself, so changes made by the caller show up in this
             * object.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                // Arrays.toString prints the array elements, or "null" when no array is set.
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }
    }

    /**
     * Overloads add detail step by step: a code only, then type and message, then optional extra
     * and detail strings, which may be null.
     */
    interface ErrorReporter {

        void reportError(int errCode);

        void reportError(int errType, String errMessage);

        void reportError(int errType, String errMessage, @Nullable String extra);

        void reportError(int errType, String errMessage, @Nullable String detail, @Nullable String extra);

    }

    /**
     * Starts and stops recording and fans state changes and integer codes out to registered
     * listeners. isListening reports whether the controller is currently active.
     */
    interface RecordController {
        void start();

        void stop();

        void cancelRecording();

        void addStateListener(RecordStateListener listener);

        void removeStateListener(RecordStateListener listener);

        void addCodeListener(CodeCallback callback);

        void removeCodeListener(CodeCallback callback);

        boolean isListening();
    }

    /**
     * Base for one recording session with a start, pause, resume and stop life cycle. The callback
     * is null when the no-arg constructor is used, so subclasses must check it before use.
     */
    abstract class RecordHandle {

        protected RecordCallbacks.HandleCallback callback;

        public RecordHandle() {

        }

        public RecordHandle(RecordCallbacks.HandleCallback callback) {
            this.callback = callback;
        }

        public RecordCallbacks.HandleCallback getCallback() {
            return callback;
        }

        /**
         * start record.
         */
        public abstract void start();

        /**
         * pause record.
         */
        public abstract void pause();

        /**
         * resume record.
         */
        public abstract void resume();

        /**
         * finish record.
         */
        public abstract void stop();

        /**
         * whether start recording
         */
        public abstract boolean isRecording();

        /**
         * whether pause recording
         */
        public abstract boolean isPaused();

    }

    /**
     * Receives the four life-cycle transitions through RecordController.addStateListener.
     */
    interface RecordStateListener {
        void onStart();

        void onStop();

        void onPause();

        void onResume();
    }

    /**
     * Receives integer codes through RecordController.addCodeListener.
     */
    interface CodeCallback {
        void onCode(int code);
    }

    /**
     * Adds no methods, so it can be passed wherever a RecordStateListener is expected.
     */
    interface RecordStateObserver extends RecordStateListener {

    }

    boolean isRecording();

    /**
     * Implementations must never return null here, nor from the controller and error reporter
     * getters below.
     */
    @NonNull
    RecordHandle getRecordHandle();

    @NonNull
    RecordController getController();

    @NonNull
    ErrorReporter getErrorReporter();

    /**
     * Frees the provider's resources. Handles and controllers obtained earlier should not be used
     * after this call.
     */
    void release();

    /**
     * Return AudioRecord info if you have
     */
    @Nullable
    AudioRecordConfig getAudioRecordConfig();

    /**
     * Set the service listener to notify related events
     */
    void setProviderListener(@Nullable ProviderListener listener);

    /**
     * Carries no nullability annotation, unlike its neighbours, so callers cannot rely on a
     * non-null result.
     */
    LocationDisplay getLocationDisplay();

    interface LocationDisplay {

        /**
         * Position of a recording indicator: gravity plus pixel offsets, a mode and the region it
         * may occupy. Its constructor is private, so instances come only from LocationInfoBuilder.
         */
        final class LocationInfo {

            /**
             * Both sentinels are negative, so they cannot clash with a real mode of zero or above;
             * setOffset always picks MODE_UNSPECIFIED.
             */
            public static final int MODE_UNSPECIFIED = -1;
            public static final int MODE_AUTO = -2;

            private final int gravity;
            private final int offsetX;
            private final int offsetY;
            /**
             * Not final, yet no setter exists, so it stays at the value given to the constructor.
             */
            private int mode;
            private final Rect activeRegion;

            public int getGravity() {
                return gravity;
            }

            public int getOffsetX() {
                return offsetX;
            }

            public int getOffsetY() {
                return offsetY;
            }

            public int getMode() {
                return mode;
            }

            /**
             * Returns the stored Rect itself. A builder using useScreenRegion shares one Rect
             * across all its results, so callers must not change it.
             */
            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + offsetX +
                        ", mY=" + offsetY +
                        ", mMode=" + this.mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            private LocationInfo(int gravity, int offsetX, int offsetY, int mode, Rect region) {
                this.gravity = gravity;
                this.offsetX = offsetX;
                this.offsetY = offsetY;
                this.mode = mode;
                this.activeRegion = region;
            }

            /**
             * SOURCE retention means the compiler discards this annotation; it leaves no trace at
             * runtime.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Marker {
            }

            public static class LocationInfoBuilder {

                /**
                 * Filled once when the builder class first loads, from the system display metrics,
                 * e.g. 1080x2340 gives Rect(0, 0, 1080, 2340). Later size or orientation changes
                 * are not reflected.
                 */
                private static final Rect SCREEN_REGION;

                static {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    SCREEN_REGION = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                }

                /**
                 * Bottom-end corner unless setGravity overrides it.
                 */
                private int gravity = Gravity.BOTTOM | Gravity.END;
                private int offsetX;
                private int offsetY;
                private int mode;
                private Rect activeRegion;

                @Deprecated
                public LocationInfoBuilder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Also resets the mode to MODE_UNSPECIFIED, overwriting any mode set earlier.
                 */
                public LocationInfoBuilder setOffset(
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int y) {
                    return setOffsetAndMode(x, y, MODE_UNSPECIFIED);
                }

                /**
                 * The IntRange bounds are checked only by lint, not at runtime; each call replaces
                 * both offsets and the mode together.
                 */
                public LocationInfoBuilder setOffsetAndMode(
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int x,
                        @IntRange(from = 0, to = Integer.MAX_VALUE) int y, int mode) {
                    this.offsetX = x;
                    this.offsetY = y;
                    this.mode = mode;
                    return this;
                }

                /**
                 * Keeps the caller's Rect reference without copying it.
                 */
                public LocationInfoBuilder setActiveRegion(@NonNull Rect region) {
                    activeRegion = region;
                    return this;
                }

                public LocationInfoBuilder useScreenRegion() {
                    return setActiveRegion(SCREEN_REGION);
                }

                /**
                 * Needs setActiveRegion or useScreenRegion first. The assert checks this only when
                 * assertions are enabled; otherwise a null region goes into LocationInfo.
                 */
                public LocationInfo build() {
                    assert activeRegion != null;
                    return new LocationInfo(gravity, offsetX, offsetY, mode, activeRegion);
                }
            }
        }

        void show(Activity activity);

        /**
         * Places the display using the given LocationInfo instead of the position used by show.
         */
        void showAt(Activity activity, LocationInfo locationInfo);

        void dismiss(Activity activity);
    }

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    ServingCallback getServingCallback();

}
