// Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils): turns the activity between
// portrait and landscape for a player, on its full-screen button or, when the player allows, as the device turns.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener listener;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN || !player.isRotateViewAuto()) {
                    return;
                }
                boolean landscape = (degrees > 60 && degrees < 120) || (degrees > 240 && degrees < 300);
                boolean portrait = degrees < 30 || degrees > 330;
                if (landscape && !isLandscape()) {
                    setLandscape(true);
                } else if (portrait && isLandscape() && !(player.isLockLand() && player.isIfCurrentIsFullscreen())) {
                    setLandscape(false);
                }
            }
        };
    }

    public void setEnable(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** The full-screen button: turns to landscape, or back; a tall video goes full screen upright. */
    public void resolveByClick() {
        if (player.isVerticalFullByVideoSize()) {
            return;
        }
        setLandscape(!isLandscape());
    }

    /** Back to portrait if the screen is turned. */
    public void backToProtVideo() {
        if (isLandscape()) {
            setLandscape(false);
        }
    }

    public void releaseListener() {
        listener.disable();
    }

    private boolean isLandscape() {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    private void setLandscape(boolean landscape) {
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
