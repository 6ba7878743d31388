/*
 * Tracks the app's live activities once it is registered as activity lifecycle callbacks on the
 * Application. Creation appends an activity to a list and destruction removes it, so the list
 * holds the live activities in creation order. Resume records the resumed activity, and pause
 * clears it. The getters read this state. They and every callback that changes it are synchronized
 * on the singleton, so a read never sees a list halfway through a change.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内 Activity 栈：Application 注册生命周期回调后，记录存活的 Activity 与当前在前台的那个
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static final ActivityStack instance = new ActivityStack();

    /**
     * Oldest first: index 0 is the root, and the last index is the newest activity still alive.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Null between a pause and the next resume, and after the resumed activity is destroyed.
     */
    private Activity resumed;

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * The resumed activity; while none is resumed, the last one created that still lives.
     */
    @Nullable
    public synchronized Activity getTopActivity() {
        if (resumed != null) {
            return resumed;
        }
        // Falls back to the newest live activity, for example after one page has paused and before
        // the next has resumed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Nullable
    public Activity topActivity() {
        return getTopActivity();
    }

    /** The first activity still alive, the root of the app's stack. */
    @Nullable
    public synchronized Activity getRootActivity() {
        return activities.isEmpty() ? null : activities.get(0);
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing first keeps one entry per activity and moves a re-created one to the end, where
        // it counts as the top.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        resumed = activity;
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        // Clears only when the paused activity is the one recorded, so another activity already
        // recorded as resumed is kept.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        // Same guard as in pause, for an activity destroyed while it is still recorded as resumed.
        if (resumed == activity) {
            resumed = null;
        }
    }
}
