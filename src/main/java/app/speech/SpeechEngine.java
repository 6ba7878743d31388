/*
 * Declares a speech engine contract. Audio processors take raw byte buffers and hand frames to
 * registered FrameCallbacks, and errors come back as a code plus a reason string.
 */
package app.speech;

/**
 * Speech Recognition Engine Interface
 */
public interface SpeechEngine {


    int FRAME_SIZE = 320;
    /**
     * Audio frame processor with shared frame buffers
     */
    interface AudioProcessor {

        /**
         * Interface fields are implicitly static final, so every AudioProcessor implementation
         * shares this one 320-byte array and whatever it holds.
         */
        byte[] inputBuffer = new byte[FRAME_SIZE];

        byte[] outputBuffer = new byte[FRAME_SIZE];

        void processAudio(byte[] buffer, int length);


        void addFrameCallback(FrameCallback frameCallback);

        void removeFrameCallback(FrameCallback frameCallback);

    }



    interface FrameCallback {
        void onFrame(byte[] frame, int length);

    }

    interface ErrorCallback{
        void onError(int errorCode,String errorReason);
    }
    interface ResultCallback{
        void onResult(ErrorCallback callback);
    }


}
