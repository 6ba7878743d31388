// Stand-in for the maker's logging SDK writer: each line goes to the platform log under the writer's tag.
package logwriter;

import android.util.Log;

public class LogWriter {

    private final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public void println(String msg) {
        Log.i(tag, msg);
    }

    public void log(String msg) {
        Log.d(tag, msg);
    }
}
