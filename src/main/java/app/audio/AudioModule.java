package app.audio;

/**
 * The parts of one step of the record pipeline.
 */
public interface AudioModule {

    interface Lifecycle {
        void start();

        void stop();

        boolean isStarted();
    }

    interface Listenable {
        void setListener(AudioCallbacks.ErrorListener listener);
    }
}
