// Stand-in for the pay SDK's agreement info model (the pay SDK is not served by any registry).
package com.fin.pay.pay.model;

public class FinPayAgreementInfo {
    public String title;
    public String describe;
    public String agreementName;
    public String agreementSelected;
    public int needOpenAgreement;
    public String agreementInfoUrl;
    public int agreementSwitch;

    public FinPayAgreementInfo(String title, String describe, String agreementName, String agreementSelected,
                               int needOpenAgreement, String agreementInfoUrl) {
        this.title = title;
        this.describe = describe;
        this.agreementName = agreementName;
        this.agreementSelected = agreementSelected;
        this.needOpenAgreement = needOpenAgreement;
        this.agreementInfoUrl = agreementInfoUrl;
        this.agreementSwitch = "1".equals(agreementSelected) ? 1 : 0;
    }

    public int getAgreementSwitch() {
        return agreementSwitch;
    }

    public void setAgreementSwitch(int agreementSwitch) {
        this.agreementSwitch = agreementSwitch;
    }

    public int getNeedOpenAgreement() {
        return needOpenAgreement;
    }
}
