/*
 * Builds model file paths under a VDRSDK directory inside baseDir, and copies bundled asset files
 * into a directory. initBaseDir must run first for the path getters to return absolute paths.
 * Until then baseDir is empty and every path is the relative "VDRSDK/" plus the file name.
 * copyAssets copies each asset through a 1 KB buffer and deletes a destination file whose copy
 * failed after it was opened.
 */
package vdr.locsdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Paths of the VDR model files below the app's files directory.
 */
public class VdrModelFiles {

    /**
     * Once set, this ends with a separator so getModelDir can append the directory name directly,
     * for example "/data/files/" becomes "/data/files/VDRSDK/".
     */
    public static String baseDir = "";

    private static final String MODEL_DIR_NAME = "VDRSDK";

    public static String getDnnModelPath() {
        return getModelDir() + "tcn_dnn_v1.model";
    }

    public static String getXgbModelPath() {
        return getModelDir() + "tcn_xgb_v1.model";
    }

    public static String getElevatedRoadModelPath() {
        return getModelDir() + "elevated_road_detection.model";
    }

    public static String getTrainModelPath() {
        return getModelDir() + "train_model4.model";
    }

    public static String getModelDir() {
        return baseDir + MODEL_DIR_NAME + File.separator;
    }

    public static void initBaseDir(Context context) {
        File filesDir = context.getFilesDir();
        // With no files directory, baseDir keeps its previous value and no directory is created.
        if (filesDir != null) {
            baseDir = filesDir.getAbsolutePath() + File.separator;
            File modelDir = new File(getModelDir());
            if (!modelDir.exists()) {
                // The result of mkdirs is not checked, so the path getters return their paths even
                // if creation failed.
                modelDir.mkdirs();
            }
        }
        new StringBuilder().append("base dir ").append(baseDir);
    }

    /**
     * True for an existing file or directory at the path.
     */
    public static boolean fileExists(String path) {
        if (new File(path).exists()) {
            return true;
        }
        return false;
    }

    public static void ensureDir(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * Copies every file of an asset directory into the given directory.
     */
    public static void copyAssets(Context context, String assetDir, String dir) {
        try {
            String[] files = context.getAssets().list(assetDir);

            // A null or empty listing returns without creating the target directory.
            if (files != null && files.length > 0) {
                new File(dir).mkdirs();

                byte[] buffer = new byte[1024];
                int read = 0;
                for (String file : files) {
                    if (!TextUtils.isEmpty(file)) {
                        // The asset path joins directory and name, so "models" and "a.model" open
                        // "models/a.model".
                        File fromFile = new File(assetDir, file);
                        File toFile = new File(dir, file);
                        InputStream in = null;
                        FileOutputStream out = null;
                        try {
                            in = context.getAssets().open(fromFile.getPath());
                            out = new FileOutputStream(toFile);
                            // The buffer is reused across files. Each copy runs until read returns
                            // -1, writing only the bytes read.
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                            out.flush();
                        } catch (Exception e) {
                            // The output is closed and set to null first, so the close in finally
                            // does nothing, and the partial file is then deleted. If opening the
                            // input failed, out is still null and no file was created.
                            if (out != null) {
                                closeQuietly(out);
                                out = null;
                                toFile.delete();
                            }
                        } finally {
                            // closeQuietly accepts null, so this cleanup works whichever stream
                            // failed to open.
                            closeQuietly(in);
                            closeQuietly(out);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Close errors are ignored so that cleanup never throws.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception e) {
            }
        }
    }
}
