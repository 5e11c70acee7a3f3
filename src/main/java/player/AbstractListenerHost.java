/*
 * Holds one PlayerEventListener and forwards each event to it with the player from
 * getMediaPlayer(); events are dropped while no listener is set.
 */
package player;

/** 描述：持有播放器事件监听器并分发事件 */
public abstract class AbstractListenerHost implements CameraUIListener {

    public PlayerEventListener listener;

    public PlayerEventListener getListener() {
        return listener;
    }

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * 发布事件给{@link #listener}
     */
    public void dispatchEvent(events.PlayerEvent event) {
        // Reads the field once so the null check and the call use the same listener.
        PlayerEventListener listener = this.listener;
        if (listener != null) {
            listener.onEvent(getMediaPlayer(), event);
        }
    }

}
