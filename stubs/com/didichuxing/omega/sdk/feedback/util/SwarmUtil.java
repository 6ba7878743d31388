// Stand-in for the analytics SDK's feedback helper: hands out the running Application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.Application;

import com.peltelin.driver.app.HHDriverApplication;

public class SwarmUtil {

    public static Application getApplication() {
        return HHDriverApplication.getInstance();
    }
}
