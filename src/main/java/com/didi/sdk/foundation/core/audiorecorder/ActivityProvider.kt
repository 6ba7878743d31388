/*
 * Supplies the configured FragmentActivity on demand, re-reading outer.serviceConfig on each call
 * and returning null while no config is set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity

internal class ActivityProvider(
    private val outer: AudioRecordServiceProviderImpl
) : () -> FragmentActivity? {
    override fun invoke(): FragmentActivity? {
        return outer.serviceConfig?.activity
    }
}
