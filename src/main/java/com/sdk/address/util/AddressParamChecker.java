/*
 * Validates an AddressParam before address operations and builds the common request fields. Each
 * validator runs its checks in a fixed order and throws AddressException at the first failure, so
 * the message names only the first missing field. buildCommonParams adds device, channel, time and
 * language entries to a caller's map.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import java.util.HashMap;

public class AddressParamChecker {
    /**
     * Read once when the class initialises and reused by every buildCommonParams call, unless some
     * code reassigns this non-final field.
     */
    public static String CHANNEL_ID = SystemUtil.getChannelId();

    /**
     * Checks run in this order: null param, then empty token, then empty mapType. The token is
     * read through the getUserInfoCallback field, so a null callback throws NullPointerException
     * rather than AddressException.
     */
    public static void validateBaseParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    public static void validateRecParam(AddressParam addressParam){

    }
    
    /**
     * A non-null map passed in is mutated and returned as the same instance. Same-named keys are
     * overwritten. Example: null params and null context yield a new map with exactly channel,
     * datatype=1, time and lang.
     */
    public static HashMap<String, Object> buildCommonParams(Context context,
                                                            HashMap<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (context != null) {
            // appversion and model are added only when a context is given; the application context
            // is used to look them up.
            String versionName = sysinfo.ConfigUtils.getVersionName(context.getApplicationContext());
            params.put("appversion", versionName);
            String model = sysinfo.ConfigUtils.getModel(context.getApplicationContext());
            params.put("model", model);
        }

        params.put("channel", CHANNEL_ID);
        params.put("datatype", 1);
        // The timestamp is taken on each call, so it records when the map was built, not when a
        // request is sent.
        params.put("time", System.currentTimeMillis());
        params.put("lang", locale.LanguageManager.getInstance().getLanguage());
        return params;
    }

    /**
     * Checks only for null; validateParamNotNull performs the same check.
     */
    public static void validateParamPresent(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * Order: null param, then empty token, then empty poiName. mapType is not checked here.
     */
    public static void validateAddressName(AddressParam addressParam,
                                           String poiName) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(poiName)) {
            throw new AddressException("addressName is null");
        }
    }

    /**
     * Unlike the other validators, this one does not check the token. It requires sdkMapType,
     * mapType and targetAddress, in that order.
     */
    public static void validateMapParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (addressParam.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }


    public static void validateParamNotNull(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * The addressType check comes before the address null check. Example: addressType 2 with a
     * null address reports the illegal type, not "Address is null".
     */
    public static void validateAddressSelect(AddressParam addressParam, RpcPoi address) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }

        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }

        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }

        // 只允许家(3)或公司(4)
        int addressType = addressParam.addressType;
        // Only 3 and 4 pass. These are the type values CommonAddressUtils.buildCommonAddresses
        // assigns to the home and company entries.
        if (addressType != 3 && addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }

        if (address == null) {
            throw new AddressException("Address is null");
        }
    }



    /**
     * Keeps characters 32 to 126 and drops control characters and everything above 126. Example:
     * "a\tbé" becomes "ab". Empty input gives "". A null input throws NullPointerException at
     * toCharArray.
     */
    public static String stripNonAscii(String stringToStrip) {
        char[] stringToCharArr = stringToStrip.toCharArray();// string to array
        // The output buffer is sized to the input because at most every character is kept. Only
        // the first outIndex slots are turned into the result.
        char[] strippedArr = new char[stringToCharArr.length];// target array place
        int outIndex = 0;
        for (int i = 0; i < stringToCharArr.length; i++) {
            char c = stringToCharArr[i];
            if (c > 31 && c < 127) { // keep printable ASCII only
                strippedArr[outIndex++] = c;
            }
        }
        return new String(strippedArr, 0, outIndex);
    }
}
