// Stand-in for the QR-scan SDK's checked exception of a camera call.
package com.didi.sdk.foundation.qrscan.camera3.cameracontroller;

public class CameraControllerException extends Exception {
}
