// Stand-in for GSYVideoPlayer's sample callback, under the name the code imports: a player's events, each ignored
// unless a subclass overrides it.
package videocallback;

public class VideoCallback {
    /** The video at url is ready and starts; objects are the title. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The player left full screen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
