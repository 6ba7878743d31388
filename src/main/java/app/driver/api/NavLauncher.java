/*
 * One method taking a Context, a latitude, a longitude and a feature-flags string.
 */
package app.driver.api;

import android.content.Context;

@annotations.ApiSurface
public interface NavLauncher {
    void launchNavi(Context ctx, double lat, double lng, String featureFlags);
}
