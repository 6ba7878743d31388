/*
 * Tells which page the app is on and which page it starts with. The current page comes from the
 * ActivityStack singleton. The launcher class is resolved from the package manager's launch
 * intent. getInnerLauncherPageClz prefers the live root of the stack and uses the launcher only
 * when the stack is empty. Each lookup can give null: no live activity, a top activity that is not
 * a FragmentActivity, or a launcher that cannot be resolved.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * 页面服务：当前页面（来自 ActivityStack）与启动页
 */
public class ActivityService {

    /**
     * The public field and getInstance return the same object.
     */
    public static final ActivityService instance = new ActivityService();

    public static ActivityService getInstance() {
        return instance;
    }

    @Nullable
    public Activity currentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    /** The top activity when it is a FragmentActivity, else null. */
    @Nullable
    public FragmentActivity getTopActivity() {
        Activity top = currentActivity();
        return top instanceof FragmentActivity ? (FragmentActivity) top : null;
    }

    @Nullable
    public FragmentActivity getFragmentActivity() {
        return getTopActivity();
    }

    /** The activity the system launches the app with (the manifest's launcher). */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLauncherPageClz() {
        Context context = BusinessApi.getInstance().getAppContext();
        // Null when the package declares no launcher activity; the component check below handles
        // that case.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = intent == null ? null : intent.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded gives null, like a missing launcher.
            return null;
        }
    }

    /** The root of the app's running stack; the launcher while none runs. */
    public Class<? extends Activity> getInnerLauncherPageClz() {
        Activity root = ActivityStack.getInstance().getRootActivity();
        // While an activity is alive this gives its runtime class, for example the first page
        // opened. It goes to the package manager only when the list is empty.
        return root != null ? root.getClass() : getLauncherPageClz();
    }
}
