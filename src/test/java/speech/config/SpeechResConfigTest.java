/*
 * Reads the speech resource config from a toggle supplied through a system property. resList is a
 * JSON array stored as a string inside the outer JSON, and resEnableTrack 0 turns tracking off.
 */
package speech.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.speech.res.download.DownloadModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SpeechResConfigTest {

    /**
     * The system property the config is read from here; teardown clears it so each test starts
     * with no toggle.
     */
    private static final String TOGGLE = "apollo.Android_detect_res_download";

    @After
    public void tearDown() {
        System.clearProperty(TOGGLE);
    }

    @Test
    public void theToggleParamsGiveTheResourceListAndTrackFlag() {
        System.setProperty(TOGGLE, "{\"resList\":\"[{\\\"resType\\\":\\\"tts\\\",\\\"url\\\":\\\"http://h/r.zip\\\","
                + "\\\"md5\\\":\\\"ab\\\"}]\",\"resEnableTrack\":0}");
        assertTrue(SpeechResConfig.INSTANCE.hasSpeechResConfig());
        // DownloadModel equality lets the parsed list be compared with one built from type, url
        // and md5.
        assertEquals(Collections.singletonList(new DownloadModel("tts", "http://h/r.zip", "ab")),
                SpeechResConfig.INSTANCE.getResList());
        assertFalse(SpeechResConfig.INSTANCE.isTrackEnabled());
    }

    @Test
    public void noToggleOrBadJsonGivesNoResourcesAndTracking() {
        // Without the toggle there is no config and no resources, and tracking stays on by
        // default.
        assertFalse(SpeechResConfig.INSTANCE.hasSpeechResConfig());
        assertTrue(SpeechResConfig.INSTANCE.getResList().isEmpty());
        assertTrue(SpeechResConfig.INSTANCE.isTrackEnabled());
        // A resList that is not valid JSON array text yields an empty list rather than an error.
        System.setProperty(TOGGLE, "{\"resList\":\"{broken\"}");
        assertTrue(SpeechResConfig.INSTANCE.getResList().isEmpty());
    }
}
