/*
 * Checks that gson reading of a reverse-geocode answer maps the lower-case JSON keys onto the
 * model fields. Fields absent from the JSON keep their defaults.
 */
package app.geocode;

import static org.junit.Assert.assertEquals;

import app.events.JsonUtil2;
import app.geocode.model.ReverseGeocodeResult;

import org.junit.Test;

/** A reverse-geocode answer read with gson: missing coordinates keep their "unset" marker. */
public class ReverseGeocodeResultTest {

    @Test
    public void parsesAnswerKeepingDefaults() {
        ReverseGeocodeResult result = JsonUtil2.fromJson2("{\"errno\":0,\"result\":[{\"displayname\":\"Gate\",\"lat\":39.9}],"
                + "\"crosslist\":[]}", ReverseGeocodeResult.class);
        ReverseGeocodeResult.Address address = result.result.get(0);
        // The JSON key displayname fills displayName, and crosslist fills crossList.
        assertEquals("Gate", address.displayName);
        assertEquals(39.9, address.latitude, 0);
        // With no longitude in the JSON, the field keeps Double.MIN_VALUE as its unset marker, and
        // uid keeps its empty default.
        assertEquals(Double.MIN_VALUE, address.longitude, 0);
        assertEquals("", address.uid);
        assertEquals(0, result.crossList.size());
    }
}
