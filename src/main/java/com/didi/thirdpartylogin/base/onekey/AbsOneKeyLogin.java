package com.didi.thirdpartylogin.base.onekey;

/**
 * 一键登录平台
 */
public abstract class AbsOneKeyLogin {
}
