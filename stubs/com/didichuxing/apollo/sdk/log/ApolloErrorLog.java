// Stand-in for the remote toggle SDK's error record: one key with its value.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {

    private final String key;
    private final Object value;

    public ApolloErrorLog(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
