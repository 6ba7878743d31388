/*
 * Sizes a dialog content view to one of two dimension resources, chosen by an integer kind.
 */
package n60;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.didi.pay.R;

public class DialogHeightUtils {
    /**
     * Precondition: the view already has layout params of type LinearLayout.LayoutParams.
     * Otherwise the cast throws ClassCastException, or the height write hits null.
     */
    public static void setDialogHeight(@NonNull View contentView, int dialogKind) {
        int height = getDialogHeight(contentView.getContext(), dialogKind);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        params.height = height;
        contentView.setLayoutParams(params);
    }

    /**
     * Kind 2 selects the sign height, and every other value falls back to the normal height.
     */
    public static int getDialogHeight(@NonNull Context context, int kind) {
        int height;
        if (kind == 2) {
            height = context.getResources().getDimensionPixelSize(R.dimen.didipay_dialog_height_sign);
        } else {
            height = context.getResources().getDimensionPixelSize(R.dimen.didipay_dialog_height_normal);
        }
        return height;
    }
}
