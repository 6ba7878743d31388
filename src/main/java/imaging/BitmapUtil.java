/*
 * Bitmap transforms for camera images.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片变换
 */
public class BitmapUtil {

    /**
     * 前置摄像头（cameraId 为 1）拍出的图片水平镜像还原，其余原样返回
     */
    public static Bitmap transformBitmap(Bitmap bitmap, int cameraId) {
        if (cameraId != 1) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // A -1 x-scale mirrors left to right, and createBitmap with the matrix keeps the result
        // inside the same width and height.
        matrix.postScale(-1, 1);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the input itself, so only a distinct copy frees the source.
        // After mirroring, callers must not use the bitmap they passed in.
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }
}
