/*
 * Groups the tracker's constants into nested interfaces by topic, plus plain string constants for
 * storage keys, file and directory names, and the SDK version. The interfaces only hold values.
 * Since interface fields are implicitly public static final, each value is read through its
 * interface name, for example RetryLimits.maxRetries.
 */
package driver;

public class TrackerConstants {

    /**
     * These primitive and string fields are compile-time constants, so callers compile the values
     * in directly. Changing a value here only takes effect in classes that are rebuilt.
     */
    public interface RetryLimits {
        int maxRetries = 10;
        int timeoutMillis = 5000;
        int retryCount = 3;
    }

    public interface DatabaseConfig {
        String databaseName = "security_tracker_database";
        String requestsTableName = "security_tracker_requests";
    }

    public interface MmkvConfig {
        String mmkvName = "security_tracker_mmkv";
    }

    /**
     * The string keys and the int values are declared side by side, but nothing in this interface
     * ties any key to any value.
     */
    public interface TracksConfigKeys {
        // config keys
        String tracksConfigBizKey = "tracks_biz_config_android";
        String tracksConfigMapKey = "tracks_open_config_map_android";
        String tracksConfigDatatraceKey = "tracks_open_config_gulf_android";
        String tracksConfigDistractionKey = "tracks_open_exempt_distraction";
        String tracksConfigAccLimitKey = "tracks_sensor_model_config";
        String tracksConfigFtvHwLimitKey = "tracks_config_limit_map";
        String tracksConfigLogEnableKey = "enable_log";
        String tracksConfigNetCacheKey = "enable_network_cache";
        String omegaConfigKey = "omega_limit_common";
        String omegaHeartbeatConfigKey = "omega_limit_heart_beat";

        // config values
        int tracksOpenFlagLimit = 64;
        int tracksMinLimit = 32;
        int tracksTinyLimit = 8;
        int tracksSmallLimit = 16;
        int tracksMidLimit = 128;
        int tracksLargeLimit = 1024;
        int tracksSensorModelLimit = 512;
        int tracksConfigBatchSize = 256;
        int enableLogFlag = 1;
        int enableNetworkCacheFlag = 1;
        int enableNetworkCacheMode = 1;
        int enableNetworkCacheRetries = 4;
        int enableNetworkCacheThreads = 1;
        int enableNetworkCacheBuffer = 32;
        int omegaHeartBeatLimit = 2;
    }

    /**
     * These names only restate their numbers, and any meaning is given where the codes are used.
     */
    public interface ModeCodes {
        int modeOne = 1;
        int modeTwo = 2;
        int modeThree = 3;
    }

    public interface LevelCodes {
        int levelMinusOne = -1;
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
        int levelFour = 4;
    }

    public interface EventCodes {
        int eventZero = 0;
        int eventOne = 1;
        int eventTwo = 2;
        int eventThree = 3;
        int eventFour = 4;
        int eventFive = 5;
    }

    /**
     * OffOnCodes and OnOffCodes hold the same two values and differ only in declaration order, so
     * a code from one equals the matching code from the other.
     */
    public interface OffOnCodes {
        int offCode = 1;
        int onCode = 2;
    }

    public interface StateCodes {
        int stateNine = 9;
        int stateZero = 0;
        int stateOne = 1;
        int stateTwo = 2;
        int stateThree = 3;
        int stateFour = 4;
    }

    public interface OnOffCodes {
        int onCode = 2;
        int offCode = 1;
    }

    /**
     * The set includes two negative results, -1 and -2, alongside 0 through 4.
     */
    public interface ResultCodes {
        int minusOne = -1;
        int resultZero = 0;
        int resultOne = 1;
        int resultTwo = 2;
        int resultThree = 3;
        int resultFour = 4;
        int minusTwo = -2;
    }

    /**
     * The bounds run symmetrically from -200 to 200 in steps of 100.
     */
    public interface ScoreBounds {
        int minScore = -200;
        int lowScore = -100;
        int zeroScore = 0;
        int midScore = 100;
        int maxScore = 200;
    }

    public interface CloseCode {
        int closeCode = 0x103;
    }


    public static final String sdkVersion = "CJ-1.0.0";
    public static final String deviceIdKey = "device_id";
    public static final String deviceIdColumn = "COLUMN_DEVICE_ID";
    public static final String deviceIdFile = "device_id.txt";
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";

    public static final String trackerDirectory = "/security_tracker/";
    public static final String driverNameKey = "SP_DRIVER_NAME";
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    /**
     * This is the text "-1" rather than an int, so it only compares equal to strings and never to
     * LevelCodes.levelMinusOne.
     */
    public static final String unsetValue = "-1";
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    public static final String callRecordKey = "SP_CALL_RECORD";
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";

    /**
     * This is a charset name for APIs that take the name as a string.
     */
    public static final String utf8Charset = "UTF-8";
}
