/*
 * Declares the operations a media player exposes: loading a source with optional request headers,
 * preparing it in a blocking or non-blocking way, controlling playback, and reading back state
 * flags, position, duration, volume and speed.
 */
package media

interface MediaPlayerControl {
    /**
     * Both the URL and the headers may be null, and the headers map allows only one value per
     * name.
     */
    fun setDataSource(url: String?, headers: Map<String, String>?)
    fun prepare()
    fun stop()
    fun prepareAsync()
    fun canSeekBackward(): Boolean
    fun canSeekForward(): Boolean
    fun canPause(): Boolean
    fun reset()
    fun setStartPosition(position: Long)
    fun isPaused(): Boolean
    fun isPrepared(): Boolean
    fun isLooping(): Boolean
    fun isLive(): Boolean
    fun isCompleted(): Boolean
    fun isSeeking(): Boolean
    fun setLooping(continueFromLastPosition: Boolean)
    fun isBufferingStalled(): Boolean
    fun hasAudioTrack(): Boolean
    fun hasVideoTrack(): Boolean
    fun isStopped(): Boolean
    fun getBufferPercentage(): Int
    fun getCurrentPosition(): Long
    fun getDuration(): Long
    fun getMaxVolume(): Int
    fun getTcpSpeed(): Long
    fun getVolume(): Int
    fun isPlaying(): Boolean
    fun pause()
    fun release()
    fun seekTo(pos: Long)
    fun setSpeed(speed: Float)
    fun setVolume(volume: Int)
    fun start()
    fun scaleSpeed(speed: Float): Float
}
