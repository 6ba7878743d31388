/*
 * Loads images through GlideWrapper, started from a context and from a view, into a custom target
 * and into an ImageView. It also checks that a missing file ends in the failure callback. A 4 × 3
 * PNG is written with ImageIO into a temporary folder so the result's size can be checked. Results
 * arrive asynchronously, so the test polls and runs the main looper until all three outcomes are
 * in.
 */
package l7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import o7.TargetWrapper;

@RunWith(RobolectricTestRunner.class)
public class GlideWrapperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Target that records the delivered drawable and whether loading failed; all other callbacks
     * do nothing.
     */
    static class Recorder implements TargetWrapper<Drawable> {
        Drawable ready;
        boolean failed;

        @Override public void onLoadStarted(Drawable placeholder) { }
        @Override public void onLoadFailed(Drawable errorDrawable) { failed = true; }
        @Override public void onResourceReady(Drawable resource) { ready = resource; }
        @Override public void onLoadCleared(Drawable placeholder) { }
        @Override public void onStart() { }
        @Override public void onStop() { }
        @Override public void onDestroy() { }
    }

    @Test
    public void loadsAnImageFileIntoATargetAndAViewAndReportsAMissingOne() throws Exception {
        File png = tmp.newFile("dot.png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        Recorder loaded = new Recorder();
        Recorder missing = new Recorder();

        GlideWrapper.withContext(RuntimeEnvironment.getApplication()).load(png.getAbsolutePath()).into(loaded);
        GlideWrapper.withContext(RuntimeEnvironment.getApplication())
                .load(new File(tmp.getRoot(), "none.png").getAbsolutePath()).into(missing);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view a 4 × 3 size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(4, 3));
        GlideWrapper.withView(view).load(png.getAbsolutePath()).into(view);
        // Polls at most 200 times with 20 ms sleeps, about 4 s in total, idling the main looper
        // each time so posted callbacks run. It stops once the target has a drawable, the missing
        // load has failed and the view shows an image.
        for (int i = 0; i < 200 && (loaded.ready == null || !missing.failed || view.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The drawable keeps the source's 4 × 3 pixel size.
        assertEquals(4, loaded.ready.getIntrinsicWidth());
        assertEquals(3, loaded.ready.getIntrinsicHeight());
        assertTrue(missing.failed);
        assertNull(missing.ready);
        assertEquals(4, view.getDrawable().getIntrinsicWidth());
    }
}
