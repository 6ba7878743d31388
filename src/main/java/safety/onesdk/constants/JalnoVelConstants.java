/*
 * Shared constants: status codes, error codes, string keys, zero-padded version strings and a
 * request code. Several names share one value, so such values cannot be told apart by comparison
 * and cannot appear together as switch cases.
 */
package safety.onesdk.constants;

public class JalnoVelConstants {

    /**
     * STATUS_OK and STATUS_INIT are both 0, so a status of 0 matches either name.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_INIT = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;

    /**
     * All errors are negative except ERROR_CODE_4001; ERROR_UNKNOWN and ERROR_INVALID share -1.
     */
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_INVALID = -1;
    public static final int ERROR_CANCEL = -2;
    public static final int ERROR_OTHER = -3;
    public static final int ERROR_NO_PERMISSION = -4;
    public static final int ERROR_NETWORK = -5;
    public static final int ERROR_VERSION = -6;
    public static final int ERROR_NOT_SUPPORT = -7;
    public static final int ERROR_INTERNAL = -8;
    public static final int ERROR_CODE_4001 = 4001;

    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_ERROR_DESC = "errorDesc";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_RESULT = "result";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * Same string as KEY_INTERFACE_ID, so both names read and write the same entry.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_VENDOR_PAY_STATUS_BANK_APP = "vendorPayStatusForBankApp";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";

    /**
     * All four have the same width and are zero-padded, so String.compareTo orders them the same
     * way as their numbers.
     */
    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_35 = "01.00.35";

    /**
     * Equals 36 in decimal.
     */
    public static final int REQUEST_CODE_BIND = 0x24;

    /**
     * A different key from KEY_CARD_NUMBER_FROM_VENDOR, so the two values are stored separately.
     */
    public static final String KEY_CARD_NUMBER = "cardNumber";
}
