/*
 * Shared compile-time constants: version strings, a version code, numeric result and status codes,
 * and string keys for parameter maps. Because each field is static final with a constant
 * initializer, Java copies the value into every class that uses it, so changing one means
 * recompiling those callers too.
 */
package app.constants;

public class SdkConstants {
    /**
     * Version strings are zero-padded two-digit fields of equal length, so String.compareTo orders
     * them the same way as their numbers.
     */
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";

    /**
     * 0x4f is 79 in decimal, matching the name.
     */
    public static final int VERSION_CODE_79 = 0x4f;

    /**
     * RESULT_OK is 0; the other results run from -1 down to -15, and ERROR_CODE_4001 is positive
     * and separate from them.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_NEG_1 = -1;
    /**
     * Equals RESULT_NEG_1, so the two cannot both label cases in one switch statement and callers
     * cannot tell them apart by value.
     */
    public static final int RESULT_NEG_1_ALT = -1;
    public static final int RESULT_NEG_2 = -2;
    public static final int RESULT_NEG_3 = -3;
    public static final int RESULT_NEG_4 = -4;
    public static final int RESULT_NEG_5 = -5;
    public static final int RESULT_NEG_6 = -6;
    public static final int RESULT_NEG_7 = -7;
    public static final int RESULT_NEG_8 = -8;
    public static final int RESULT_NEG_9 = -9;
    public static final int RESULT_NEG_10 = -10;
    public static final int RESULT_NEG_11 = -11;
    public static final int RESULT_NEG_12 = -12;
    public static final int RESULT_NEG_13 = -13;
    public static final int RESULT_NEG_14 = -14;
    public static final int RESULT_NEG_15 = -15;
    public static final int ERROR_CODE_4001 = 4001;

    /**
     * Status codes form the contiguous range 0 to 4.
     */
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;
    public static final int STATUS_4 = 4;

    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * Holds the same string as KEY_INTERFACE_ID, so both names read and write the same map entry.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";

    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";

    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "vendorPayStatusFromVendor";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";

    public static final String KEY_RESULT_CODE = "resultCode";
    /**
     * Still resolves to its key string, but any reference to it draws a deprecation warning from
     * the compiler.
     */
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";

    public static final String KEY_RESULT = "result";
    public static final String KEY_SE_MANUFACTURER = "seManufacturer";


    /************************Deprecated********************/
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    @Deprecated
    public static final String KEY_CALLBACK = "callback";

    /**
     * Key names for an error code and its description in result maps.
     */
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_DESC = "errorDesc";
}
