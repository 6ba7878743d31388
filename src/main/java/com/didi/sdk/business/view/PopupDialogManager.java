package com.didi.sdk.business.view;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 弹窗管理：弹窗经由此处显示在页面的 FragmentManager 上
 */
public class PopupDialogManager {

    private static final PopupDialogManager INSTANCE = new PopupDialogManager();

    public static PopupDialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is shown without a fragment manager or once its state is saved.
     */
    public boolean show(FragmentManager manager, DialogFragment dialog, int priority) {
        if (manager == null || manager.isStateSaved()) {
            return false;
        }
        dialog.show(manager, dialog.getClass().getSimpleName() + "#" + priority);
        return true;
    }
}
