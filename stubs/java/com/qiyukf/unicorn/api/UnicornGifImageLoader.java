package com.qiyukf.unicorn.api;

import android.widget.ImageView;

/**
 * Stand-in for the Qiyu SDK's GIF loader hook (not the SDK's code).
 */
public interface UnicornGifImageLoader {
    void loadGifImage(String uri, ImageView imageView, String mimeType);
}
