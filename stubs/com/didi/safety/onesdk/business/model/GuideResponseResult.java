// Stand-in for the safety one-SDK's guide response (types only).
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {

    public static class ViewColor {
    }

    public static class Card {
    }
}
