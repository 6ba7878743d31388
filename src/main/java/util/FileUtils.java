/*
 * File helpers for the upgrade package: files live in the app's private files folder, integrity is
 * judged by a streamed MD5 compared case-insensitively, and the latest package path is kept in
 * private preferences. Failures come back as false or null rather than exceptions.
 */
package util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 升级文件：创建、删除、md5 校验，记录最近一次安装包路径
 */
public class FileUtils {
    private static final String SP_NAME = "upgrade_sdk";
    private static final String KEY_APK_PATH = "apk_path";

    public static void recordPath(Context context, String path) {
        // Each call overwrites the previous path, and apply saves to disk asynchronously.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(KEY_APK_PATH, path).apply();
    }

    /** Whether the file exists and its md5 equals the given hex digest, case aside. */
    public static boolean checkMd5(String md5, File file) {
        if (md5 == null || file == null || !file.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reading in 8 KB chunks keeps memory use flat for large packages.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            // BigInteger drops leading zero bytes, so %032x pads back to 32 digits: a digest
            // starting with byte 0x0a still begins with "0a".
            String hex = String.format("%032x", new BigInteger(1, digest.digest()));
            return hex.equalsIgnoreCase(md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            // A read error counts as a mismatch.
            return false;
        }
    }

    public static boolean deleteFile(File file) {
        // False for null, a missing file, or a failed delete.
        return file != null && file.exists() && file.delete();
    }

    /** Creates the named file in the app's files folder; null when it cannot be created. */
    @Nullable
    public static File createFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            // An existing file is returned as it is, keeping its old contents.
            if (file.exists() || file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            Logger.log("UpgradeSDK_File", "create " + name + " failed: " + e.getMessage());
        }
        return null;
    }
}
