/*
 * A lazily created shared manager owning one hub of address-change listeners. getInstance is
 * synchronized, so concurrent first calls still build one instance, and it does not read its
 * context argument.
 */
package poichange;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内唯一的地址变化中心：选址页改动家或公司地址后通知各监听者
 */
public class PoiChangeManager {

    private static PoiChangeManager sInstance;

    private final PoiChangeHub hub = new PoiChangeHub();

    public static synchronized PoiChangeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PoiChangeManager();
        }
        return sInstance;
    }

    public PoiChangeHub poiChangeHub() {
        return hub;
    }

    public static class PoiChangeHub {
        private final List<PoiChangeListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(PoiChangeListener listener) {
            // Null and already-registered listeners are skipped, so each appears once; the
            // copy-on-write list tolerates changes during iteration.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(PoiChangeListener listener) {
            listeners.remove(listener);
        }
    }
}
