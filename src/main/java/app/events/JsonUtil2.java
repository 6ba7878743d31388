/*
 * Parses a JSON string into an instance of the given class using Gson.
 */
package app.events;

import com.google.gson.Gson;

public class JsonUtil2 {
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
