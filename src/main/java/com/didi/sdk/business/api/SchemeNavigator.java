package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 按 scheme/url 打开页面：交给系统中能处理该 Uri 的 Activity
 */
public class SchemeNavigator {

    private static final SchemeNavigator INSTANCE = new SchemeNavigator();

    public static SchemeNavigator getInstance() {
        return INSTANCE;
    }

    public static SchemeNavigator instance() {
        return INSTANCE;
    }

    /**
     * Opens the url with the activity that handles it; false when it is empty or nothing handles
     * it.
     */
    public boolean open(Context context, @Nullable String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            BusinessLogger.getInstance().w("SchemeNavigator: no page for " + url);
            return false;
        }
    }

    public boolean openScheme(Context context, @Nullable String url) {
        return open(context, url);
    }

    public boolean navigate(Context context, @Nullable String url) {
        return open(context, url);
    }

    /**
     * The page a fragment shows when its activity was opened by a scheme: the Uri's host and
     * path, as in "host/path"; null otherwise.
     */
    @Nullable
    public String getPageName(@Nullable Fragment fragment) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        Uri uri = activity == null ? null : activity.getIntent().getData();
        if (uri == null || uri.getHost() == null) {
            return null;
        }
        String path = uri.getPath();
        return TextUtils.isEmpty(path) || "/".equals(path) ? uri.getHost() : uri.getHost() + path;
    }
}
