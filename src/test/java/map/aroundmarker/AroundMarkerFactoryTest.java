/*
 * Builds a map marker through AroundMarkerFactory's builder and checks that its options carry the
 * given position, a non-null icon bitmap, the z-index and the anchor. It also checks that the info
 * window is hidden and that a tap reaches the click listener. A builder without a map yields no
 * marker.
 */
package map.aroundmarker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AroundMarkerFactoryTest {

    @Test
    public void markerCarriesTheRenderedLayoutAndRelaysClicks() {
        Context context = RuntimeEnvironment.getApplication();
        LatLng position = new LatLng(39.9, 116.4);
        // A one-slot array lets the lambda record the tapped marker.
        Marker[] clicked = new Marker[1];
        AroundMarkerFactory.Builder builder = new AroundMarkerFactory.Builder()
                .setContext(context)
                .setMap(new DidiMap())
                .setIcon(new ColorDrawable(Color.RED))
                .setPosition(position)
                .setZIndex(7)
                .setAnchor(0.5f, 0.5f)
                .setClickListener(m -> clicked[0] = m);

        Marker marker = builder.build().createMarker();

        // The same LatLng instance is kept, not a copy.
        assertSame(position, marker.getOptions().getPosition());
        assertNotNull(marker.getOptions().getIcon().getBitmap());
        assertEquals(7f, marker.getOptions().getZIndex(), 0f);
        assertEquals(0.5f, marker.getOptions().getAnchorV(), 0f);
        assertFalse(marker.isInfoWindowShown());
        // The factory's listener hands the tap on but does not consume it.
        assertFalse(marker.performClick());
        // The listener receives the tapped marker itself.
        assertSame(marker, clicked[0]);

        // Reusing the builder with a null map gives null instead of a marker.
        assertNull(builder.setMap(null).build().createMarker());
    }
}
