/*
 * String constants for tracking. The longer prefixed values read as event ids to pass as a
 * trackId, and the short lowercase words as parameter keys or values. Because these are
 * compile-time constants, changing a value only reaches code that is recompiled against it.
 */
package com.didi.thirdpartylogin.base;

/**
 * ThirdTrackConstants
 *
 */
public class ThirdTrackConstants {


  //一键登录：取号结果埋点
  public static final String PREFETCH_NUMBER_OK_SW = "pub_one_click_login_prefetch_numberok_sw";
  //一键登录：取号失败埋点
  public static final String PREFETCH_NUMBER_WRG_SW = "pub_one_click_login_prefetch_numberwrg_sw";


  /**
   * These short lowercase strings fit as keys or values for ThirdTrackUtil.addParam.
   */
  public static final String PAGE_VIEW = "pageview";
  public static final String EVENT = "event";
  public static final String PREFETCH_NUMBER = "prefetch_number";
  public static final String TOKEN_FROM = "token_from";
  public static final String CHECK_SW = "pub_pas_one_click_login_check_sw";
  public static final String CHECK_WRG_SW = "pub_pas_one_click_login_checkwrg_sw";
  public static final String TOKEN_OK_SW = "pub_pas_one_click_login_token_ok_sw";
  public static final String TOKEN_WRG_SW = "pub_pas_one_click_login_token_wrg_sw";
  /**
   * 第三方登录：一键登录按钮点击
   */
  public static final String PRENUMBER_EL = "passport_prenumber_el";

  /**
   * 第三方登录：取token 空白返回
   */
  public static final String AKEY_TOKEN_EL = "passport_akey_token_el";

  /**
   * 一键登录：一键登录按钮点击
   */
  public static final String PRENUMBER_BT = "pub_passport_prenumber_bt";

  public static final String SUPPLIER = "supplier";

  public static final String PRE_STATE = "pre_state";

  public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";

  public static final String COST_EVENT = "cost";
  public static final String PRENUMBER_SCENE = "prenumber_scene";

  public static final String ELAPSE = "elapse";
  public static final String COST = "cost";
  public static final String CLICK = "click";
  public static final String ERRNO = "errno";
  public static final String SCENE = "scene";
  public static final String WATER = "woater";

}
