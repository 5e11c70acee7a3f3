// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base): a video view that plays
// through android.media.MediaPlayer on a TextureView, with a cover, a title bar, play and full-screen buttons, a
// full-screen lock, and swipe seeking.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;

import videocallback.VideoCallback;

/**
 * Each view owns one MediaPlayer, made in startPlayLogic and freed in release, and the
 * TextureView's surface is handed to it once both a surface and a prepared player exist, whichever
 * comes first; the public library instead drives a shared player manager. Full screen moves this
 * same view into the window's decor view and remembers its old parent, index and layout params,
 * which backFromFull restores; the static fullScreenPlayer lets backFromWindowFull find it. The
 * library's standard player also has a seek bar, time labels and a loading state, which this view
 * lacks.
 */
public class GSYBaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private static GSYBaseVideoPlayer fullScreenPlayer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideControls = () -> showControls(false);
    private final TextureView textureView;
    private final FrameLayout thumbContainer;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private final ImageView lockButton;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean prepared;
    private boolean pausedByHost;
    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean looping;
    private int dismissControlTime = 2500;
    private boolean touchWidget = true;
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean showFullAnimation = true;
    private boolean needLockFull;
    private boolean locked;
    private VideoCallback callback;
    private LockClickListener lockClickListener;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private float downX;
    private int downPosition;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        topBar = bar(Gravity.TOP);
        backButton = icon(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        bottomBar = bar(Gravity.BOTTOM);
        bottomBar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        fullscreenButton = icon(android.R.drawable.ic_menu_crop);
        bottomBar.addView(fullscreenButton);
        startButton = icon(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        lockButton = icon(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        startButton.setOnClickListener(v -> togglePlay());
        backButton.setOnClickListener(v -> backFromFull());
        fullscreenButton.setOnClickListener(v -> {
            if (isIfCurrentIsFullscreen()) {
                backFromFull();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        lockButton.setOnClickListener(v -> {
            locked = !locked;
            lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
            showControls(!locked);
            if (lockClickListener != null) {
                lockClickListener.onClick(v, locked);
            }
        });
    }

    private LinearLayout bar(int gravity) {
        LinearLayout bar = new LinearLayout(getContext());
        bar.setBackgroundColor(0x66000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), gravity));
        return bar;
    }

    private ImageView icon(int resId) {
        ImageView view = new ImageView(getContext());
        view.setImageResource(resId);
        view.setPadding(dp(10), dp(10), dp(10), dp(10));
        view.setLayoutParams(new LinearLayout.LayoutParams(dp(44), dp(44)));
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** The player that shows the video now; the full-screen one is this same view moved. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return normalParent != null;
    }

    public boolean isRotateViewAuto() {
        return rotateViewAuto;
    }

    public boolean isLockLand() {
        return lockLand;
    }

    /** Whether the loaded video is taller than wide and so goes to full screen without turning. */
    public boolean isVerticalFullByVideoSize() {
        return autoFullWithSize && mediaPlayer != null && prepared
                && mediaPlayer.getVideoHeight() > mediaPlayer.getVideoWidth();
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /**
     * Here setUp returns nothing, while the library's setUp returns a boolean.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleView.setText(title);
    }

    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setVideoAllCallBack(VideoCallback callback) {
        this.callback = callback;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** Loads the video set up and plays it once it is ready. */
    public void startPlayLogic() {
        release();
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (surface != null) {
                player.setSurface(surface);
            }
            if (!pausedByHost) {
                player.start();
                onPlaying();
            }
            if (callback != null) {
                callback.onPrepared(url, title);
            }
        });
        mediaPlayer.setOnCompletionListener(player -> startButton.setImageResource(android.R.drawable.ic_media_play));
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            Log.w("GSYVideoPlayer", "cannot play " + url + ": " + what + "/" + extra);
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
            return true;
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(source()));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("GSYVideoPlayer", "cannot play " + url, e);
        }
    }

    /** A network video that was played with the cache on plays from its cached copy; others from their url. */
    private String source() {
        // With the cache on, the first play streams from the url while a background thread
        // downloads a whole copy, and only a later play of the same url uses that copy; the
        // library instead caches through a local proxy while the video plays.
        if (!cacheWithPlay || !url.startsWith("http")) {
            return url;
        }
        File cached = cacheFile();
        if (cached.isFile()) {
            return Uri.fromFile(cached).toString();
        }
        new Thread(() -> {
            File part = new File(cached.getPath() + ".part");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                return;
            }
            part.renameTo(cached);
        }).start();
        return url;
    }

    private File cacheFile() {
        File dir = new File(getContext().getCacheDir(), "video-cache");
        dir.mkdirs();
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes())) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (Exception e) {
            return new File(dir, String.valueOf(url.hashCode()));
        }
    }

    private void onPlaying() {
        thumbContainer.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        showControls(true);
    }

    private void togglePlay() {
        if (mediaPlayer == null) {
            startPlayLogic();
        } else if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        } else if (prepared) {
            mediaPlayer.start();
            onPlaying();
        }
    }

    public void onVideoPause() {
        pausedByHost = true;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Plays on after onVideoPause; seek goes back to where it paused, which MediaPlayer keeps anyway. */
    public void onVideoResume(boolean seek) {
        if (pausedByHost && prepared) {
            mediaPlayer.start();
            onPlaying();
        }
        pausedByHost = false;
    }

    public void release() {
        handler.removeCallbacks(hideControls);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        thumbContainer.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    private void showControls(boolean show) {
        handler.removeCallbacks(hideControls);
        int visibility = show && !locked ? VISIBLE : GONE;
        topBar.setVisibility(visibility);
        bottomBar.setVisibility(visibility);
        startButton.setVisibility(visibility);
        lockButton.setVisibility(needLockFull && isIfCurrentIsFullscreen() && (show || locked) ? VISIBLE : GONE);
        if (show && dismissControlTime > 0 && prepared && mediaPlayer.isPlaying()) {
            handler.postDelayed(hideControls, dismissControlTime);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = prepared ? mediaPlayer.getCurrentPosition() : 0;
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getX() - downX;
                // Touch here only seeks with a horizontal swipe, by the fraction of the view's
                // width moved; the library's touch widget also changes volume and brightness with
                // vertical swipes.
                if (touchWidget && !locked && prepared && Math.abs(moved) > dp(24)) {
                    int duration = mediaPlayer.getDuration();
                    int target = downPosition + (int) (moved / getWidth() * duration);
                    mediaPlayer.seekTo(Math.max(0, Math.min(duration, target)));
                } else {
                    showControls(topBar.getVisibility() != VISIBLE);
                }
                return true;
            default:
                return true;
        }
    }

    /** Moves this player over the whole activity window; its controls stay. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar argument is ignored here, while the library hides the support action bar
        // when it is true; the library also builds and returns a new player for full screen, where
        // this returns the same view.
        Activity activity = activityOf(context);
        if (activity == null || isIfCurrentIsFullscreen() || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (showFullAnimation) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(250).start();
        }
        fullScreenPlayer = this;
        showControls(true);
        return this;
    }

    /** Puts the full-screen player back where it was; false when it is not in full screen. */
    public boolean backFromFull() {
        if (!isIfCurrentIsFullscreen()) {
            return false;
        }
        Activity activity = activityOf(getContext());
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        locked = false;
        fullScreenPlayer = null;
        showControls(true);
        if (callback != null) {
            callback.onQuitFullscreen(url, title);
        }
        return true;
    }

    /** Takes the full-screen player of this activity back; false when none is in full screen. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer player = fullScreenPlayer;
        return player != null && activityOf(player.getContext()) == activityOf(context) && player.backFromFull();
    }

    /** Landscape brings the player to full screen and portrait takes it back, as OrientationUtils turns the screen. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (!isVerticalFullByVideoSize()) {
            backFromFull();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
