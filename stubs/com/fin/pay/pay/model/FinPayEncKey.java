// Stand-in for the pay SDK's public encryption key model, mapped by Gson (pay SDK not served by any registry).
package com.fin.pay.pay.model;

public class FinPayEncKey {
    public String public_key;
    public String key_expire_time;
}
