/*
 * Callback that receives a Bitmap once the Bitmap is ready.
 */
package app.listener;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapReady(Bitmap bitmap);
}
