// Stand-in for LiteAV's ITXVodPreloadListener (com.tencent.rtmp.downloader): the end of a preload task.
package com.tencent.rtmp.downloader;

public interface ITXVodPreloadListener {
    void onComplete(int taskId, String url);

    void onError(int taskId, String url, int code, String message);
}
