/*
 * Checks that the location service's city update contacts the reverse-geocoding endpoint only when
 * its provider is enabled and the driver is online, and that after one failed attempt it stores
 * the city returned by the retry. A simulated GPS fix supplies the coordinates. A mock web server
 * answers first with a 500 and then with a JSON body. For each case, sdk builds a fresh
 * configuration and hands it to the shared service singleton.
 */
package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.sdk.business.api.BusinessSdk;
import com.didi.sdk.business.api.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CityUpdateTest {

    /**
     * Builds the configuration the service reads on each update. enabled and online are the two
     * gates under test. The retry count allows one extra attempt. Base URL plus path form the
     * request target, and the scene value shows up as the scene query parameter.
     */
    private static BusinessSdk sdk(Application app, String baseUrl, boolean enabled, boolean online) {
        return new BusinessSdk.Builder().context(app).scene("gs").callback(new BusinessSdk.ConfigCallback() {
            @Override
            public CityUpdateProvider getCityUpdateProvider() {
                return new CityUpdateProvider() {
                    @Override
                    public int getRetryCount() {
                        return 1;
                    }

                    @Override
                    public boolean isEnabled() {
                        return enabled;
                    }

                    @Override
                    public String getBaseUrl() {
                        return baseUrl;
                    }

                    @Override
                    public String getPath() {
                        return "dGeoReverse/index";
                    }
                };
            }

            @Override
            public boolean isOnline() {
                return online;
            }

            @Override
            public boolean isServingReady() {
                return true;
            }
        }).build();
    }

    @Test
    public void cityOfTheCurrentFixFillsTheLastLocationAfterOneRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(1000);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Robolectric keeps this fix as the manager's last known location, and the lat and lng in
        // the expected request match it.
        shadowOf(manager).simulateLocation(fix);
        try (MockWebServer server = new MockWebServer()) {
            // Replies are served in queue order, so the first attempt gets the 500 and only the
            // retry can reach the JSON body.
            server.enqueue(new MockResponse().setResponseCode(500));
            server.enqueue(new MockResponse().setBody("{\"data\":{\"city_id\":\"1\",\"city_name\":\"Beijing\"}}"));
            // Strips the trailing slash from the server root; the expected request path starts
            // with a single slash.
            String base = server.url("").toString().replaceAll("/$", "");

            // First the provider is disabled, then the driver is offline; each update must return
            // false, and the zero request count confirms that nothing was sent.
            LocationService.getInstance().setConfig(sdk(app, base, false, true));
            assertFalse(LocationService.getInstance().updateCity());
            LocationService.getInstance().setConfig(sdk(app, base, true, false));
            assertFalse(LocationService.getInstance().updateCity());
            assertEquals(0, server.getRequestCount());

            LocationService.getInstance().setConfig(sdk(app, base, true, true));
            assertTrue(LocationService.getInstance().updateCity());
            // The first recorded request is the failed attempt, so only the retry is inspected.
            server.takeRequest();
            RecordedRequest request = server.takeRequest();
            // lat and lng come from the simulated fix and scene comes from the builder's
            // scene("gs").
            assertEquals("/dGeoReverse/index?lat=39.9&lng=116.4&scene=gs", request.getPath());
            assertEquals("1", LocationService.getInstance().getCityId());
            assertEquals("Beijing", LocationService.getInstance().getCityName());
        }
    }
}
