/*
 * Returns two constant hex colour strings through one shared instance; every call gives the same
 * values.
 */
package com.didi.sdk.business.api;

/**
 * 听单设置：选中态的渐变色
 */
public class ModeSettingsApi {

    public static final ModeSettingsApi instance = new ModeSettingsApi();

    public String gradientStartColor() {
        return "#FF8A3D";
    }

    public String gradientEndColor() {
        return "#FF5B2E";
    }
}
