/*
 * Converts SDK agreement parameters into the agreement model the pay flow keeps, and adjusts
 * agreement URLs by concatenation.
 */
package n60;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.FinPaySDKAgreementParams;

public class AgreementConverter {
    /**
     * Calls startsWith on the argument at once, so a null URL throws NullPointerException.
     */
    public static String normalize(String originalUrl) {
        String url = originalUrl;
        if (!url.startsWith("")) {
            url = StringConcatenator.concat("", url);
        }
        if (!url.endsWith("")) {
            url = StringConcatenator.concat(url, "");
        }
        return url;
    }

    /**
     * Null input gives null output. The needOpenAgreement text becomes an int: "1" maps to 1, and
     * anything else, including null, maps to 0.
     */
    public static FinPayAgreementInfo toAgreementInfo(FinPaySDKAgreementParams sdkParams) {
        if (sdkParams == null) {
            return null;
        }
        int needOpen = TextUtils.equals(sdkParams.needOpenAgreement, "1") ? 1 : 0;
        return new FinPayAgreementInfo(sdkParams.title, sdkParams.describe, sdkParams.agreementName,
                sdkParams.agreementSelected, needOpen, sdkParams.agreementInfoUrl);
    }
}
