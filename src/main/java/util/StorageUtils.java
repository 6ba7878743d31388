package util;

import android.os.Environment;

/**
 * 存储空间
 */
public class StorageUtils {
    /** Whether the data partition has at least the given number of free bytes. */
    public static boolean hasSpace(long required) {
        return Environment.getDataDirectory().getUsableSpace() >= required;
    }
}
