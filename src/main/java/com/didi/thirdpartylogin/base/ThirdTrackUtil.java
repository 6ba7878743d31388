/*
 * Collects a track id, an optional scene and a parameter map, then passes them to
 * ThirdPartyLoginManager.trackInBackground. addParam returns the instance, so calls can be chained
 * before send.
 */
package com.didi.thirdpartylogin.base;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ThirdTrackUtil
 */
public class ThirdTrackUtil {
  /**
   * 统计id
   */
  public String trackId;

  /**
   * 场景
   */
  public String scene;

  /**
   * 参数
   */
  public Map<String, Object> params;

  /**
   * 事件统计包装器
   *
   * @param callId callId
   */
  public ThirdTrackUtil(String callId) {
    // Scene stays null with this constructor.
    this.trackId = callId;
    params = new HashMap<>();
  }


  /**
   * 事件统计包装器
   *
   * @param eventId eventId
   * @param scene   scene
   */
  public ThirdTrackUtil(String eventId, String scene) {
    this.trackId = eventId;
    this.scene = scene;
    params = new HashMap<>();
  }

  public ThirdTrackUtil addParam(String key, Object value) {
    // Empty keys and null values are skipped; a repeated key overwrites the earlier value.
    if (params != null && !TextUtils.isEmpty(key) && value != null) {
      params.put(key, value);
    }
    return this;
  }

  public void send(AbsThirdPartyLoginBase base) {
    // The map itself is handed over and read later on the worker thread.
    ThirdPartyLoginManager.trackInBackground(base, trackId, scene, params);
  }
}
