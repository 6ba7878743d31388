/*
 * Process-wide logger that drops every message until a listener is set, then forwards info and
 * error text to that listener.
 */
package vdr.locsdk;

public class VdrLogger {

    public VdrLogListener listener;

    public VdrLogger() {
    }

    public static VdrLogger getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setListener(VdrLogListener listener) {
        this.listener = listener;
    }

    public void info(String log) {
        // Reading the field once into a local means a setListener(null) on another thread between
        // the check and the call cannot cause a null dereference.
        VdrLogListener current = listener;
        if (current != null) {
            current.log(log);
        }
    }

    public void error(String log) {
        VdrLogListener current = listener;
        if (current != null) {
            current.error(log);
        }
    }

    public static class InstanceHolder {
        /**
         * The shared instance is created when InstanceHolder is first initialized. The public
         * constructor still allows separate instances, which have no listener of their own.
         */
        public static VdrLogger instance = new VdrLogger();

        public static VdrLogger getInstance() {
            return instance;
        }
    }
}
