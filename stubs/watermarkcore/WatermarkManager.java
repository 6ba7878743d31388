// Stand-in for the watermark SDK's core: lays a text overlay (user id, phone, city) over each resumed activity,
// while the remote toggle that the app names by apolloKey() is on.
package watermarkcore;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didichuxing.apollo.sdk.Apollo;

import watermarkconfig.WatermarkGlobalConfig;
import watermarkconfig.WatermarkParams;

public class WatermarkManager {

    public static final String OVERLAY_TAG = "watermark_overlay";

    private static WatermarkParams params;
    private static Activity current;
    private static boolean shown = true;

    public static void init(WatermarkGlobalConfig config) {
        params = config.params;
        params.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
                refresh();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (current == activity) {
                    current = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void showWatermark(boolean show) {
        shown = show;
        refresh();
    }

    public static void refresh() {
        if (params == null || current == null) {
            return;
        }
        ViewGroup content = current.findViewById(android.R.id.content);
        TextView overlay = content.findViewWithTag(OVERLAY_TAG);
        if (!shown || !Apollo.getToggle(params.apolloKey()).allow()) {
            if (overlay != null) {
                content.removeView(overlay);
            }
            return;
        }
        if (overlay == null) {
            overlay = new TextView(current);
            overlay.setTag(OVERLAY_TAG);
            overlay.setTextColor(Color.argb(40, 0, 0, 0));
            overlay.setGravity(Gravity.CENTER);
            content.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setText(text(params.userId()) + " " + text(params.phoneNumber()) + " " + text(params.cityId()));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
