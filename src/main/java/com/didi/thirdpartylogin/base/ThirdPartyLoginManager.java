/*
 * Keeps a process-wide static registry of login platforms, plus one one-key login instance and the
 * log and track listeners. Callers register platforms with addLogin; findLogin, hasEnabledLogin
 * and removeDisabledLogins then filter that list by each entry's isAvailable. log forwards
 * messages to the log listener, while trackInBackground hands events to the track listener's
 * onEvent and then onStat on a worker thread. All state lives in static fields, so every caller in
 * the process shares it.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ThirdPartyLoginManager
 */
public class ThirdPartyLoginManager {

  public static AbsOneKeyLogin oneKeyLogin;

  public static void setOneKeyLogin(AbsOneKeyLogin oneKeyLogin) {
    ThirdPartyLoginManager.oneKeyLogin = oneKeyLogin;
  }

  public static List<AbsThirdPartyLoginBase> getLoginList() {
    return loginList;
  }

  /**
   * Stays null until the first addLogin. getLoginList returns this live list itself, and it may be
   * null.
   */
  public static List<AbsThirdPartyLoginBase> loginList;

  public static ThirdPartyLoginTrackListener trackListener;
  public static ThirdPartyLoginLogListener logListener;

  public static AbsOneKeyLogin getOneKeyLogin() {
    return oneKeyLogin;
  }

  public static ThirdPartyLoginTrackListener getTrackListener() {
    return trackListener;
  }

  /**
   * 清除被禁用的登录项
   */
  public static void removeDisabledLogins() {
    // A null or empty list is left untouched.
    if (loginList == null || loginList.size() <= 0) {
      return;
    }

    // A new list is built instead of removing entries in place, so the loop never changes the list
    // it walks. Lists obtained earlier from getLoginList keep their old entries.
    List<AbsThirdPartyLoginBase> thirdLoginList = new ArrayList<>();
    for (AbsThirdPartyLoginBase base : getLoginList()) {
      if (base.isAvailable()) {
        thirdLoginList.add(base);
      }
    }

    ThirdPartyLoginManager.loginList = thirdLoginList;
  }

  public static AbsThirdPartyLoginBase findLogin(String platform) {
    // Returns the first entry whose platform matches exactly and is available. For example, if two
    // entries share a platform and the first is unavailable, the second is returned.
    if (TextUtils.isEmpty(platform) || loginList == null) {
      return null;
    }

    for (AbsThirdPartyLoginBase login : loginList) {
      if (platform.equals(login.getPlatform()) && login.isAvailable()) {
        return login;
      }
    }

    return null;
  }

  public static void log(String msg) {
    // Messages are dropped without notice when no listener is set or the message is null or empty.
    if (logListener != null && !TextUtils.isEmpty(msg)) {
      logListener.onLog(msg);
    }
  }

  public static void setTrackListener(ThirdPartyLoginTrackListener trackListeners) {
    trackListener = trackListeners;
  }

  public static void addLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
    if (thirdPartyLogin == null) {
      log("addThirdPartyLogin is null ");
      return;
    }

    if (loginList == null) {
      loginList = new ArrayList<>();
    }
    log("addThirdPartyLogin :" + thirdPartyLogin.getPlatform());
    // There is no duplicate check, so adding one instance twice registers it twice. removeLogin
    // then drops only its first occurrence, because List.remove(Object) removes one match.
    loginList.add(thirdPartyLogin);
  }

  public static boolean hasEnabledLogin() {
    if (loginList == null) {
      return false;
    }

    for (AbsThirdPartyLoginBase login : loginList) {
      if (login.isAvailable()) {
        return true;
      }
    }

    return false;
  }

  public static void removeLogin(AbsThirdPartyLoginBase thirdPartyLogin) {
    if (loginList == null) {
      return;
    }
    loginList.remove(thirdPartyLogin);
  }

  /**
   * @param thirdPartyLogin   thirdPartyLogin
   * @param notNullPlatformId notNullPlatformId
   * @see #addLogin(AbsThirdPartyLoginBase)
   * @see #removeLogin(AbsThirdPartyLoginBase)
   */
  @Deprecated
  public static void resetLogin(AbsThirdPartyLoginBase thirdPartyLogin, String notNullPlatformId) {
    // Does nothing; kept only so old callers still compile.
    return;
  }

  public static void setLogListener(ThirdPartyLoginLogListener listener) {
    // A null argument is ignored, so once a log listener is set, this setter cannot clear it.
    if (listener != null) {
      logListener = listener;
    }
  }

  /**
   * reportEvent
   *
   * @param origin   origin
   * @param platForm platForm
   */
  @Deprecated
  public static void reportEvent(String origin, final AbsThirdPartyLoginBase platForm) {
    // Runs synchronously on the caller's thread, unlike trackInBackground.
    if (trackListener != null && platForm != null && !TextUtils.isEmpty(origin)) {
      trackListener.onReport(origin, platForm);
    }
  }

  /**
   * 开启线程埋点
   *
   * @param base   base
   * @param trackId trackId
   * @param scene  scene
   * @param params params
   */
  public static void trackInBackground(final AbsThirdPartyLoginBase base, final String trackId, final String scene,
                                       final Map<String, Object> params) {

    // Only the listener, base and trackId are required; scene and params may be null.
    if (trackListener == null || base == null || TextUtils.isEmpty(trackId)) {
      return;
    }

    // Each call gets its own single-thread executor. shutdown still lets the submitted task run,
    // and the thread ends once it finishes.
    ExecutorService  service = Executors.newSingleThreadExecutor();
    service.execute(new Runnable() {
      @Override
      public void run() {
        // The listener is read again on the worker thread, because the static field can change or
        // be cleared after the check above.
        ThirdPartyLoginTrackListener listener = ThirdPartyLoginManager.getTrackListener();
        if (listener == null) {
          return;
        }
        listener.onEvent(base, trackId, scene,
                params);
        // onStat receives the same id and params but no scene.
        listener.onStat(base, trackId, params);
      }
    });
    service.shutdown();
  }
}
