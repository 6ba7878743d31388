/*
 * Compile-time constants for this adapter: a service package name, a debug switch that is off, and
 * release build and version identifiers.
 */
package loc.transfer.adapter;

public final class LocTransferConfig {
    public static final String SERVICE_PACKAGE = "com.xiaoju.loc.transfer.adapter.service";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "1.0";

    public static final int VERSION_CODE = 1;

    public static final String CHANNEL = "";
}
