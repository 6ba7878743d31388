/*
 * Builds a map marker whose icon is a layout view rendered to a bitmap. Builder collects the map,
 * context, drawable, position, z-index, anchor and click listener, and build wraps it unchanged.
 * createMarker inflates the layout, swaps in the drawable, renders the view to a bitmap and adds
 * the marker to the map. The factory keeps the Builder itself, so setters called after build still
 * affect later createMarker calls and the listener read at click time.
 */
package map.aroundmarker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.didi.sdk.foundation.map.R;

import viewutil.ViewBitmapUtil;

public class AroundMarkerFactory {

    public interface MarkerClickListener {
        void onClick(Marker marker);
    }

    public static class Builder {
        public Context context;
        public DidiMap map;
        public Drawable icon;

        public LatLng position;

        /**
         * Unset numeric fields keep their Java defaults: z-index 0 and anchor (0, 0).
         */
        public int zIndex;
        public float anchorX;
        public float anchorY;

        public MarkerClickListener clickListener;

        public Builder setMap(DidiMap map) {
            this.map = map;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setPosition(LatLng position) {
            this.position = position;
            return this;
        }

        public Builder setZIndex(int zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder setAnchor(float x, float y) {
            this.anchorX = x;
            this.anchorY = y;
            return this;
        }

        public Builder setClickListener(MarkerClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public AroundMarkerFactory build() {
            return new AroundMarkerFactory(this);
        }
    }

    public final Builder options;

    public AroundMarkerFactory(Builder options) {
        this.options = options;
    }

    /**
     * Returns null instead of throwing when options, context or map is missing, or when the view
     * cannot be rendered to a bitmap; position is not checked here.
     */
    public Marker createMarker() {
        if (options == null
                || options.context == null
                || options.map == null) {

            return null;
        }

        View view = LayoutInflater.from(options.context).inflate(R.layout.xmap_around_marker, null);
        ImageView iconImage = view.findViewById(R.id.xMapAroundMarker);
        // Without an icon, the ImageView keeps whatever the layout defines.
        if (options.icon != null) {
            iconImage.setImageDrawable(options.icon);
        }

        // The view is rendered once, so the marker icon does not follow later changes to the
        // drawable.
        Bitmap bitmap = ViewBitmapUtil.createBitmapFromView(view);
        if (bitmap == null) {
            return null;
        }

        MarkerOptions markerOptions = new MarkerOptions(options.position)
                .visible(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .zIndex(options.zIndex)
                .is3D(false).
                        anchor(options.anchorX, options.anchorY);
        Marker marker = options.map.addMarker(markerOptions);
        // Reads clickListener on every click rather than capturing it, so a listener set later
        // still fires; with none set, nothing is called here.
        marker.setOnClickListener(new DidiMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (options.clickListener != null) {
                    options.clickListener.onClick(marker);
                }
                return false;
            }
        });
        marker.hideInfoWindow();
        return marker;
    }
}
