/*
 * String identifiers for the one-key login providers, kept as plain public constants.
 */
package com.didi.thirdpartylogin.base;

/**
 * ThirdPartyConstants
 *
 */
public class ThirdPartyConstants {
  public static final String ONE_KEY_MOB = "oneKeyMob";
  public static final String ONE_KEY_ALI = "oneKeyAli";
  public static final String ONE_KEY_CL = "oneKeyCL";
}
