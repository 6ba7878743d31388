/*
 * Holds the upgrade SDK's global settings as mutable public statics with no locking. Some are
 * plain values such as channel, appId and maxRetries. Others are provider interfaces that callers
 * implement, so the token, location, language, city, phone, uid, business data and notification
 * text are read on demand.
 */
package com.didichuxing.upgrade.sdk;

import helper.FileHelper;

import androidx.annotation.NonNull;

import java.util.Map;

public class UpgradeConfig {

    public static String channel = "";
    public static boolean enabled = false;

    /**
     * Stays null until a caller assigns a map.
     */
    public static Map<String, String> extraParams;

    public interface IGetBusinessName {
        String getBusinessName();
    }

    public interface IGetBusinessId {
        int getBusinessId();
    }

    /**
     * This and every other provider field stays null unless assigned, so code reading them has to
     * handle an unset provider.
     */
    public static IGetBusinessId businessIdProvider;

    public interface IGetDidiToken {
        String getDidiToken();
    }

    public static IGetDidiToken didiTokenProvider;

    public interface IGetLatitude {
        String getLatitude();
    }

    public static IGetLatitude latitudeProvider;

    public interface IGetLongitude {
        String getLongitude();
    }

    public static IGetLongitude longitudeProvider;

    public interface IGetLanguage {
        String getLanguage();
    }

    public static IGetLanguage languageProvider;

    public interface IGetCityId {
        String getCityId();
    }

    public static IGetCityId cityIdProvider;

    public interface IGetPhone { String getPhone(); }
    public static IGetPhone phoneProvider;

    public interface IGetUid { String getDidiPassengerUid(); }
    public static IGetUid uidProvider;

    public static IGetBusinessName businessName;

    public static int maxRetries = 2;

    /**
     * The field is a double set from a float literal, so it starts at 0.0.
     */
    public static double ratio = 0.0f;

    public static String appId = "";

    /**
     * Stays null until assigned.
     */
    public static FileHelper fileHelper;

    /**
     * Supplies the title, message, button text and icon resource id, each fetched when it is
     * needed.
     */
    public interface IGetNotifyParams {
        @NonNull
        String getTitle();
        @NonNull
        String getMessage();
        @NonNull
        String getButtonText();
        @NonNull
        int getIconId();
    }

    public static IGetNotifyParams notifyParamsProvider;
}
