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
class PopDialogFragment(private val ctx: Context, private val popInfo: DispatchDmcData.PopInfo?) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(ctx)
            .setTitle(popInfo?.title())
            .setMessage(popInfo?.content)
            .setPositiveButton(R.string.hh_dispatch_know, null)
            .create()
    }
}
