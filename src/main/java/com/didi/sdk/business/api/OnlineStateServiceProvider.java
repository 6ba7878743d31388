/*
 * Declares the pair of callbacks OnlineStateService calls when the driver's state turns online or
 * offline.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 出车/收车状态的回调
 */
public interface OnlineStateServiceProvider {

    interface OnlineStateListener {
        void onStartOff(boolean triggeredBySetOnline, @Nullable Bundle extras);

        void onEndOff(boolean triggeredBySetOnline, @Nullable Bundle extras);
    }
}
