// Stand-in for LiteAV's TXLiveConstants (com.tencent.rtmp): the player's render modes and the event that says why it does not play.
package com.tencent.rtmp;

public final class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    /** Playback refused: the SDK's licence is not valid. */
    public static final int PLAY_ERR_LICENCE = -5;
    public static final String EVT_DESCRIPTION = "EVT_MSG";

    private TXLiveConstants() {
    }
}
