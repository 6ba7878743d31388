// Stand-in for the hybrid web engine's white-screen check: whether the page drew one colour only.
package com.didi.onehybrid.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import webview.WebView2;

public class WhiteCheckUtil {

    public enum CheckScene {
        ON_PROGRESS_CHANGED
    }

    /** Draws the page's view and answers true when every pixel has the first pixel's colour. */
    public boolean check(WebView2 webView, CheckScene scene, String url, FusionRuntimeInfo info) {
        View view = webView.getView();
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int first = bitmap.getPixel(0, 0);
        boolean white = true;
        for (int y = 0; y < bitmap.getHeight() && white; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) != first) {
                    white = false;
                    break;
                }
            }
        }
        bitmap.recycle();
        Log.i("WhiteCheckUtil", scene + " " + url + " white=" + white);
        return white;
    }
}
