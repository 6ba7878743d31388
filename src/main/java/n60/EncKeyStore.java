/*
 * Persists one encryption key as JSON in private shared preferences and checks its expiry. A
 * single instance is built lazily, tied to the first Context passed in.
 */
package n60;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayEncKey;
import com.google.gson.Gson;

public class EncKeyStore {

    public static final String PREFS_NAME = "didipay_preferences";
    public static final String ENC_KEY = "public_enc_key";
    public static EncKeyStore instance;
    public SharedPreferences prefs;

    public EncKeyStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so concurrent first calls create only one store. A Context passed on later
     * calls is ignored.
     */
    public static synchronized EncKeyStore getInstance(Context context) {
        if (instance == null) {
            instance = new EncKeyStore(context);
        }
        return instance;
    }

    /**
     * A null key is ignored. Otherwise apply() writes in the background, replacing any earlier
     * key.
     */
    public void save(FinPayEncKey encKey) {
        if (encKey == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        String encKeyStr = new Gson().toJson(encKey);
        editor.putString(ENC_KEY, encKeyStr);
        editor.apply();
    }

    /**
     * A missing key counts as expired. key_expire_time is read as epoch milliseconds, so an expiry
     * of 1000 is expired at time 1000. If parsing throws, the trace is printed and the key counts
     * as not expired.
     */
    public boolean isExpired() {
        FinPayEncKey encKey = load();
        if (encKey == null) {
            return true;
        }

        boolean expired = false;
        try {
            long currentTime = System.currentTimeMillis();
            long expireTime = Long.valueOf(encKey.key_expire_time);
            if (currentTime >= expireTime) {
                expired = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return expired;
    }

    /**
     * Returns null when nothing is stored or the stored text is empty. Otherwise it rebuilds the
     * key from JSON.
     */
    public FinPayEncKey load() {
        String encStr = null;
        if (prefs.contains(ENC_KEY)) {
            encStr = prefs.getString(ENC_KEY, "");
        }
        if (!TextUtils.isEmpty(encStr)) {
            return new Gson().fromJson(encStr, FinPayEncKey.class);
        }
        return null;
    }
}
