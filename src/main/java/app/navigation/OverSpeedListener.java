/*
 * Single-callback listener carrying an OverSpeedInfo whose fresh defaults are overRatio 0,
 * speedLimit -1 and type TYPE_NORMAL.
 */
package app.navigation;

public interface OverSpeedListener {

    void setOverSpeedInfo(OverSpeedInfo overSpeedInfo);

    class OverSpeedInfo {
        public static final int STATUS_ALERT = 2;
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_WARNING = 1;
        public float overRatio = 0.0F;

        public int speedLimit = -1;
        public int type = 0;
    }
}
