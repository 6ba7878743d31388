/*
 * RecyclerView adapter that shows each item as text: card content for a HomeCard, toString for
 * anything else. submitList hands the new list to a RefreshTask on the io scheduler. The list
 * changes only through updateList, and change notifications go through the callback that
 * UpdateCallbackFactory builds.
 */
package com.peltelin.driver.home.component.mainview

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.utils.Schedulers
import com.peltelin.driver.home.HomeRepository.HomeCard

/**
 * 首页列表：新数据在后台线程比较差异，再在主线程分批通知
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.ItemHolder>() {

    internal var mList: List<Any> = emptyList()
        private set

    /**
     * Lazy, so the callback is built once, on first use.
     */
    private val mUpdateCallback: ListUpdateCallback by lazy { UpdateCallbackFactory(this).invoke() }

    class ItemHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    internal class DiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            key(oldList[oldItemPosition]) == key(newList[newItemPosition])

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]

        /**
         * For example, HomeCard(8, "12") has the key 8; other items are their own key.
         */
        private fun key(item: Any): Any = (item as? HomeCard)?.flag ?: item
    }

    /**
     * Diffs on a worker thread; the list and the notifications change on the UI thread.
     */
    fun submitList(list: List<Any>) {
        val task = RefreshTask(this, list)
        Schedulers.io.execute { task() }
    }

    internal fun updateList(list: List<Any>) {
        mList = list
    }

    internal fun getMUpdateCallback(): ListUpdateCallback = mUpdateCallback

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = mList[position]
        holder.textView.text = (item as? HomeCard)?.content ?: item.toString()
    }
}
