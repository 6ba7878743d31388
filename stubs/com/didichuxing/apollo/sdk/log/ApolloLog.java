// Stand-in for the remote toggle SDK's log record: its entries.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;
import java.util.Set;

public class ApolloLog {

    private final Map<String, Object> entries;

    public ApolloLog(Map<String, Object> entries) {
        this.entries = entries;
    }

    public Set<Map.Entry<String, Object>> getEntrySet() {
        return entries == null ? null : entries.entrySet();
    }
}
