// Stand-in for the safety-tracker SDK's Country: carries one value, the country code (member name kept as the SDK writes it).
package com.didichuxing.tracklib;

public class Country {
    private final String value;

    public Country(String value) {
        this.value = value;
    }

    public String fiftyfivekczgsbg() {
        return value;
    }
}
