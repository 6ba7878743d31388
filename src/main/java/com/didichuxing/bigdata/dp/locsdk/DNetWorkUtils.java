/*
 * Tracks network reachability for the location SDK and reports when the device seems offline.
 * checkNetworkAndReport is gated by remote config and a minimum interval, then runs the check on a
 * background dispatcher. The check first trusts a validated INTERNET capability from
 * ConnectivityManager and otherwise falls back to an HTTP request. As a BizStateListener, the
 * singleton stores the latest business state and message, which go into the offline report.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.HookUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * Starts as true, so the device is treated as online until the first check finishes.
     */
    public boolean networkOnline = true;
    public long lastCheckTime = 0;
    /**
     * Null until the first state change; the report then sends an empty string in its place.
     */
    public BizState bizState  = null;
    public String bizMessage = "";

    /**
     * Checks connectivity on a worker thread, at most once per configured interval, and reports when offline.
     */
    public void checkNetworkAndReport(final Context context) {
        final com.didi.flp.utils.ApolloProxy.NetConfig netConfig = com.didi.flp.utils.ApolloProxy.getInstance().getNetConfig();
        if (!netConfig.enabled || Config.isConfigDisabled()) {
            return;
        }
        final long now = System.currentTimeMillis();
        // Zero means no check has finished yet, so the first call always dispatches; with
        // minIntervalMs 60000 and a last check at 100000, a call at 130000 returns early and one
        // at 170000 proceeds.
        if (lastCheckTime != 0) {
            if (now - lastCheckTime < netConfig.minIntervalMs) {
                return;
            }
        }
        DefaultThreadDispatcherKt.defaultDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                // The check uses the cached application context, while the passed context is used
                // only for the report.
                networkOnline = isNetworkAvailable(DAppContextCache.instance.getContext());
                com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper.logger.d("sIsNetworkOnline:" + networkOnline);
                // The timestamp is written only once the task runs, so calls made before that are
                // not throttled by this check.
                lastCheckTime = now;
                if (!networkOnline) {
                    OmegaUtils.report(false, bizMessage, bizState==null?"":bizState.name(), context);
                }
            }
        });
    }

    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        if (isNetworkCapable(context)) {
            return true;
        }
        return isReachableOverHttp();
    }

    @WorkerThread
    public boolean isReachableOverHttp() {
        // A fresh client on each call with a 10 s connect timeout; this blocks, hence
        // worker-thread only.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("https://connectivity-check.example/static/gnss_data/generate_204")
                .build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            response.body().close();
            // OkHttp counts only 2xx responses as successful, so a redirect or error status yields
            // false.
            if (response.isSuccessful()) {
                return true;
            }
        } catch (IOException e) {
            // Any I/O failure, including a timeout, means unreachable.
            return false;
        }
        return false;
    }

    public boolean isNetworkCapable(Context context) {

        // A null manager, active network or capability set each returns false rather than
        // throwing.
        ConnectivityManager cm = (ConnectivityManager) HookUtil.getSystemService2(context,"connectivity");
        if (cm == null) {
            return false;
        } else {
            Network network = cm.getActiveNetwork();
            if (network == null) {
                return false;
            } else {
                NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
                if (capabilities == null) {
                    return false;
                } else {
                    if (!capabilities .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        return false;
                    }
                    // Both INTERNET and VALIDATED must be present; a network claiming internet
                    // access that the system has not validated counts as not capable here.
                    if (!capabilities .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                        return false;
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, with no
     * explicit locking.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void registerBizListener() {
        // Registration is skipped while the net config is disabled, so the biz fields then keep
        // their defaults.
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetConfig().enabled) {
            return;
        }
        BizManager.getInstance().register(this);
    }

    public void unregisterBizListener() {
        if (!com.didi.flp.utils.ApolloProxy.getInstance().getNetConfig().enabled) {
            return;
        }
        BizManager.getInstance().unregister(this);
    }

    @Override
    public void onBizStateChanged(BizState newState, String oldMessage, String message) {
        bizState = newState;
        bizMessage = message;

    }
}
