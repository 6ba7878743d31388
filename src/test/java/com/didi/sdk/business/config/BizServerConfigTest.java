/*
 * Checks the server config getters against a cache filled from a JSON string. URLs are found at
 * top level or under https_url, seconds are turned into milliseconds, a default interval is used
 * when the key is missing, and a list is read back as given.
 */
package com.didi.sdk.business.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BizServerConfigTest {

    /**
     * Each call makes a fresh cache, so configs do not share state.
     */
    private static BizServerConfig config(String json) {
        BizServerConfigCache cache = new BizServerConfigCache();
        cache.update(json);
        return new BizServerConfig(cache) {
        };
    }

    @Test
    public void gettersReadTheCacheWithFallbacksAndUnits() {
        BizServerConfig config = config("{\"driver_info_url\":\"https://a/info\",\"polling_check_config\":5,"
                + "\"https_url\":{\"help\":\"https://a/help\",\"num\":3},\"about_info\":[\"one\",\"two\"]}");
        assertEquals("https://a/info", config.getUrl("driver_info_url"));
        assertEquals("https://a/help", config.getUrl("help"));
        // num holds a number, not a string, so no URL is returned.
        assertNull(config.getUrl("num"));
        // polling_check_config of 5 comes back as 5000 milliseconds.
        assertEquals(5000L, config.getPollingCheckConfigInterval());
        assertEquals(BizServerConfig.REFRESH_INTERVAL * 1000, config("{}").getPollingCheckConfigInterval());
        List<Object> about = config.getAboutInfo();
        assertEquals(List.of("one", "two"), about);
        // Unparseable JSON leaves listen check at its default, true.
        assertEquals(true, config("not json").isListenCheckEnabled());
    }
}
