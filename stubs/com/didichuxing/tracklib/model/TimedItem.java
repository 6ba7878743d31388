// Stand-in for the safety-tracker SDK's TimedItem: a record stamped with its time in milliseconds.
package com.didichuxing.tracklib.model;

public interface TimedItem {
    long getTimeStamp();
}
