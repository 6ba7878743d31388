package xq;

/**
 * Writer handed out by LoggerFactory.getLogger(name): logs under the name.
 */
public class LogWriter extends logwriter.LogWriter {

    public LogWriter(String tag) {
        super(tag);
    }
}
