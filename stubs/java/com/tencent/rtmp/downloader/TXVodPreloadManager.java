// Stand-in for LiteAV's TXVodPreloadManager (com.tencent.rtmp.downloader): video preloading, which the SDK's
// licence gates like playback; the licence is always refused here, so each task ends in onError.
package com.tencent.rtmp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXLiveConstants;

public final class TXVodPreloadManager {
    private static TXVodPreloadManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int nextTaskId;

    private TXVodPreloadManager() {
    }

    public static synchronized TXVodPreloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new TXVodPreloadManager();
        }
        return instance;
    }

    /** Returns the task's id; the task ends at once in onError with PLAY_ERR_LICENCE. */
    public int startPreload(String url, int preloadSizeMb, long preferredResolution, ITXVodPreloadListener listener) {
        int taskId = ++nextTaskId;
        handler.post(() -> {
            if (listener != null) {
                listener.onError(taskId, url, TXLiveConstants.PLAY_ERR_LICENCE, "licence refused");
            }
        });
        return taskId;
    }

    /** Ends a task; refused tasks are over already. */
    public void stopPreload(int taskId) {
    }
}
