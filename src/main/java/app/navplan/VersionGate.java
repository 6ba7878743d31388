/*
 * Allows a feature only while a manual switch is on and the attach result's velocity was at least
 * 1.38.
 */
package app.navplan;

import app.navigation.NavigationAttachResult;

public final class VersionGate {

    public boolean enabled = true;
    public boolean versionSupported = true;

    public boolean isEnabled() {
        return enabled && versionSupported;
    }

    public void updateVersionSupported(NavigationAttachResult result) {
        versionSupported = result.velocity >= 1.38F;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
