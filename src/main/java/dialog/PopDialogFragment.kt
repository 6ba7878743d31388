package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData

/**
 * 派单弹窗：标题与内容，一个知道了按钮
 */
class PopDialogFragment() : DialogFragment() {

    private var ctx: Context? = null

    /**
     * The pop info is kept in the arguments, so the fragment that the system rebuilds after a
     * rotation or a restore shows the same text, on its new host.
     */
    constructor(ctx: Context, popInfo: DispatchDmcData.PopInfo?) : this() {
        this.ctx = ctx
        arguments = Bundle().apply { putSerializable(KEY_POP_INFO, popInfo) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val popInfo = requireArguments().getSerializable(KEY_POP_INFO) as DispatchDmcData.PopInfo?
        return AlertDialog.Builder(ctx ?: requireContext())
            .setTitle(popInfo?.title())
            .setMessage(popInfo?.content)
            .setPositiveButton(R.string.hh_dispatch_know, null)
            .create()
    }

    companion object {
        private const val KEY_POP_INFO = "pop_info"
    }
}
