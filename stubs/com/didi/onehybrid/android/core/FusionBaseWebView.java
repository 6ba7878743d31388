// Stand-in for the hybrid web engine's base web view: the system WebView, passed around as a WebView2.
package com.didi.onehybrid.android.core;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import webview.WebView2;

public class FusionBaseWebView extends WebView implements WebView2 {

    public FusionBaseWebView(Context context) {
        super(context);
    }

    @Override
    public Context getActivity() {
        return getContext();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Object getExtraData(String key) {
        // the plain engine keeps no extra data
        return null;
    }

    @Override
    public BridgeInvoker getBridgeInvoker() {
        return script -> evaluateJavascript(script, null);
    }
}
