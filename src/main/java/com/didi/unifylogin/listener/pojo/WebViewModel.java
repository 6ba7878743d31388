/*
 * Bundles an Activity, a title and a url, holding the Activity only through a WeakReference so
 * this object does not stop the Activity from being collected.
 */
package com.didi.unifylogin.listener.pojo;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class WebViewModel {
    public WeakReference<Activity> activityRef;
    public String title;
    public String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActivity(Activity activity) {
        // Each call wraps the Activity in a new reference, replacing any earlier one.
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Requires setActivity first, since activityRef is null until then and the call would throw
     * NullPointerException. Afterwards it returns null once the Activity has been collected.
     */
    public Activity getActivity() {
        return activityRef.get();
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
