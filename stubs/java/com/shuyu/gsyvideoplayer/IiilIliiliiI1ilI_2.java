// Stand-in for GSYVideoPlayer's video manager under the name the code calls (com.shuyu.gsyvideoplayer): takes a
// full-screen player back.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class IiilIliiliiI1ilI_2 {
    private IiilIliiliiI1ilI_2() {
    }

    /** True when a player of this activity was in full screen and is now back in its place. */
    public static boolean iII1I1i1Ill(Context context) {
        return GSYBaseVideoPlayer.backFromWindowFull(context);
    }
}
