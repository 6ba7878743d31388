/*
 * Exercises payment helpers under Robolectric. It covers the agreement converter and the shared
 * agreement state with its token lifetime, and the encryption-key store that needs an activity
 * context. It also covers RSA private-key decryption of Base64 text, the dialog-height and toast
 * helpers, a switchable log facade, an event reporter with builder-style params, and a scroller
 * with a fixed duration. The log and report tests install a sink through a static setter and set
 * it back to null at the end, so it does not stay in place for later tests.
 */
package n60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.didi.pay.R;
import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.FinPayEncKey;
import com.fin.pay.pay.model.FinPaySDKAgreementParams;
import com.peltelin.driver.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class PayToolsTest {

    @Test
    public void sdkParamsBecomeAgreementStateWithExpiringToken() {
        FinPaySDKAgreementParams params = new FinPaySDKAgreementParams();
        params.needOpenAgreement = "1";
        params.agreementSelected = "1";
        FinPayAgreementInfo info = AgreementConverter.toAgreementInfo(params);
        // A null params object converts to null rather than to an empty info.
        assertNull(AgreementConverter.toAgreementInfo(null));

        AgreementState state = AgreementState.getInstance();
        state.setInfo(info);
        // With needOpenAgreement "1" and agreementSelected "1" in the params, the state reports
        // "1" and the switch counts as on.
        assertEquals("1", state.needOpenAgreement());
        assertTrue(state.isAgreementOn());
        // An explicit switch value overrides the selection carried by the info.
        state.setAgreementSwitch(Boolean.FALSE);
        assertFalse(state.isAgreementOn());
        state.clearInfo();
        // After clearInfo the state falls back to "0".
        assertEquals("0", state.needOpenAgreement());

        state.setToken("t1");
        assertEquals("t1", state.getToken());
        // Moving the stored time back by one millisecond more than TOKEN_TTL_MS makes the token
        // stale, so getToken answers null; tokenTime is a field this test can reach from the same
        // package.
        state.tokenTime -= AgreementState.TOKEN_TTL_MS + 1;
        assertNull(state.getToken());
    }

    @Test
    public void encKeyIsStoredAndExpiresAtItsTime() {
        // The store needs a Context, and a fully set-up activity provides one.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        EncKeyStore store = EncKeyStore.getInstance(activity);
        // With no key saved, the store counts as expired.
        assertTrue(store.isExpired());
        FinPayEncKey key = new FinPayEncKey();
        // key_expire_time is a millisecond timestamp in text form, and one minute ahead is still
        // valid.
        key.key_expire_time = String.valueOf(System.currentTimeMillis() + 60000);
        store.save(key);
        // Asking getInstance again still sees the key saved through the first handle.
        assertFalse(EncKeyStore.getInstance(activity).isExpired());
        // One millisecond in the past counts as expired, and saving again replaces the earlier
        // key.
        key.key_expire_time = String.valueOf(System.currentTimeMillis() - 1);
        store.save(key);
        assertTrue(store.isExpired());
    }

    @Test
    public void privateKeyDecryptsBase64Ciphertext() throws Exception {
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // "RSA" with no mode or padding uses the provider's default transformation, which
        // decryptByPrivateKey has to match for the round trip to succeed.
        Cipher cipher = Cipher.getInstance("RSA");
        cipher.init(Cipher.ENCRYPT_MODE, pair.getPublic());
        String data = Base64.encodeToString(cipher.doFinal("pin 1234".getBytes("UTF-8")), Base64.NO_WRAP);
        // The private key goes in as Base64 of its encoded form (PKCS#8 for RSA keys), with no
        // line breaks.
        String priv = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        assertEquals("pin 1234", RsaUtils.decryptByPrivateKey(data, priv));
    }

    @Test
    public void dialogHeightAndToastUseTheActivity() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View content = new View(activity);
        // Adding the view to a LinearLayout gives it layout params, whose height the test reads
        // back after setDialogHeight.
        new LinearLayout(activity).addView(content, new LinearLayout.LayoutParams(10, 10));
        // Type 2 maps to the sign dialog height and type 1 to the normal height, both read from
        // dimension resources.
        DialogHeightUtils.setDialogHeight(content, 2);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.didipay_dialog_height_sign),
                content.getLayoutParams().height);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.didipay_dialog_height_normal),
                DialogHeightUtils.getDialogHeight(activity, 1));

        // The trailing argument fills the %d in the format, which gives "paid 3".
        ToastUtils.showFormattedStringToastWithDuration(activity, "paid %d", Toast.LENGTH_LONG, 3);
        assertEquals("paid 3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logsFlowOnlyWhileEnabled() {
        final List<String> lines = new ArrayList<>();
        // The sink records each call as its level letter plus the message, so the test can check
        // both which calls got through and at what level.
        LogFacade.setSink(new LogSink() {
            public void e(String tag, String message) { lines.add("e " + message); }
            public void i(String tag, String message) { lines.add("i " + message); }
            public void v(String tag, String message) { lines.add("v " + message); }
            public void d(String tag, String message) { lines.add("d " + message); }
            public void w(String tag, String message) { lines.add("w " + message); }
        });
        LogFacade.setEnabled(true);
        LogFacade.w("pay", "one");
        // Once logging is disabled, the e call below never reaches the sink.
        LogFacade.setEnabled(false);
        LogFacade.e("pay", "two");
        // Resetting the static sink keeps this capturing sink out of later tests.
        LogFacade.setSink(null);
        assertEquals("[w one]", lines.toString());
    }

    @Test
    public void eventsAndErrorsReachTheReporter() {
        final Map<String, Object> got = new HashMap<>();
        // Per event name, the reporter stores either the params map or, for errors, the category
        // joined with whether the stack trace holds the exception message.
        EventReporter.setReporter(new ReportSink() {
            public void reportEvent(String eventName, Map<String, Object> params) {
                got.put(eventName, params);
            }

            public void reportError(String eventName, String category, String stackTrace, Map<String, Object> params) {
                got.put(eventName, category + "|" + stackTrace.contains("boom"));
            }
        });
        // addParam turns true into 1 and skips both the null key and the null value, so only on=1
        // is reported.
        EventReporter.createEventParams("pay_sw").addParam("on", true).addParam(null, 1).addParam("k", null).report();
        // withException supplies the stack trace that reportError receives; the "m" argument does
        // not show up in what this sink stores.
        EventReporter.createErrorEvent("pay_err", "net", "m").withException(new IllegalStateException("boom")).report();
        EventReporter.setReporter(null);
        assertEquals("{on=1}", got.get("pay_sw").toString());
        assertEquals("net|true", got.get("pay_err"));
    }

    @Test
    public void scrollerUsesItsFixedDuration() {
        // setDuration fixes the length, so the 50 passed to startScroll is ignored and getDuration
        // reports 800.
        DurationScroller scroller = new DurationScroller(Robolectric.buildActivity(HomeActivity.class).setup().get());
        scroller.setDuration(800);
        scroller.startScroll(0, 0, 100, 0, 50);
        assertEquals(800, scroller.getDuration());
    }
}
