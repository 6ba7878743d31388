/*
 * Contract for a guide screen: its business object, its title, hiding, and lifecycle calls.
 */
package safety.onesdk.guide;

import com.didi.safety.onesdk.business.GuideBusiness;

public interface GuideLifecycle {
    GuideBusiness getGuideBusiness();
    void hideGuide();
    String getGuideTitle();
    void onResume();
    void onPause();
    void onDestroy();
}
