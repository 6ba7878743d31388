/*
 * Declares the abstract contract for driving an android.hardware.Camera: subclasses implement
 * preview, focus, zoom, exposure, flash and parameter handling, while this base class only keeps
 * the camera id, the Camera handle and a display rotation. The nested Size, Parameters, FocusArea
 * and NamedStrings types are plain value holders passed through those methods. The callback
 * interfaces carry focus and error results back to callers.
 */
package app.camera.controller;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.didi.sdk.foundation.qrscan.camera3.cameracontroller.CameraControllerException;

import java.util.List;

public abstract class CameraController {

    public static final String TAG = "CameraController";

    /**
     * Fixed at construction; getCameraId returns it and nothing in this class can change it.
     */
    public final int cameraId;

    /**
     * Public and never assigned in this class, so it holds whatever a subclass or caller stores,
     * and getCamera simply hands that value back.
     */
    public Camera camera;
    
    public int displayRotation;

    abstract public void release();

    public Camera getCamera() {
        return camera;
    }

    abstract public void cancelAutoFocus();

    abstract public void setPreviewSize(final int width, final int height);

    abstract public void setPictureSize(final int width, final int height);

    abstract public Size getPreviewSize();

    abstract public void startPreview();

    abstract public void stopPreview();

    abstract public boolean isPreviewing();

    abstract public void setPreviewCallback(Camera.PreviewCallback cb);

    abstract public void setPreviewTexture(SurfaceTexture surfaceTexture) throws CameraControllerException;

    abstract public void setPreviewDisplay(SurfaceHolder holder) throws CameraControllerException;

    abstract public void setDisplayOrientation(int degrees);

    abstract public void lockFocus();

    abstract public Parameters getParameters() throws CameraControllerException;

    abstract public void applyParameters() throws CameraControllerException;

    abstract public boolean isZoomSupported();

    abstract public int getMaxZoom();

    abstract public int getZoom();

    abstract public void setZoom(int value);

    /**
     * Non-abstract default that reports no smooth zoom unless a subclass overrides it.
     */
    public boolean isSmoothZoomSupported() {
        return false;
    }

    abstract public int getExposureCompensation();

    abstract public boolean setExposure(final float value);

    abstract public Size getPictureSize();

    abstract public void setColorEffect(String value);

    abstract public int getFrameRate();

    abstract public String getFocusMode();

    abstract public void setFlashMode(String value);

    abstract public String getFlashMode();

    abstract public String getSceneMode();

    abstract public void setFlashEnabled(boolean enable);


    abstract public int getPreviewFormat();

    /**
     * Immutable width and height pair that needs no Camera instance to construct, unlike the
     * framework's inner Camera.Size.
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /**
         * Equality is by both dimensions only, so 640x480 equals any other 640x480 and differs
         * from 480x640.
         */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Size)) {
                return false;
            }
            Size o = (Size) other;
            return this.width == o.width && this.height == o.height;
        }

        /**
         * Kept consistent with equals so sizes work as hash keys; for 640x480 this is 640*31+480 =
         * 20320.
         */
        @Override
        public int hashCode() {
            return width * 31 + height;
        }
    }

    public interface ErrorCallback {
        void onError();
    }

    /**
     * Mutable snapshot of capability lists and values; every field is public and none is set here,
     * so the list fields stay null until something fills them.
     */
    public static class Parameters {
        public List<Size> pictureSizes;
        public List<Size> thumbnailSizes;
        public List<Size> previewSizes;
        public float exposureCompensation;
        public List<Integer> zoomRatios;
        public int maxZoom;
        public List<String> flashModes;
        public List<String> sceneModes;
        public int minZoom;
        public boolean smoothZoomSupported;
    }

    abstract public boolean setFocusAreas(List<FocusArea> areas);

    abstract public boolean isFocusAreaSupported();

    abstract public void setAutoFocusCallback(AutoFocusCallback cb);

    abstract public void setContinuousFocus(boolean enable);

    abstract public void autoFocus(FocusCallback cb, final boolean capture);

    public interface AutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    public interface FocusCallback {
        void onAutoFocus(boolean success);
    }

    /**
     * Pairs a list of names with a single string value, both fixed at construction.
     */
    public static class NamedStrings {
        public final List<String> name;
        public final String value;

        public NamedStrings(List<String> name, String value) {
            this.name = name;
            this.value = value;
        }

    }

    /**
     * A focus region given as a Rect plus a weight; setFocusAreas takes a list of these.
     */
    public static class FocusArea {
        
        public final Rect rect;
        public final int weight;

        public FocusArea(Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    /**
     * Subclasses must pass the id through here, since cameraId is final and has no other setter.
     */
    public CameraController(int cameraId) {
        this.cameraId = cameraId;
    }

    public int getCameraId() {
        return cameraId;
    }

}
