/*
 * Holds the process-wide network setup and routes requests through it. init stores the
 * NetInitCallBack, sets the log level and builds the primary NetRequestClient. When a new-request
 * config exists, it also builds a NetNewRequestClient and registers an RpcConfigProvider, then
 * installs the log interceptor. Until init runs, doRequest and cancelRequest only log and return.
 * Each request turns a NetParam into a key of url plus suffix and passes it, with handles from
 * CommonReqHandle and a wrapped callback, to one of the two clients.
 */
package com.didi.sdk.foundation.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import rpcconfig.RpcConfigProvider;
import rpcconfig.RpcRegistry;

import com.didi.sdk.foundation.net.biz.BackgroundNetInterceptor;
import com.didi.sdk.foundation.net.biz.CommonReqHandle;
import com.didi.sdk.foundation.net.biz.CommonRequestCallback;
import com.didi.sdk.foundation.net.biz.NetKVStorage;
import com.didi.sdk.foundation.net.biz.NetRequestObserver;
import com.didi.sdk.foundation.net.core.NetInitCallBack;
import com.didi.sdk.foundation.net.core.NetNewRequestClient;
import com.didi.sdk.foundation.net.core.NetRequestClient;
import com.didi.sdk.foundation.net.core.initconfig.INetIDCConfig;
import com.didi.sdk.foundation.net.core.initconfig.INetNewRequestConfig;

import dns.DnsInput;

import java.util.ArrayList;
import java.util.List;

import rpcsupport.TaskIdProvider;
import rpcsupport.UrlFilter;

import okhttp3.HttpUrl;

import netlog.LogConfig;

/**
 * 网络请求管理器
 */
public final class NetRequestManager {

    /**
     * 网络请求管理器的实例
     */
    public static final NetRequestManager INSTANCE = new NetRequestManager();
    /**
     * 请求的客户端
     */
    public NetRequestClient requestClient = null;

    //新的请求客户端
    public NetNewRequestClient newRequestClient = null;

    /**
     * 网络请求初始化回调
     */
    private NetInitCallBack initCallBack;

    /**
     *简单key value形式的kv 持久化存储
     */
    public final NetKVStorage kvStorage = new NetKVStorage();

    /**
     * Created and registered on the first initNewClient call that has a new-request config; later
     * calls reuse it and do not register again.
     */
    public RpcConfigProvider rpcConfigProvider;

    /**
     * 获取网络请求管理器实例
     */
    public static NetRequestManager getInstance() {
        return INSTANCE;
    }

    /**
     * 后台网络拦截开关
     */
    public void enableBackgroundInterception() {
        BackgroundNetInterceptor.INSTANCE.setEnabled(true);
    }

    public void disableBackgroundInterception() {
        BackgroundNetInterceptor.INSTANCE.setEnabled(false);
    }

    /**
     * 判断是否初始化完成,否则不能发出请求
     */
    public boolean isReady() {
        // Ready only when init has stored a callback and that callback supplies a non-null client
        // config.
        NetInitCallBack initCallBack = NetRequestManager.getInstance().getInitCallBack();
        if (initCallBack == null) {
            return false;
        }
        return NetRequestManager.getInstance().getInitCallBack().getClientConfig() != null;
    }

    public boolean isIdcEnabled() {
        if (NetRequestManager.getInstance().getInitCallBack() == null) {
            return false;
        }
        // False when init has not run or no IDC config is supplied; otherwise the config's own
        // isEnabled decides.
        INetIDCConfig idcConfig = NetRequestManager.getInstance().getInitCallBack().getIdcConfig();
        if (idcConfig == null) {
            return false;
        }
        return idcConfig.isEnabled();
    }

    /**
     * {@link NetInitCallBack}
     */
    @Nullable
    public NetInitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * 初始化
     */
    public synchronized void init(@NonNull NetInitCallBack initCallBack) {

        // Synchronized on the singleton, so concurrent calls run one at a time; each call replaces
        // the callback and builds new clients. The log level becomes 3 when the callback is
        // debuggable, otherwise 8.
        this.initCallBack = initCallBack;

        // 设置网络请求日志级别
        LogConfig.setLevel(this.initCallBack.isDebuggable() ? 3 : 8);

        // The primary client is always created here, whereas the new client below may stay null.
        requestClient = new NetRequestClient(this.initCallBack.getAppContext());

        //初始化新的Client
        initNewClient(initCallBack);

        NetRequestLogInterceptor.install();
    }

