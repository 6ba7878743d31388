package com.didi.thirdpartylogin.base;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

/**
 * 平台监控监听
 */
public interface ThirdPartyLoginListener {

  /**
   * 返回成功
   *
   * @param response response
   */
  void onSuccess(ThirdPartyLoginResp response);


  /**
   * 返回成功值
   *
   * @param value    value
   * @param openId   openId
   */
  void onTokenReceived(String value,String openId);

  /**
   * 登录失败
   */
  void onFailure(Exception ex);

}
