/*
 * Builds, for one HomeListAdapter, the callback that turns list changes into adapter
 * notifications, with BatchingListUpdateCallback merging back-to-back changes of the same kind
 * over touching ranges.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback

internal class UpdateCallbackFactory : Function0<BatchingListUpdateCallback> {

    private final val adapter: HomeListAdapter

    public constructor(adapter: HomeListAdapter) {
        this.adapter = adapter
    }

    public override fun invoke(): BatchingListUpdateCallback {
        return createUpdateCallback()
    }

    public fun createUpdateCallback(): BatchingListUpdateCallback {
        // DiffResult.dispatchUpdatesTo flushes a BatchingListUpdateCallback itself when it
        // finishes, so no change is left pending.
        return BatchingListUpdateCallback(AdapterListUpdateCallback(this.adapter))
    }
}
