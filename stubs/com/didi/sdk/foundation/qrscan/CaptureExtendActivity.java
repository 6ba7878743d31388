// Stand-in for the QR-scan screen of the scan SDK: an Activity whose scan controller can be paused.
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

public class CaptureExtendActivity extends Activity {

    private final ScanController scanController = new ScanController();

    public ScanController getScanController() {
        return scanController;
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanController.paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanController.paused = false;
    }

    public static class ScanController {
        boolean paused = true;

        public boolean isPaused() {
            return paused;
        }
    }
}
