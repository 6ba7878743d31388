// Stand-in for the pay SDK's agreement parameters handed in by the caller (pay SDK not served by any registry).
package com.fin.pay.pay.model;

public class FinPaySDKAgreementParams {
    public String title;
    public String describe;
    public String agreementName;
    public String agreementSelected;
    public String needOpenAgreement;
    public String agreementInfoUrl;
}
