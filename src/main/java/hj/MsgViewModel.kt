/*
 * Drives a paged message list: bindParams stores the tab, refresh mode, page number and pager,
 * then asks MsgRequest for that page, and the result returns through onPageResult or
 * onRequestFailed. Accepted responses are cached and applied on a background executor, while
 * failures can fall back to the cached page. updateView either replaces the accumulated msgs list
 * or appends to it, then publishes a copy. All LiveData is set with postValue because this work
 * runs off the main thread. tabType, refreshType and pageNumber are shared with the callbacks, so
 * they describe the most recent bindParams call.
 */
package hj

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.MsgCache
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import ij.ParamsManager
import ij.RequestParams
import zi.MsgCount

class MsgViewModel : ViewModel(), MsgRequest.Listener {

    companion object Constants {
        // 更多
        const val LOAD_MORE_STATE = "SHOW_LOAD_MORE"
        const val NO_MORE_STATE = "SHOW_NO_MORE"
        const val HIDE_MORE_STATE = "HIDE_MORE"

    }

    // 消息数据
    private val mutableHomeMsgList = MutableLiveData<ArrayList<HomeMsg>>()

    val homeMsgList: LiveData<ArrayList<HomeMsg>>
        get() = mutableHomeMsgList


    // 空页面
    private val mutableEmptyShowing = MutableLiveData<Boolean>()

    val emptyShowing: LiveData<Boolean>
        get() = mutableEmptyShowing


    // 消息数
    private val mutableMsgCount = MutableLiveData<MsgCount>()

    val msgCount: LiveData<MsgCount>
        get() = mutableMsgCount

    // 更多消息
    private val mutableMoreType = MutableLiveData<String>()

    val moreType: LiveData<String>
        get() = mutableMoreType


    // 加载中⚠
    private val mutableShowLoading = MutableLiveData<Boolean>()

    val showLoading: LiveData<Boolean>
        get() = mutableShowLoading


    // 下拉刷新
    private val mutableShowRefresh = MutableLiveData<Boolean>()

    val showRefresh: LiveData<Boolean>
        get() = mutableShowRefresh


    private val mutableTabs = MutableLiveData<MutableList<PagerInfo.TabInfo>>()

    val tabs: LiveData<MutableList<PagerInfo.TabInfo>>
        get() = mutableTabs


    private val mutableCurrentType = MutableLiveData<Int>()

    val currentType: LiveData<Int>
        get() = mutableCurrentType


    // 网络请求
    var request: MsgRequest? = null

    init {
        // The listener is registered once, here, so every page result or failure reaches this
        // ViewModel.
        request = MsgRequest().also { it.setListener(this) }
    }

    // 消息类型
    var tabType = 0

    var refreshType = 0

    // 消息页数
    var pageNumber = 0

    // 消息数据
    private val msgs = ArrayList<HomeMsg>()

    // 分页
    private var paramsManager: ParamsManager? = null

    // 网络请求返回
    override fun onPageResult(info: PagerInfo?) {
        mutableCurrentType.postValue(tabType)

        // && binds tighter than ||, so tab -9999 is accepted even when info is null or errno is
        // nonzero; updateView then returns early if data is null.
        if (info?.data != null && info.errno == 0 || tabType == -9999) {
            // Responses with refreshType 1 are never written to the cache, so only non-append
            // responses are stored under the tab key that scheduleRetry reads back.
            Schedulers.background.execute {
                // 将新的数据加入缓存
                if (refreshType != 1) {
                    // 将服务器的应答体通知缓存模块
                    MsgCache.getInstance().putPage(tabType, info)
                }
                mutableShowLoading.postValue(false)
                updateView(info)
            }
        } else {
            scheduleRetry()
        }
    }

    // 重新更新数据
    fun scheduleRetry() {
        Schedulers.background.execute {
            mutableShowLoading.postValue(false)
            // 尝试从缓存中获取
            if (refreshType == 2) {
                val info = MsgCache.getInstance().getPage(tabType)
                // 重新更新数据
                updateView(info)
            } else {
                hideLoadMore()
            }
        }
    }

