/*
 * Checks several shared business services. A toggle setting is read from a system property with
 * JSON params. Key-value storage is shared by store name. The top activity is tracked through the
 * activity lifecycle. Tracked events combine common params with their own.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.home.HomeActivity;
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantOmegaUtil;
import com.peltelin.driver.other.recoverreport.ServingRecoverStore;
import com.sdk.address.util.MapApolloConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BusinessBaseTest {

    @Test
    public void toggleIsOffUntilTheSettingTurnsItOnWithParams() {
        // The setting is a system property with the apollo prefix; the finally block clears it so
        // other tests see the default.
        String setting = "apollo." + MapApolloConfig.grayMapUseRecsugCacheKey;
        // With no setting, the city saved count falls back to 3.
        assertEquals(3, MapApolloConfig.getCitySavedCount());
        // A JSON object turns the toggle on and supplies params. A key present in it overrides its
        // default (7), while a missing key keeps its default (3).
        System.setProperty(setting, "{\"" + MapApolloConfig.citySavedCountKey + "\": 7}");
        try {
            assertEquals(7, MapApolloConfig.getCitySavedCount());
            assertEquals(3, MapApolloConfig.getSugFailCount());
            // The plain value false turns the toggle off, so the params are ignored again.
            System.setProperty(setting, "false");
            assertEquals(3, MapApolloConfig.getCitySavedCount());
        } finally {
            System.clearProperty(setting);
        }
    }

    @Test
    public void storedValuesAreReadBackByAnotherStoreOfTheSameName() {
        ServingRecoverStore.INSTANCE.setOids("11,12");
        ServingRecoverStore.INSTANCE.setLastKillTimestamp(1700000000L);
        // A second handle opened by the same store name reads what the store wrote, under the keys
        // oids and lastkill_timestamp.
        KVStorageService.KVStorage other = KvStorage.getInstance().getStorage("ServingRecoverStorage");
        assertEquals("11,12", other.getString("oids", ""));
        assertEquals(1700000000L, other.getLong("lastkill_timestamp", 0L));
    }

    @Test
    public void topActivityFollowsTheResumedActivity() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        assertSame(controller.get(), ActivityStack.getInstance().getTopActivity());
        assertSame(controller.get(), ActivityService.getInstance().getTopActivity());
        // Once the activity is destroyed, the top activity is expected to be some other one or
        // none.
        controller.pause().stop().destroy();
        assertNotSame(controller.get(), ActivityStack.getInstance().getTopActivity());
    }

    @Test
    public void trackedEventCarriesCommonAndOwnParams() {
        // A common param put on the tracker is expected to appear on the next tracked event.
        Tracker.getInstance().putParam("source_type", 2);
        VoiceAssistantOmegaUtil.trackOrderCard(null);
        // The last recorded event is the one just tracked.
        Event event = Omega.EVENTS.get(Omega.EVENTS.size() - 1);
        assertEquals("hh_voice_assistant_card_sw", event.getEventId());
        assertEquals(2, event.getAttrs().get("source_type"));
        // A null order id leaves order_id out of the attributes.
        assertNull(event.getAttrs().get("order_id"));
        VoiceAssistantOmegaUtil.trackOrderCard("42");
        assertEquals("42", Omega.EVENTS.get(Omega.EVENTS.size() - 1).getAttrs().get("order_id"));
    }
}
