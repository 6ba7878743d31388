// Stand-in for the maker's logging SDK entry: hands out writers that log under "<module>/<name>".
package com.didi.sdk.logging;

import logwriter.LogWriter;

public class LoggerFactory {

    public static LogWriter getLogger(String name, String module) {
        return new LogWriter(name == null || name.isEmpty() ? module : module + "/" + name);
    }

    public static log.LogWriter getLogger(String name) {
        return new log.LogWriter(name);
    }
}
