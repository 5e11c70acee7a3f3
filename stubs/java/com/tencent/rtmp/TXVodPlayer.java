// Stand-in for LiteAV's TXVodPlayer (com.tencent.rtmp): the SDK's video player. It plays only with a valid SDK
// licence, and TXLiveBase always refuses the licence here, so each play reports PLAY_ERR_LICENCE and nothing plays.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setSurface(Surface surface) {
    }

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setRenderMode(int mode) {
    }

    /** Refuses: returns -1 and reports PLAY_ERR_LICENCE to the listener. */
    public int startVodPlay(String url) {
        TXLiveBase.log("startVodPlay refused, no licence: " + url);
        handler.post(() -> {
            if (listener != null) {
                Bundle param = new Bundle();
                param.putString(TXLiveConstants.EVT_DESCRIPTION, "licence refused");
                listener.onPlayEvent(this, TXLiveConstants.PLAY_ERR_LICENCE, param);
            }
        });
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Nothing is loaded, so there is no position to move. */
    public void seekTo(int time) {
    }

    public boolean isPlaying() {
        return false;
    }

    /** In seconds; nothing is loaded. */
    public float getDuration() {
        return 0f;
    }
}