    // 加载失败
    override fun onRequestFailed() {

        // 网络加载数据失败
        mutableCurrentType.postValue(tabType)
        scheduleRetry()
    }

    // 更新数据
    fun updateView(info: PagerInfo?) {
        // With no data, the list, empty view and footer keep their current state.
        if (info?.data == null) {
            return
        }
        // 标记消息所属的类型
        info.data.mList?.forEach { it.msgTabType = tabType }
        // Tabs are published only when non-empty, so an empty tab list never clears the previous
        // tabs.
        if ((info.data.mTabDatas?.size ?: 0) > 0) {
            mutableTabs.postValue(info.data.mTabDatas)
        }
        // Tab -9999 never paginates: its list is not touched, only the footer and refresh spinner
        // are hidden.
        if (tabType == -9999) {
            hideLoadMore()
        } else {
            when (refreshType) {
                1 -> appendPage(info, pageNumber)
                else -> applyFirstPage(info)
            }
        }
    }

    // 加载首页数据
    fun applyFirstPage(info: PagerInfo?) {
        mutableShowRefresh.postValue(false)
        // The pager is reset to page 1 before the data check, so even an empty refresh restarts
        // paging.
        paramsManager?.setCurrentPage(1)
        if (hasValidData(info)) {
            mutableEmptyShowing.postValue(false)
            msgs.clear()
            msgs.addAll(info!!.data.mList)
            // Example: 10 messages show the load-more footer, while 7 show no-more.
            setLoadMoreState(msgs.size >= 10)
            // Posting a copy means later clear or addAll calls on msgs do not alter a list an
            // observer already holds.
            mutableHomeMsgList.postValue(ArrayList(msgs))
        } else {
            // An empty first page keeps any messages already shown; the empty view appears only
            // when nothing is listed.
            if (msgs.size > 0) {
                hideLoadMore()
            } else {
                mutableEmptyShowing.postValue(true)
            }
        }
    }

    // 隐藏加载更多
    fun hideLoadMore() {
        mutableMoreType.postValue(HIDE_MORE_STATE)
        mutableShowRefresh.postValue(false)
    }

    // 追加数据
    fun appendPage(info: PagerInfo?, currentPage: Int) {
        mutableEmptyShowing.postValue(false)
        if (hasValidData(info)) {
            if (info?.data?.mList != null) {
                msgs.addAll(info.data.mList)
            }
            // The pager advances only when this page had messages, so an empty load-more leaves
            // the page unchanged.
            paramsManager?.setCurrentPage(currentPage)
            val size = info?.data?.mList?.size ?: 0
            // The footer depends on this page's size, not the total: 25 shown plus 4 new gives
            // no-more.
            setLoadMoreState(size >= 10)
            mutableHomeMsgList.postValue(ArrayList(msgs))
        } else {
            mutableMoreType.postValue(NO_MORE_STATE)
        }
    }

    // 设置数目
    fun updateMsgCount(msgCount: MsgCount) {
        mutableMsgCount.postValue(msgCount)
    }

    // 绑定参数
    fun bindParams(paramsManager: ParamsManager, params: RequestParams) {
        this.paramsManager = paramsManager
        tabType = params.tabType
        refreshType = params.refreshType
        pageNumber = params.pageNumber
        // Each call issues a new request, and the state set above is what the callback will read.
        request?.requestPage(tabType, pageNumber)
    }

    // 是否有数据
    fun hasValidData(info: PagerInfo?): Boolean {
        // False for null info, null data, a null list or an empty list.
        return if (info == null || info.data == null || info.data.mList == null) {
            false
        } else info.data.mList.size > 0
    }

    // 设置更多状态
    fun setLoadMoreState(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            mutableMoreType.postValue(LOAD_MORE_STATE)
        } else {
            mutableMoreType.postValue(NO_MORE_STATE)
        }
    }
}
