package com.didi.thirdpartylogin.base.model;

/**
 * 第三方登录返回结果
 */
public class ThirdPartyLoginResp {
}
