package app.logging;

public interface LogListener {
    /**
     * 输出Debug信息
     */
     int LEVEL_DEBUG = 1;
    /**
     * 输出 Waring
     */
     int LEVEL_WARN = 2;
    /**
     * 输出 Info 信息
     */
     int LEVEL_INFO = 3;

    /**
     * level is LEVEL_DEBUG, LEVEL_WARN or LEVEL_INFO. By value, WARN ranks below INFO.
     */
    void onLog(int level, String message);
}
