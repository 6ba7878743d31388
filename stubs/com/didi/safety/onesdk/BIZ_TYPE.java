// Stand-in for the safety one-SDK's business type.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    DEFAULT
}
