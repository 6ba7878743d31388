/*
 * Forms the UI-thread half of a list refresh: it gives the adapter its new list, then replays a
 * diff that was computed earlier through the adapter's update callback.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil

internal class DispatchUpdatesTask : Function0<Unit> {

    private final val refresh: RefreshTask

    private final val diffResult: DiffUtil.DiffResult

    public constructor(refresh: RefreshTask, diffResult: DiffUtil.DiffResult) {
        this.refresh = refresh
        this.diffResult = diffResult
    }

    public override fun invoke() {
        dispatchUpdates()
        return
    }

    public fun dispatchUpdates() {
        // updateList runs first so that the adapter already holds the new list when the diff's
        // change notifications arrive.
        this.refresh.adapter.updateList(this.refresh.list)
        this.diffResult.dispatchUpdatesTo(this.refresh.adapter.getMUpdateCallback())
    }
}
