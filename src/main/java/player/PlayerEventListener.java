/*
 * Callback that receives each player event along with the player that raised it.
 */
package player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** 描述：播放器事件监听器 */
public interface PlayerEventListener {
    void onEvent(IMediaPlayer player, events.PlayerEvent event);
}
