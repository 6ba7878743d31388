/*
 * Holds recording lifecycle state as bits of one int. Each FLAG_ constant is a distinct power of
 * two, so several states, such as started and paused, can be true at once. Setters OR a bit in,
 * clear methods AND it out, and queries test it. FLAG_PREPARED has no named helper, and
 * FLAG_STARTED has no clear method, so both can be changed only through addFlags/removeFlags.
 * Nothing here is synchronized.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

public class RecordFlags {
    
    public static final String MODULE_NAME = "audio_record_control_module";
    
    public static final int FLAG_PREPARED = 1;
    public static final int FLAG_STARTED = 1 << 1;
    public static final int FLAG_CANCELLED = 1 << 2;
    public static final int FLAG_PAUSED = 1 << 3;
    public static final int FLAG_TIMEOUT = 1 << 4;
    public static final int FLAG_STOPPED = 1 << 5;
    public static final int FLAG_SAVED = 1 << 6;
    public static final int FLAG_UPLOADING = 1 << 7;
    
    /**
     * Public and writable directly. For example, after setStarted() and setPaused() it holds 2 | 8
     * = 10.
     */
    public int flags;
    
    /**
     * Accepts a mask of several bits at once; bits already set stay set.
     */
    public final void addFlags(int flags) {
        this.flags |= flags;
    }
    
    public final void removeFlags(int flags) {
        // Clears only the bits in the mask. For example, with flags 10, removing FLAG_PAUSED gives
        // 10 & ~8 = 2.
        this.flags &= ~flags;
    }
    
    public final boolean hasFlag(int flag) {
        // True if any bit of the argument is set. Passing a multi-bit mask therefore tests "any",
        // not "all".
        return (flags & flag) != 0;
    }
    
    public void setPaused() {
        addFlags(FLAG_PAUSED);
    }
    
    public boolean isPaused() {
        return hasFlag(FLAG_PAUSED);
    }
    
    public void clearPaused() {
        removeFlags(FLAG_PAUSED);
    }
    
    public void setStarted() {
        addFlags(FLAG_STARTED);
    }
    
    public boolean isStarted() {
        return hasFlag(FLAG_STARTED);
    }
    
    public void setCancelled() {
        addFlags(FLAG_CANCELLED);
    }
    
    public boolean isCancelled() {
        return hasFlag(FLAG_CANCELLED);
    }
    
    public void clearCancelled() {
        removeFlags(FLAG_CANCELLED);
    }
    
    public void setTimeout() {
        addFlags(FLAG_TIMEOUT);
    }
    
    public boolean isTimeout() {
        return hasFlag(FLAG_TIMEOUT);
    }
    
    public void clearTimeout() {
        removeFlags(FLAG_TIMEOUT);
    }
    
    public void setStopped() {
        addFlags(FLAG_STOPPED);
    }
    
    public boolean isStopped() {
        return hasFlag(FLAG_STOPPED);
    }
    
    public void clearStopped() {
        removeFlags(FLAG_STOPPED);
    }
    
    public boolean isSaved() {
        return hasFlag(FLAG_SAVED);
    }
    
    public void setSaved() {
        addFlags(FLAG_SAVED);
    }
    
    public void clearSaved() {
        removeFlags(FLAG_SAVED);
    }
    
    public boolean isUploading() {
        return hasFlag(FLAG_UPLOADING);
    }
    
    public void setUploading() {
        addFlags(FLAG_UPLOADING);
    }
    
    public void clearUploading() {
        removeFlags(FLAG_UPLOADING);
    }
    
}
