/*
 * Process-wide holder for the current agreement info and a short-lived token, reached through
 * getInstance(). The token carries a timestamp and is dropped lazily when read after its lifetime.
 * Info accessors return defaults ("0" or 0) while no info is set. Switch writes go straight into
 * the held info object.
 */
package n60;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;

public class AgreementState {

    /**
     * 90000 ms is 90 seconds, measured from the last setToken call.
     */
    public static final long TOKEN_TTL_MS = 90000;

    public String token;

    public long tokenTime;

    public FinPayAgreementInfo info;

    public static class AgreementStateHolder {
        public static AgreementState INSTANCE = new AgreementState();

        public static AgreementState get() {
            return INSTANCE;
        }
    }

    public static AgreementState getInstance() {
        return AgreementStateHolder.get();
    }

    public void setInfo(FinPayAgreementInfo info) {
        this.info = info;
    }

    /**
     * Expiry uses a strict greater-than. A token set at t is still returned at t+90000 and cleared
     * at t+90001. A read with no earlier setToken also clears, because tokenTime stays 0.
     */
    public String getToken() {
        if (System.currentTimeMillis() - tokenTime > TOKEN_TTL_MS) {
            token = null;
        }
        return token;
    }

    public void reset() {
        tokenTime = 0;
        token = null;
    }

    public int agreementSwitch() {
        if (info == null) {
            return 0;
        }
        return info.getAgreementSwitch();
    }

    /**
     * Returns the flag as text, or "0" when no info is held.
     */
    public String needOpenAgreement() {
        if (info == null) {
            return "0";
        }
        String needOpen = String.valueOf(info.getNeedOpenAgreement());
        if (TextUtils.isEmpty(needOpen)) {
            return "0";
        }
        return needOpen;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException.
     */
    public void setAgreementSwitch(Boolean isChecked) {
        setAgreementSwitch(isChecked.booleanValue());
    }

    public void setToken(String token) {
        this.tokenTime = System.currentTimeMillis();
        this.token = token;
    }

    public FinPayAgreementInfo getInfo() {
        return info;
    }

    public void clearInfo() {
        info = null;
    }

    public boolean isAgreementOn() {
        return agreementSwitch() == 1;
    }

    /**
     * Stores 1 or 0, which isAgreementOn reads back. It does nothing while info is null, so set
     * info first.
     */
    public void setAgreementSwitch(boolean isChecked) {
        if (info != null) {
            info.setAgreementSwitch(isChecked ? 1 : 0);
        }
    }
}
