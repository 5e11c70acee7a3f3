/*
 * Callback for video playback events: preparation, completion, errors, buffering, seeking, size
 * changes, and pausing or resuming.
 */
package app.listener;

public interface VideoPlayerListener {
    void onCompletion();

    void onPrepared();

    void onError(int code, int msg);

    void onBufferingUpdate(int rate);

    void onInfo(int code, int msg);

    void onVideoSizeChanged();

    void onSeekComplete();

    void onBackFullscreen();

    void onAutoCompletion();

    void onVideoResume();

    /**
     * Overload of onVideoResume that takes a seek flag. Implementers must define both overloads.
     */
    void onVideoResume(boolean seek);

    void onVideoPause();
}
