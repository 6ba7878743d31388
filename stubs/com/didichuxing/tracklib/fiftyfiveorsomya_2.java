// Stand-in for the safety-tracker SDK's fiftyfiveorsomya_2: carries one value, the extra text (member name kept as the SDK writes it).
package com.didichuxing.tracklib;

public class fiftyfiveorsomya_2 {
    private final String value;

    public fiftyfiveorsomya_2(String value) {
        this.value = value;
    }

    public String fiftyfivekczgsbg() {
        return value;
    }
}
