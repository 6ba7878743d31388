package com.didi.thirdpartylogin.base;

import java.util.Map;

/**
 * 第三方登录
 */
public interface ThirdPartyLoginTrackListener {

  /**
   * 第三方登录
   *
   * @param origin
   * @param platForm
   */
  void onReport(String origin, AbsThirdPartyLoginBase platForm);

  /**
   * @param platform platform
   * @param event    事件id
   * @param scene    场景
   * @param params   事件参数
   */
  void onEvent(AbsThirdPartyLoginBase platform, String event, String scene, Map<String, Object> params);

  /**
   * @param platform 平台
   * @param stat     统计id
   * @param params   统计参数
   */
  void onStat(AbsThirdPartyLoginBase platform, String stat, Map<String, Object> params);

}
