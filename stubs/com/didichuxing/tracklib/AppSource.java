// Stand-in for the safety-tracker SDK's AppSource: which app hosts the tracker.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_HITCHHIKING
}
