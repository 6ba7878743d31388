/*
 * Returns a new default-constructed RecordFlags on each call, and no instance is shared between
 * calls.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

private object recordFlagsFactory : () -> RecordFlags {
    override fun invoke(): RecordFlags {
        return RecordFlags()
    }
}
