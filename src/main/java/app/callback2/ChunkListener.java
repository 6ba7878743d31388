/*
 * Receives byte chunks, flagging the last one, plus a success result with a code.
 */
package app.callback2;

public interface ChunkListener {
    void onChunk(byte[] bytes, boolean isLast);

    void onResult(boolean success, int code);
}
