/*
 * Reports whether the data-center (IDC) setting is switched on.
 */
package com.didi.sdk.foundation.net.core.initconfig;

/**
 * 机房（IDC）配置
 */
public interface INetIDCConfig {

    boolean isEnabled();
}
