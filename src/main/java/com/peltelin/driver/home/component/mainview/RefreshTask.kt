/*
 * Refreshes HomeListAdapter by comparing its current mList with a new list through DiffUtil, then
 * posting a DispatchUpdatesTask that carries this task and the result. invoke only forwards to
 * refreshList, so the task can be handed to anything that takes a Function0.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.tools.utils.ThreadUtils

internal class RefreshTask : Function0<Unit> {

    internal final val adapter: HomeListAdapter

    @JvmField
    internal final val list: List<Any>

    public constructor(adapter: HomeListAdapter, list: List<Any>) {
        this.adapter = adapter
        this.list = list
    }

    public override fun invoke() {
        refreshList()
        return
    }

    public fun refreshList() {
        // Passing true turns on move detection, so reordered items are reported as moves rather
        // than as removals plus insertions.
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            HomeListAdapter.DiffCallback(
                oldList = this.adapter.mList,
                newList = this.list
            ), true
        )
        // The diff is computed here; the adapter is updated on the UI thread
        ThreadUtils.runOnUiThread(DispatchUpdatesTask(refresh = this, diffResult = result))
        return
    }
}
