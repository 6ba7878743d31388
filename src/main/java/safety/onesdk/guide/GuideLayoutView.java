/*
 * Contract for a guide view: supplies its layout resource, takes colors from a GuideResponseResult
 * and handles configuration changes.
 */
package safety.onesdk.guide;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideLayoutView {
    @LayoutRes
    int getLayout();
    void setViewColor(GuideResponseResult.ViewColor viewColor);
    void onConfigurationChanged(Configuration config);
}
