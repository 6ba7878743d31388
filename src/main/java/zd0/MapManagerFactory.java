/*
 * Checks the context, initializes SystemUtil with it, then asks MapManagerProvider for a manager
 * built on the application context.
 */
package zd0;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class MapManagerFactory {
    public static MapManager getMapManager(Context context) {
        return initMapManager(context, false);
    }

    public static MapManager initMapManager(Context context, boolean bIsForBusiness) {
        if (context == null) {
            // A null context fails before SystemUtil.init is reached.
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        return MapManagerProvider.create(context.getApplicationContext(), bIsForBusiness);
    }
}
