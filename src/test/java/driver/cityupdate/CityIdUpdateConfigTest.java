/*
 * Checks that initializing the city-id update config starts the scheduled city request only once
 * the switch, read here from a system property, is true. The test first sets up a GPS fix, a
 * started serving order with its page shown and an online state. It then points request.host at a
 * mock server. tearDown undoes each of these so the singletons and properties do not carry into
 * later tests.
 */
package driver.cityupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.OnlineStateService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import app.serving.ServingActivity;
import app.serving.ServingApi;
import app.serving.ServingManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CityIdUpdateConfigTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("request.host");
        System.clearProperty("apollo.hh_driver_update_city_id_config");
        // The online flag and serving order o1 live in singletons that outlive this test, so they
        // are reset here.
        OnlineStateService.getInstance().setOnline(false, false, null);
        ServingManager.getInstance().getServingApi().cancelServing("o1");
    }

    @Test
    public void configItemTurnsTheScheduledCityUpdateOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        ServingManager.getInstance().getServingApi().startServing("o1", false, new ServingApi.ServingCallback() {
            public void onSuccess() { }
            public void onFailure(order.Order order) { }
        });
        // Starting serving launches an activity; building it from that intent puts the serving
        // page in place.
        Intent page = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(ServingActivity.class, page).setup();
        OnlineStateService.getInstance().setOnline(true, false, null);
        server.enqueue(new MockResponse().setBody("{\"data\":{\"city_id\":\"1\",\"city_name\":\"Beijing\"}}"));
        // Sends requests to the mock server, with the trailing slash stripped from its root URL.
        System.setProperty("request.host", server.url("").toString().replaceAll("/$", ""));

        // With the switch unset, no request arrives within 300 ms.
        CityIdUpdateConfig.initialize(app);
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
        System.setProperty("apollo.hh_driver_update_city_id_config", "true");
        // After the switch is set to true, a second initialize must issue the request; the wait
        // allows up to 5 s because the update is scheduled rather than immediate.
        CityIdUpdateConfig.initialize(app);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/dGeoReverse/index", request.getRequestUrl().encodedPath());
    }
}
