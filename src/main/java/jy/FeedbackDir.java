/*
 * Creates a "feedback" folder inside the app's cache directory and keeps it in a static field;
 * getDir returns null until init has run with a non-null context.
 */
package jy;

import android.content.Context;

import java.io.File;

public class FeedbackDir {

    public static File dir;

    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }

    }
    public static void init(Context context) {
        if (null == context) {
            return;
        }

        File cacheDir = context.getCacheDir();
        dir = new File(cacheDir, "feedback");
        ensureDir(dir);
    }

    public static File getDir() {
        return dir;
    }
}
