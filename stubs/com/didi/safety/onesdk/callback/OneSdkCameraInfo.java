// Stand-in for the face/ID check SDK's camera information, handed to detection callbacks.
package com.didi.safety.onesdk.callback;

public class OneSdkCameraInfo {
}