    /**
     * 初始化新的请求客户端
     */
    public final void initNewClient(NetInitCallBack initCallBack) {
        // Without a new-request config the new client is cleared, so requestWithNewClient logs and
        // returns null instead of sending.
        if (initCallBack.getNewRequestConfig() == null) {
            //未配置新的Client 无法请求
            newRequestClient = null;
            return;
        }
        // The null check keeps RpcRegistry from receiving a second provider when init runs again.
        if (rpcConfigProvider == null) {
            rpcConfigProvider = createRpcConfigProvider();
            RpcRegistry.register(rpcConfigProvider);
        }
        newRequestClient = new NetNewRequestClient(initCallBack.getAppContext());
    }

    public final RpcConfigProvider createRpcConfigProvider() {
        // Each method reads the initCallBack field when called rather than capturing values, so
        // the registered provider reflects whichever callback the latest init stored.
        return new RpcConfigProvider() {
            @Override
            public TaskIdProvider getTaskIdProvider() {
                return new TaskIdProvider() {
                    @Override
                    public int getId() {
                        return initCallBack.getNewRequestConfig().getBusinessId();
                    }
                };
            }

            @Override
            public DnsInput getDnsInput() {
                return new DnsInput() {
                    @NonNull
                    @Override
                    public List<String> getBlackHosts() {
                        INetNewRequestConfig newRequestConfig = initCallBack.getNewRequestConfig();
                        if (newRequestConfig == null) {
                            return new ArrayList<>();
                        }
                        // A null host list becomes a new empty list, matching the NonNull
                        // contract; getPreHosts below does the same with the white hosts.
                        return newRequestConfig.getBlackHosts() == null ? new ArrayList<String>() : newRequestConfig.getBlackHosts();
                    }

                    @NonNull
                    @Override
                    public List<String> getPreHosts() {
                        INetNewRequestConfig newRequestConfig = initCallBack.getNewRequestConfig();
                        if (newRequestConfig == null) {
                            return new ArrayList<>();
                        }
                        return newRequestConfig.getWhiteHosts() == null ? new ArrayList<String>() : newRequestConfig.getWhiteHosts();
                    }

                    @Override
                    public boolean isAllowed() {
                        // Without a new-request config, DNS use is reported as not allowed, and
                        // uid and url fall back to empty strings.
                        if (initCallBack.getNewRequestConfig() == null) {
                            return false;
                        }
                        return initCallBack.getNewRequestConfig().isAllowed();
                    }

                    @Override
                    public String getUid() {
                        if (initCallBack.getNewRequestConfig() == null) {
                            return "";
                        }
                        return initCallBack.getNewRequestConfig().getUid();
                    }

                    @Override
                    public String getUrl() {
                        if (initCallBack.getNewRequestConfig() == null) {
                            return "";
                        }
                        return initCallBack.getNewRequestConfig().getUrl();
                    }
                };
            }

            @Override
            public UrlFilter getUrlFilter() {
                return new UrlFilter() {
                    @Override
                    public boolean accept(HttpUrl url) {
                        // A null url is rejected; otherwise isUrlAllowed decides on the full URL
                        // string.
                        if (url != null) {
                            return initCallBack.getNewRequestConfig().isUrlAllowed(url.url().toString());
                        }
                        return false;
                    }
                };
            }

            @Override
            public Context getContext() {
                return initCallBack.getAppContext();
            }
        };
    }

    /**
     * 转换为https协议地址
     */
    public static String toHttpsUrl(String httpUrl) {
        String httpsUrl;
        if (TextUtils.isEmpty(httpUrl)) {
            httpsUrl = "";
        } else {
            int index = httpUrl.indexOf("://");
            if (index >= 0) {
                httpsUrl = String.format("%s://%s", "https", httpUrl.substring(index + 3));
            } else {
                httpsUrl = String.format("%s://%s", "https", httpUrl);
            }
        }
        return httpsUrl;
    }

