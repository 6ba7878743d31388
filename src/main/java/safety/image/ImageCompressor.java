/*
 * Turns raw image bytes into a JPEG file. Large images are first resized to fixed bounds, then
 * passed through BitmapUtil.transformBitmap with the camera id. The result is written to the given
 * file, and every stream and bitmap is released in finally.
 */
package safety.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理
 */
public class ImageCompressor {

    /**
     * 最大长、短边
     * 图片像素超过这两个值将被压缩
     */
    public static final int MAX_LONG_EDGE = 1080;
    /**
     * Their product, 1080 * 720 = 777600 pixels, is the size limit that compressImage checks.
     */
    public static final int MAX_SHORT_EDGE = 720;

    /**
     * Decodes data, shrinks large images, applies BitmapUtil.transformBitmap with cameraId and
     * writes a JPEG at quality 75. On any failure the error is printed and null is returned.
     */
    public static File compressImage(Context context, byte[] data, int cameraId, File compressedFile) {
        Bitmap bitmap = null;
        ByteArrayOutputStream baos = null;
        FileOutputStream fos = null;
        try {

            // The output file is opened before decoding, so it is created or truncated even when
            // the image later fails to decode.
            fos = new FileOutputStream(compressedFile);
            // Undecodable bytes give a null bitmap; the getWidth call then throws, and the catch
            // returns null.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();
            // Checks area, not each edge: 4000x3000 = 12000000 is resized, while 1000x700 = 700000
            // is kept. The target is always exactly 1080x720 or 720x1080, so 4:3 input becomes
            // 3:2.
            if (bmpWidth * bmpHeight > MAX_LONG_EDGE * MAX_SHORT_EDGE) { // 图片压缩
                int newBmpWidth = MAX_SHORT_EDGE;
                int newBmpHeight = MAX_LONG_EDGE;
                // A square image counts as landscape and gets 1080x720.
                if (bmpWidth >= bmpHeight) {
                    newBmpWidth = MAX_LONG_EDGE;
                    newBmpHeight = MAX_SHORT_EDGE;
                }
                Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newBmpWidth, newBmpHeight, false);
                // createScaledBitmap can return the same bitmap, so the old one is recycled only
                // when a distinct new one exists.
                if (newBitmap != null && newBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = newBitmap;
                }
            }

            bitmap = BitmapUtil.transformBitmap(bitmap, cameraId);
            baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            // The whole JPEG is buffered in memory and then written in one call.
            fos.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each close has its own try, so a failure in one does not skip the others; this also
            // runs after the catch returns null.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only the file leaves this method, so the final bitmap is freed here.
            if (bitmap != null && !bitmap.isRecycled()) {
                try {
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the same File object the caller passed in.
        return compressedFile;
    }
}
