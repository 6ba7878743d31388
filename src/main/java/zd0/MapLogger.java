/*
 * Formats messages and routes them to the maplog logger, gated on each call by a feature toggle.
 * Every helper funnels into log, which wraps the tag in a LogRecord, formats with String.format
 * and picks info, warn or error from the numeric level. When recordEnabled is set, log formats the
 * message before it checks the toggle.
 */
package zd0;

import android.text.TextUtils;

import com.didi.sdk.logging.LoggerFactory;

import log.LogWriter;

public final class MapLogger {
    /**
     * Each log call that passes its first check overwrites this from MapSwitch, so a value
     * assigned from outside does not last.
     */
    public static boolean logEnabled;
    public static final LogWriter logger = LoggerFactory.getLogger("maplog");
    public static String logTag = "maplog";
    public static boolean recordEnabled = false;

    /**
     * Within this file only the tag is ever assigned, so the third field of every output line is
     * empty.
     */
    public static class LogRecord {
        public String tag = "";
        public String message = "";

        public LogRecord() {
        }

        public static String getTag(LogRecord record) {
            return record.tag;
        }

        public static String getMessage(LogRecord record) {
            return record.message;
        }

        public static String setTag(LogRecord record, String tag) {
            record.tag = tag;
            return tag;
        }
    }

    public static void setRecordEnabled(boolean recordEnabled) {
        MapLogger.recordEnabled = recordEnabled;
    }

    /**
     * A null or empty tag keeps the empty default, so the output line starts with an empty field.
     */
    public static LogRecord newRecord(String tag) {
        LogRecord record = new LogRecord();
        if (!TextUtils.isEmpty(tag)) {
            LogRecord.setTag(record, tag);
        }
        return record;
    }

    /**
     * Level 4 goes to info, 5 to warn and 6 to error; any other level, such as 3 from debug or 2
     * from verbose, is dropped. Example: warn("Net", "code=%d", 3) writes "Net code=3 ".
     */
    public static void log(int level, Throwable throwable, String tag, String format, Object... args) {
        if (TextUtils.isEmpty(format) && throwable == null) {
            return;
        }
        logEnabled = MapSwitch.isLogEnabled();
        String message = "\u65e5\u5fd7\u6253\u5370--format --exception";
        LogRecord record;
        String recordMessage;
        // Formatting here happens even when output is off, and the result is reused below so the
        // message is not formatted twice.
        if (recordEnabled) {
            record = newRecord(tag);
            if (TextUtils.isEmpty(format)) {
                recordMessage = "";
            } else {
                recordMessage = "\u65e5\u5fd7\u6253\u5370--format --exception";
                try {
                    recordMessage = String.format(format, args);
                } catch (Exception e) {
                    // a bad format keeps the fallback text
                }
            }
            // the composed line is built but not used any further
            TextUtils.isEmpty(new StringBuffer().append(LogRecord.getTag(record))
                    .append(" ").append(recordMessage).append(" ")
                    .append(LogRecord.getMessage(record)).toString());
        } else {
            record = null;
            recordMessage = null;
        }
        if (!logEnabled) {
            return;
        }
        if (record == null) {
            record = newRecord(tag);
        }
        // A null recordMessage means the recording branch did not run. An empty format gives an
        // empty message, and a format that throws, such as "%d" with a String, keeps the fallback
        // text.
        if (recordMessage == null) {
            if (TextUtils.isEmpty(format)) {
                message = "";
            } else {
                try {
                    message = String.format(format, args);
                } catch (Exception e) {
                    // a bad format keeps the fallback text
                }
            }
        } else {
            message = recordMessage;
        }
        switch (level) {
            case 4:
                logger.info("%s %s %s", LogRecord.getTag(record), message, LogRecord.getMessage(record));
                break;
            case 5:
                if (throwable == null) {
                    logger.warn("%s %s %s", LogRecord.getTag(record), message, LogRecord.getMessage(record));
                } else {
                    // The throwable overload gets one joined string rather than a pattern with
                    // arguments.
                    logger.warn(String.format("%s %s %s", LogRecord.getTag(record), message,
                            LogRecord.getMessage(record)), throwable);
                }
                break;
            case 6:
                if (throwable == null) {
                    logger.error("%s %s %s", LogRecord.getTag(record), message, LogRecord.getMessage(record));
                } else {
                    logger.error(String.format("%s %s %s", LogRecord.getTag(record), message,
                            LogRecord.getMessage(record)), throwable);
                }
                break;
            default:
                break;
        }
    }

    public static void warn(String tag, String format, Object... args) {
        log(5, null, tag, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        log(4, null, tag, format, args);
    }

    /**
     * With no format the message is empty, so only the tag and the throwable carry content.
     */
    public static void warnWithThrowable(String tag, Throwable t) {
        log(5, t, tag, null);
    }

    public static void warnFormatted(String tag, String format, Object... args) {
        log(5, null, tag, format, args);
    }

    /**
     * A null tag and format give a line with an empty tag and message plus the throwable;
     * warnCause does the same.
     */
    public static void warnThrowable(Throwable t) {
        log(5, t, null, null);
    }

    public static void warnCause(Throwable t) {
        log(5, t, null, null);
    }

    public static void debug(String tag, String format, Object... args) {
        log(3, null, tag, format, args);
    }

    public static void verbose(String tag, String format, Object... args) {
        log(2, null, tag, format, args);
    }

    public static void errorWithThrowable(String tag, Throwable t) {
        log(6, t, tag, null);
    }

}