    /**
     * 网络请求，等同于不带Lifecycle的doRequest
     *
     * @param netParam 请求的参数
     * @param callback 请求的回调
     * @param <T>      请求回调数据的类型
     * @return 请求的Handler
     */
    public <T> Object sendRequest(NetParam netParam, NetRequestCallback<T> callback) {
        return doRequest(null, netParam, callback);
    }

    /**
     * 网络请求
     *
     * @param netParam 请求的参数
     * @param callback 请求的回调
     * @param <T>      请求回调数据的类型
     * @return 请求的Handler
     */
    public <T> Object doRequest(@Nullable Lifecycle lifecycle, NetParam netParam, NetRequestCallback<T> callback) {
        // Returns null when init has not run or when the param is null or has an empty url, so
        // callers must handle a null handle.
        if (requestClient == null) {
            NetSpiDepsApi.logDebug("Client not init！！！");
            return null;
        }
        if (netParam == null || netParam.isUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (netParam != null ? netParam.getUrlSuffix() : ""));
            return null;
        }
        NetRequestObserver observer = null;
        // With a lifecycle, an observer bound to this NetParam is attached before the request
        // starts; without one, a null observer is passed to the callback wrapper.
        if (lifecycle != null) {
            observer = new NetRequestObserver(lifecycle, netParam);
            lifecycle.addObserver(observer);
        }


        // The key is used as the client's request key, feeds CommonReqHandle.fromUrl and goes to
        // CommonReqHandle.create alongside the param.
        final String requestKey = buildRequestKey(netParam);
        // Storing the handle on netParam makes getRequestHandle, its RequestTagProvider method,
        // return it; reusing the same NetParam for another request overwrites it.
        netParam.requestHandle = requestClient.request(
                netParam.getRequestType(),
                requestKey,
                CommonReqHandle.fromUrl(requestKey),
                CommonReqHandle.create(netParam, requestKey),
                CommonRequestCallback.wrap(callback, netParam.getThreadType(),
                        netParam.getTag(), observer));

        return netParam.requestHandle;
    }

    /**
     * 使用新的Client请求网络
     * @param netParam  请求的参数
     * @param callback  请求的回调
     * @param <T>       请求回调数据的类型
     * @return 请求的Handler
     */
    public <T> Object requestWithNewClient(NetParam netParam, NetRequestCallback<T> callback) {
        if (newRequestClient == null) {
            NetSpiDepsApi.logDebug("Unsupported New Client！！！");
            return null;
        }
        if (netParam == null || netParam.isUrlEmpty()) {
            NetSpiDepsApi.logDebug("Illegal request NetParam was found: " + (netParam != null ? netParam.getUrlSuffix() : ""));
            return null;
        }
        final String requestKey = buildRequestKey(netParam);
        // Unlike doRequest, this involves no lifecycle observer or tag, and the returned handle is
        // not stored on netParam.
        return newRequestClient.request(
                netParam.getRequestType(),
                requestKey,
                CommonReqHandle.fromUrl(requestKey),
                CommonReqHandle.create(netParam, requestKey),
                CommonRequestCallback.wrapForNewClient(callback, netParam.getThreadType()));
    }

    /**
     * 取消网络请求
     *
     * @param requestHandle 请求的Handle
     */
    public void cancelRequest(Object requestHandle) {
        if (requestClient == null) {
            NetSpiDepsApi.logDebug("Client not init！！！");
            return;
        }
        // Cancellation goes only to the primary client; before init this logs and returns.
        requestClient.cancel(requestHandle);
    }

    public final String buildRequestKey(@NonNull NetParam netParam) {
        return netParam.getUrl() + (TextUtils.isEmpty(netParam.getUrlSuffix()) ? "" : netParam.getUrlSuffix());
    }


    public NetKVStorage getKvStorage() {
        return kvStorage;
    }
}
