/*
 * Process-wide holder for one ActivityListener, reached through a lazily created singleton.
 */
package app.immersive.config;

import android.app.Activity;

public class ConfigManager{

  public static ConfigManager instance;
  public ActivityListener activityListener;

  /**
   * Synchronized so concurrent first calls share the single instance created on the first call.
   */
  public synchronized static ConfigManager getInstance() {
    if (instance == null) {
      instance = new ConfigManager();
    }
    return instance;
  }

  public interface ActivityListener {

    void onActivity(Activity activity);
  }

  /**
   * Replaces any previously stored listener; passing null clears it.
   */
  public void setActivityListener(ActivityListener activityListener) {
      this.activityListener = activityListener;
  }

  public ActivityListener getActivityListener() {
    return activityListener;
  }

}
