/*
 * Callback contract for a camera session: connection with the chosen preview and picture sizes,
 * error codes, preview frames, captured pictures, closing and canvas drawing, while the
 * implementer also supplies the sizes it wants.
 */
package com.pelrofen.libcamera;

import android.graphics.Canvas;
import android.hardware.Camera;

public interface CameraStatusCallback {
    /**
     * 摄像头打开失败
     */
    int ERROR_OPEN_FAILED = 100;

    /**
     * 摄像头连接成功
     */
    void onConnect(Camera.Size preSize, Camera.Size picSize);

    /**
     * 摄像头连接失败
     */
    void onError(int errorCode);

    /**
     * 预览图像
     */
    void onPreview(byte[] data, int width, int height);

    /**
     * 拍照
     */
    void onPicture(byte[] data);

    /**
     * 关闭摄像头
     */
    void onClose();

    Size getPreviewSize();

    Size getPictureSize();

    void onRender(Canvas canvas);

    /**
     * Plain mutable width and height pair, separate from Camera.Size.
     */
    class Size {
        public int width;
        public int height;

        public Size(int w, int h) {
            width = w;
            height = h;
        }
    }
}
