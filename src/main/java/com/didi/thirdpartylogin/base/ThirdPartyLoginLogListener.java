package com.didi.thirdpartylogin.base;

/**
 * [日志监听]
 */
public interface ThirdPartyLoginLogListener {

  /**
   * on log
   *
   * @param msg message
   */
  void onLog(String msg);
}
