/*
 * Wraps the legacy android.hardware.Camera API in a ViewGroup that holds a SurfaceView for the
 * live preview and a RenderView added after it, both laid out over the whole view. start() stores
 * the callback, starts a background HandlerThread and opens the camera. The surface callbacks
 * attach the preview display, pick preview and picture sizes from the view's size, apply them and
 * restart the preview. Each preview frame is posted to BackHandler, which hands it with the
 * current preview size to the callback's onPreview off the main thread. Taps set a focus and
 * metering area, pinches step the zoom, and a main-thread Handler repeats autoFocus on a timer
 * while auto focus mode is active; stop() quits the background looper and releases the camera.
 */
package com.pelrofen.libcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.pelrofen.imageprocessdemo.R;
import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself on its own SurfaceView's holder, so surface creation, resize and destruction
 * drive when the camera gets a display, new sizes and a restarted preview.
 */
public class LegacyCameraView extends ViewGroup implements SurfaceHolder.Callback
{
    private static final String TAG = "LegacyCameraView";
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; openCamera and switchCamera attach
     * the preview display only when it is non-null, so a camera opened before the surface exists
     * gets its display later in surfaceCreated.
     */
    public SurfaceHolder mSurfaceHolder;
    /**
     * -1 means no camera chosen yet, and openCamera then replaces it with the first back-facing id
     * from getCameraId; it is read from the CameraId XML attribute, set to 1 by setFrontCamera and
     * toggled between 0 and 1 by switchCamera.
     */
    public int defaultCameraId = -1;

    /**
     * Null while no camera is open; setCameraParameter, restartCamera, switchCamera and
     * getPreviewSize dereference it without a check, so they need an open camera.
     */
    public Camera mCamera;
    public SurfaceView mSurfaceView;
    public RenderView mRenderView;
    /**
     * Written only by setPreviewAndPictureSizeParams; BackHandler reads its width and height when
     * a frame message is handled, not when the frame arrived.
     */
    public Camera.Size mPreviewSize;

    public CameraStatusCallback mCallback;

    /**
     * Chosen by getFocusMode in setCameraParameter; after a tap focus that switched to
     * FOCUS_MODE_AUTO, mAutoFocusCallback puts this mode back.
     */
    public String mCurrentFocusMode;

    /**
     * Sensor orientation in degrees, read by setCameraParameter from the CameraInfo of camera id 0
     * whichever camera is open.
     */
    public int orientation;

    /**
     * Created fresh in each start() call; BackHandler runs on its looper so the callback's frame
     * work stays off the main thread.
     */
    public HandlerThread mBackThread;
    public BackHandler mBackHandler;

    /**
     * Static, so every instance shares it; holds the picture size written into the parameters and
     * is passed to onConnect.
     */
    public static Camera.Size selectedPicSize; // save selected picture size

    /**
     * When true, frames are requested one at a time through setOneShotPreviewCallback and
     * resumePreviewCallback must be called again for every further frame; when false a repeating
     * preview callback is registered.
     */
    public boolean boolOneshotPreviewCallback = false;

    /**
     * postInvalidate can be called from any thread, so code running on the background preview
     * thread can ask the overlay to redraw.
     */
    public void requestRender()
    {
        mRenderView.postInvalidate();
    }

    /**
     * Same as requestRender but the redraw happens after the given delay in milliseconds.
     */
    public void requestRender(long delay)
    {
        mRenderView.postInvalidateDelayed(delay);
    }

    /**
     * Handles message 0, which carries one preview frame; only the newest frame is kept because
     * onPreviewFrame removes any unhandled one first.
     */
    public class BackHandler extends Handler
    {

        public BackHandler(Looper looper)
        {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // msg.obj is the byte array the camera passed to onPreviewFrame.
            byte[] data = (byte[]) msg.obj;
            Camera.Size size = mPreviewSize;
            mCallback.onPreview(data, size.width, size.height);
            super.handleMessage(msg);
        }
    }

    /**
     * Limits a value to -1000..1000, the coordinate range of a Camera.Area; for example 1030
     * becomes 1000 and -1200 becomes -1000, while 400 is returned unchanged.
     */
    public int claim(int x)
    {
        x = x < -1000 ? -1000 : x;
        x = x > 1000 ? 1000 : x;
        return x;
    }

    /**
     * Maps a point in view pixels to a 100x100 focus and metering area: touch y becomes area x and
     * (width - x) becomes area y, which matches the fixed 90-degree display rotation set in
     * openCamera. For a 1080x1920 view and a tap at (270, 480): posX = 480*2000/1920 = 1000, posY
     * = 810*2000/1080 = 1500, shifted to (0, 500), giving the rect (-50, 450, 50, 550).
     */
    public void autoFocus(float x, float y, final int width, final int height)
    {
        try
        {
            if (mCamera != null)
            {
                // Drops a queued periodic autoFocus() so it does not replace the tapped area with
                // the focusPoints area before this focus scan runs.
                mHandler.removeMessages(MSG_AUTO_FOCUS);

                int ty = (int) y;

                // Integer arithmetic scales 0..height and 0..width to 0..2000 before the shift by
                // 1000 moves them into -1000..1000.
                int posX = ty * 2000 / height;
                int posY = (int) (width - x) * 2000 / width;

                posX = posX - 1000;
                posY = posY - 1000;

                Rect rect = new Rect();
                rect.left = claim(posX - 50);
                rect.top = claim(posY - 50);
                rect.right = claim(posX + 50);
                rect.bottom = claim(posY + 50);

                LogUtils.log(TAG, "autoFocus 4 to " + rect);

                Camera.Parameters params = mCamera.getParameters();
                List<Camera.Area> areas = new ArrayList<>();
                // 1000 is the highest weight a Camera.Area accepts; the one area serves for both
                // focus and metering.
                areas.add(new Camera.Area(rect, 1000));
                params.setFocusAreas(areas);
                params.setMeteringAreas(areas);

                // In continuous picture mode a single scan needs FOCUS_MODE_AUTO;
                // mAutoFocusCallback restores mCurrentFocusMode when the scan finishes.
                if (!isAutoFocusMode)
                {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }

                mCamera.setParameters(params);
                mCamera.autoFocus(mAutoFocusCallback);
            }
        } catch (Exception e)
        {
            // Any failure, such as rejected parameters or a released camera, is only logged, so a
            // tap never throws to the gesture code.
            com.blankj.utilcode.util.LogUtils.dTag("前置设置对焦", e.toString());
        }
    }

    /**
     * Used by the periodic loop; it takes focusPoints[0] and [1] as area coordinates directly,
     * with no pixel conversion. With the default zeros the area is (-50, -50, 50, 50), the centre
     * of the frame.
     */
    public void autoFocus()
    {
        try
        {
            if (mCamera != null)
            {
                int x = focusPoints[0];
                int y = focusPoints[1];

                Rect rect = new Rect();
                rect.left = claim(x - 50);
                rect.top = claim(y - 50);
                rect.right = claim(x + 50);
                rect.bottom = claim(y + 50);

                Camera.Parameters params = mCamera.getParameters();
                List<Camera.Area> areas = new ArrayList<>();

                areas.add(new Camera.Area(rect, 1000));
                params.setFocusAreas(areas);
                params.setMeteringAreas(areas);

                // getFocusDistances fills near, optimum and far distances; they are only logged
                // here.
                float[] distances = new float[3];
                params.getFocusDistances(distances);

                LogUtils.log(TAG, " getFocusDistances " + distances[0] + " " + distances[1] + " " + distances[1]);

                mCamera.setParameters(params);
                // In auto focus mode mAutoFocusCallback schedules the next MSG_AUTO_FOCUS, so each
                // call here keeps the loop going.
                mCamera.autoFocus(mAutoFocusCallback);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Treats focusPoints as view pixels and writes the areas without starting a scan. The x point
     * is divided by the height and y by the width, with no mirroring: in a 1080x1920 view, (960,
     * 540) gives 1000 and 1000, so the rect centres on (0, 0).
     */
    public void setFocusRect()
    {
        try
        {
            if (mCamera != null)
            {
                int x = focusPoints[0];
                int y = focusPoints[1];

                int width = getWidth();
                int height = getHeight();
                // A zero-size view makes these divisions throw ArithmeticException, which the
                // catch below swallows.
                int posX = x * 2000 / height;
                int posY = y * 2000 / width;

                posX = posX - 1000;
                posY = posY - 1000;

                Rect rect = new Rect();
                rect.left = claim(posX - 50);
                rect.top = claim(posY - 50);
                rect.right = claim(posX + 50);
                rect.bottom = claim(posY + 50);

                LogUtils.log(TAG, "setFocusRect to " + rect);

                Camera.Parameters params = mCamera.getParameters();
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                params.setFocusAreas(areas);
                params.setMeteringAreas(areas);

                float[] distances = new float[3];
                params.getFocusDistances(distances);

                LogUtils.log(TAG, " getFocusDistances " + distances[0] + " " + distances[1] + " " + distances[1]);

                mCamera.setParameters(params);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int maxNumFocusAreas;
    public int maxNumMeteringAreas;

    /**
     * Picks and applies the focus mode, records the sensor orientation, then reads the parameters
     * back so the focus and metering area limits are the values the camera reports after the
     * change.
     */
    public void setCameraParameter()
    {

        Camera.Parameters params = mCamera.getParameters();
        LogUtils.log(TAG, "setCameraParameter " + params.flatten());

        mCurrentFocusMode = getFocusMode(params);

        LogUtils.log(TAG, "setFocusMode " + mCurrentFocusMode);
        // getFocusMode can return FOCUS_MODE_AUTO even when the camera does not list it; the mode
        // is then left as it was.
        if (isSupported(mCurrentFocusMode, params.getSupportedFocusModes()))
            params.setFocusMode(mCurrentFocusMode);

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);

        orientation = info.orientation;
        LogUtils.log("orientation ", orientation);

        mCamera.setParameters(params);
        // Re-reading after setParameters gives the camera's view of the parameters rather than the
        // local copy.
        params = mCamera.getParameters();

        maxNumFocusAreas = params.getMaxNumFocusAreas();
        maxNumMeteringAreas = params.getMaxNumMeteringAreas();

        LogUtils.log(TAG, "maxNumFocusAreas=" + maxNumFocusAreas + "   maxNumMeteringAreas=" + maxNumMeteringAreas);

    }

    /**
     * Combines the sensor orientation of defaultCameraId with the screen rotation; the +360 keeps
     * the result non-negative before the modulo. Sensor 90 with ROTATION_0 gives 90, with
     * ROTATION_90 gives 0, with ROTATION_270 gives (90-270+360)%360 = 180. The context must be an
     * Activity for the cast to succeed.
     */
    public void setDisplayOrientation()
    {
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        Camera.getCameraInfo(defaultCameraId, info);
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        int rotation = display.getRotation();
        int degrees = 0;
        com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看","1111");
        switch (rotation)
        {
            case Surface.ROTATION_0:
                degrees = 0;
                com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看", "2222");
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看", "3333");
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看", "4444");
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看", "5555");
                break;
        }
        int result = 0;
        result = (info.orientation - degrees + 360) % 360;
        com.blankj.utilcode.util.LogUtils.dTag("关于旋转角度的查看", "6666", defaultCameraId, info.orientation, degrees, result);
        mCamera.setDisplayOrientation(result);
    }

    /**
     * Runs the same tap-focus path as a single tap, using the view's current size.
     */
    public void performTouch(float x, float y)
    {
        autoFocus(x, y, getWidth(), getHeight());
    }

    /**
     * forceAutoFocus takes priority; otherwise continuous picture mode is chosen when listed, and
     * choosing it clears isAutoFocusMode so the periodic focus loop does not start. This method
     * never sets isAutoFocusMode back to true.
     */
    public String getFocusMode(Camera.Parameters params)
    {
        LogUtils.log(TAG, "getFocusMode: ", forceAutoFocus);

        if (forceAutoFocus)
        {
            return Camera.Parameters.FOCUS_MODE_AUTO;
        }

        LogUtils.log(TAG, "getFocusMode: ", forceAutoFocus);

        if (isSupported(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, params.getSupportedFocusModes()))
        {
            isAutoFocusMode = false;
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        }

        LogUtils.log(TAG, "getFocusMode: ", forceAutoFocus);

        return Camera.Parameters.FOCUS_MODE_AUTO;
    }

    /**
     * A null list, which the camera returns when the setting has no choices, counts as
     * unsupported.
     */
    public boolean isSupported(String value, List<String> supported)
    {
        return supported != null && supported.indexOf(value) >= 0;
    }

    /**
     * True at construction and after every surfaceChanged; the first frame after that logs the
     * size and, in auto focus mode, starts the periodic focus loop, then clears it.
     */
    public boolean debugOnce = true;
    public boolean isAutoFocusMode = true;

    /**
     * Runs for each preview frame; removing message 0 first drops a frame the background thread
     * has not reached yet, so a slow onPreview handles only the newest frame instead of building a
     * queue.
     */
    public Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback()
    {
        public void onPreviewFrame(byte[] data, Camera camera)
        {
            mBackHandler.removeMessages(0);
            mBackHandler.obtainMessage(0, data).sendToTarget();
            if (debugOnce)
            {

                LogUtils.log(TAG, "onPreviewFrame " + mPreviewSize.width + "," + mPreviewSize.height);

                if (isAutoFocusMode)
                {
                    // 100 is MSG_AUTO_FOCUS, so the first autoFocus() runs 200 ms after the first
                    // frame and the callback keeps the loop running after that.
                    mHandler.sendEmptyMessageDelayed(100, 200);
                }

                debugOnce = false;
            }
        }
    };

    /**
     * Requests exactly one frame; in one-shot mode the caller calls this again each time it wants
     * the next frame.
     */
    public void resumePreviewCallback()
    {
        if (mCamera != null)
        {
            LogUtils.log(TAG,"resumePreviewCallback");
            mCamera.setOneShotPreviewCallback(mPreviewCallback);
        }
    }

    /**
     * In auto focus mode it schedules the next autoFocus() 2000 ms after a success and 250 ms
     * after a failure, so an unfocused scene is retried sooner; otherwise a tap focus just ended.
     */
    public Camera.AutoFocusCallback mAutoFocusCallback = new Camera.AutoFocusCallback()
    {
        public void onAutoFocus(boolean success, Camera camera)
        {
            LogUtils.log(TAG, "onAutoFocus " + success);
            com.blankj.utilcode.util.LogUtils.dTag("autoFocus can gon", isAutoFocusMode, mCurrentFocusMode);
            if (isAutoFocusMode)
            {
                mHandler.removeMessages(MSG_AUTO_FOCUS);
                mHandler.sendEmptyMessageDelayed(MSG_AUTO_FOCUS, success ? 2000 : 250);
            }
            else
            {
                // restore
                Camera.Parameters pars = camera.getParameters();
                // Puts back the focus mode chosen at open time, which autoFocus(x, y, ...)
                // replaced with FOCUS_MODE_AUTO for the scan.
                pars.setFocusMode(mCurrentFocusMode);
                camera.setParameters(pars);
            }
        }
    };

    /**
     * Read by getFocusMode during openCamera, so it has to be set before start() to take effect.
     */
    public boolean forceAutoFocus = false;
    public boolean isFlight = false;

    /**
     * Used for both picture and preview sizes. Ratios are always long side over short side, so
     * orientation does not matter; a size needs at least a third of the view's pixel count, then
     * the closest ratio among sizes under 4000 wide wins, ties going to more pixels. For a
     * 1080x1920 view (ratio 1.778, minimum 691,200 pixels): 640x480 is too small, 1280x720 has
     * distortion 0 and becomes best, 1920x1080 also has 0 with more pixels and replaces it, and
     * 1600x1200 (distortion 0.444) loses.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizeList, int width, int height)
    {
        LogUtils.log(TAG, "getOptimalPreviewSize() called with: sizeList = [" + sizeList.toString() + "], width = [" + width + "], height = [" + height + "]");
        float ratio;
        if (width > height)
            ratio = (float) width / (float) height;
        else
            ratio = (float) height / (float) width;

        int resolution = width * height;
        LogUtils.log(TAG, "view width: " + width + ", height: " + height + ", radio:" + ratio + ", resolution:" + resolution);

        // Integer division: a 2,073,600-pixel view gives a minimum of 691,200.
        int minResolution = resolution / 3;
        float minDistortion = 0.0f;
        Camera.Size bestSize = null;
        Camera.Size maxSize = null;

        for (Camera.Size size : sizeList)
        {
            float sizeRatio;
            if (size.width > size.height)
                sizeRatio = (float) size.width / size.height;
            else
                sizeRatio = (float) size.height / size.width;

            int sizeResolution = size.width * size.height;
            LogUtils.log(TAG, "preview width:" + size.width + ", height:" + size.height + ", ratio:" + sizeRatio + ", resolution:" + sizeResolution);

            if (sizeResolution >= minResolution)
            {
                float distortion = Math.abs(ratio - sizeRatio);
                LogUtils.log(TAG, "distortion rate: " + distortion);
                // The first qualifying size becomes best even with a large distortion, since
                // minDistortion starts at 0 and only the null check lets it in.
                if ((bestSize == null || distortion < minDistortion) && size.width < 4000)
                {
                    minDistortion = distortion;
                    bestSize = size;
                    // maxSize is only used when no size ever became best, so skipping its update
                    // for a size that did become best cannot change the result.
                    continue;
                }
                // Equal distortion with more pixels also replaces the best size; this branch has
                // no width limit, which is one way a size of 4000 or wider can reach the check
                // below.
                if (bestSize != null && distortion == minDistortion && sizeResolution > bestSize.width * bestSize.height)
                    bestSize = size;
            }

            // largest size seen so far, used when nothing matches
            if (maxSize == null || sizeResolution > maxSize.width * maxSize.height)
                maxSize = size;
        }

        // Reached when every size was below the pixel minimum or 4000 or more wide; the largest
        // size seen is used instead.
        if (bestSize == null)
        {
            LogUtils.log(TAG, "Don't find compatible, use max.");
            bestSize = maxSize;
        }

        LogUtils.log(TAG, "selected preview size, width: " + bestSize.width + ", height: " + bestSize.height);

        // oversized results fall back to 1920x1080
        if (bestSize.width >= 4000)
        {
            // The fields of the chosen Camera.Size object are overwritten in place.
            bestSize.width = 1920;
            bestSize.height = 1080;
        }
        return bestSize;
    }

    /**
     * Only edits the Parameters object; callers apply it with setParameters afterwards. The
     * picture size is chosen and written before the preview size, both from the same view-size
     * target, and onConnect then receives the two chosen sizes.
     */
    public void setPreviewAndPictureSizeParams(Camera.Parameters parameters)
    {
        int width = getWidth();
        int height = getHeight();

        LogUtils.log(TAG, "setPreviewAndPictureSizeParams width , height " + width + "," + height);
        // On the early return, the parameters, mPreviewSize and selectedPicSize stay unchanged and
        // onConnect is not called.
        if (width == 0 || height == 0)
            return; // view is not layout, or layout view has zero size.

        CameraStatusCallback.Size picSize = mCallback.getPictureSize();
        if (picSize != null)
            LogUtils.log(TAG, "setPreviewAndPictureSizeParams getPictureSize " + picSize.width + "," + picSize.height);

        List<Camera.Size> list0 = parameters.getSupportedPictureSizes();
        Camera.Size optimalPicSize = getOptimalPreviewSize(list0, width, height);
        // set picture size to camera first.
        selectedPicSize = optimalPicSize;

        parameters.setPictureSize(optimalPicSize.width, optimalPicSize.height);
        LogUtils.log(TAG, "setPreviewAndPictureSizeParams picture " + selectedPicSize.width + "," + selectedPicSize.height);

        CameraStatusCallback.Size previewSize = mCallback.getPreviewSize();
        if (previewSize != null)
            LogUtils.log(TAG, "setPreviewAndPictureSizeParams getPreviewSize " + previewSize.width + "," + previewSize.height);

        List<Camera.Size> list = parameters.getSupportedPreviewSizes();
        Camera.Size val = getOptimalPreviewSize(list, width, height);

        LogUtils.log(TAG, "setPreviewAndPictureSizeParams prewview " + val.width + "," + val.height);

        parameters.setPreviewSize(val.width, val.height);

        mPreviewSize = val;

        // onConnect runs before the caller applies the parameters to the camera.
        mCallback.onConnect(val, selectedPicSize);
    }

    /**
     * Picks the size whose pixel count is nearest 4,000,000, but the starting bound is the larger
     * of w and h, so only sizes within that many pixels of 4 MP can win. With w=1080, h=1920 the
     * bound is 1920: 2500x1600 (difference 0) is chosen, while 2592x1544 (difference 2048) is not;
     * with no match, the first list entry is returned.
     */
    public Camera.Size selectPicSize(CameraStatusCallback.Size source, List<Camera.Size> list, int w, int h)
    {
        int reqWidth = Math.max(w, h);
        Camera.Size size0 = null;
        int val0 = reqWidth;

        for (Camera.Size size : list)
        {
            LogUtils.log(TAG, "pic_" + size.width + ",h:" + size.height);
            int rs = size.width * size.height - 4000_000;
            rs = Math.abs(rs);

            if (rs < val0)
            {
                val0 = rs;
                size0 = size;
            }
        }

        if (size0 != null) return size0;

        size0 = list.get(0);

        return size0;
    }

    /**
     * Keeps sizes whose width/height ratio lies within 0.178 of the target ratio and returns the
     * one whose width is nearest the view's longer side; with no match, the first list entry is
     * returned. For a 1080x1920 view the target is 1.778 and the side 1920: 1920x1080 (gap 0)
     * beats 1280x720 (gap 640), and 1440x1080 (ratio 1.333) is excluded.
     */
    public Camera.Size selectPreSize(CameraStatusCallback.Size source, List<Camera.Size> list, Camera.Size defaultSize, int width, int height)
    {
        float radio;

        // With a zero or negative size the ratio comes from defaultSize, which getPreviewSize
        // passes as null, so that caller needs a laid-out view.
        if (width > 0 && height > 0)
        {
            // 横向还是纵向?
            if (width > height)
                radio = (float) width / (float) height;
            else
                radio = (float) height / (float) width;
        }
        else
        {
            radio = (float) defaultSize.width / (float) defaultSize.height;
        }

        int reqWidth = Math.max(width, height);

        int val0 = reqWidth;
        Camera.Size size0 = null;

        for (Camera.Size size : list)
        {
            float r = (float) size.width / size.height;
            LogUtils.log(TAG, size.width + ",h:" + size.height + ",r:" + r + ",radio:" + radio);
            float dRatio = Math.abs(r - radio);
            if (dRatio < 0.178f)
            {
                // Only width is compared, so candidate heights do not affect the choice beyond the
                // ratio filter.
                int checkVal = Math.abs(size.width - reqWidth);

                LogUtils.log(TAG, "h:" + size.height + ",dif:" + val0);
                if (val0 > checkVal)
                {
                    size0 = size;
                    val0 = checkVal;
                }
            }
        }

        if (size0 != null) return size0;
        size0 = list.get(0);

        return size0;
    }

    /**
     * False when no camera is open, when parameters are unavailable, or when the camera reports no
     * zoom.
     */
    public boolean isZoomSupported()
    {
        if (mCamera == null)
        {
            return false;
        }
        Camera.Parameters params = mCamera.getParameters();

        if (params == null)
        {
            return false;
        }
        return params.isZoomSupported();
    }

    private CustomZoomChangeListener mZoomChangeListener;

    /**
     * Lowers zoom to getMaxZoom but leaves the lower end to the caller (ScaleListener stops at 0).
     * Parameters are written and focus re-run only when the value really changes.
     */
    public void turnChangeZoom(int zoom)
    {
        if (mCamera == null)
        {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params == null)
        {
            return;
        }
        int maxZoom = params.getMaxZoom();
        zoom = zoom > maxZoom ? maxZoom : zoom;

        if (params.getZoom() != zoom)
        {
            params.setZoom(zoom);
            mCamera.setParameters(params);

            // The view centre maps to area (0, 0) in autoFocus(x, y, ...): for even sizes,
            // (h/2)*2000/h and (w - w/2)*2000/w both give 1000 before the shift.
            autoFocus((float) (getWidth() / 2), (float) (getHeight() / 2), getWidth(), getHeight());
        }

    }

    /**
     * Does nothing when no camera is open, when the flash mode is already torch, or when torch is
     * not among the supported modes.
     */
    public void turnLightOn()
    {
        if (mCamera == null)
        {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params == null)
        {
            return;
        }
        List<String> flashModes = params.getSupportedFlashModes();
        // Check if camera flash exists
        if (flashModes == null)
        {
            return;
        }
        String flashMode = params.getFlashMode();
        if (!Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode))
        {
            // Turn on the flash
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(params);
            }
        }
    }

    /**
     * Does nothing when the flash is already off; when off is not listed, the current mode stays
     * and only a log line is written.
     */
    public void turnLightOff()
    {
        if (mCamera == null)
        {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params == null)
        {
            return;
        }
        List<String> flashModes = params.getSupportedFlashModes();
        String flashMode = params.getFlashMode();
        // Check if camera flash exists
        if (flashModes == null)
        {
            return;
        }
        if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode))
        {
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_OFF))
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(params);
            }
            else
            {
                LogUtils.log("turnLightOff", "FLASH_MODE_OFF not supported");
            }
        }
    }

    /**
     * Same pattern as turnLightOff for FLASH_MODE_AUTO.
     */
    public void turnLightAuto()
    {
        if (mCamera == null)
        {
            return;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params == null)
        {
            return;
        }
        List<String> flashModes = params.getSupportedFlashModes();
        String flashMode = params.getFlashMode();
        // Check if camera flash exists
        if (flashModes == null)
        {
            return;
        }
        if (!Camera.Parameters.FLASH_MODE_AUTO.equals(flashMode))
        {
            if (flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO))
            {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                mCamera.setParameters(params);
            }
            else
            {
                LogUtils.log("turnLightAuto", "FLASH_MODE_AUTO not supported");
            }
        }
    }

    /**
     * Restarts the preview, then registers frame delivery again: one frame in one-shot mode, a
     * repeating callback otherwise.
     */
    public void restartCamera()
    {
        mCamera.startPreview();

        if (boolOneshotPreviewCallback)
            resumePreviewCallback();
        else
            mCamera.setPreviewCallback(mPreviewCallback);
    }

    /**
     * Passes no shutter or raw callback; onPicture receives the JPEG bytes. The legacy API stops
     * the preview after a capture, and restartCamera is what starts it again.
     */
    public void takePicture()
    {
        try
        {
            mCamera.takePicture(null, null, new Camera.PictureCallback()
            {
                @Override
                public void onPictureTaken(byte[] data, Camera camera)
                {
                    mCallback.onPicture(data);
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void switchCamera() throws IOException
    {
        com.blankj.utilcode.util.LogUtils.dTag("当前摄像修改", "====1111", defaultCameraId);
        // -1 is treated like 0, so the first switch from an unresolved id goes to 1; both ids 0
        // and 1 must exist or Camera.open throws, and that exception and IOException from
        // setPreviewDisplay reach the caller.
        if (defaultCameraId == 0 || defaultCameraId == -1)
        {
            defaultCameraId = 1;
        }
        else
        {
            defaultCameraId = 0;
        }
        mCamera.stopPreview();
        // Clearing the callback before release stops frames from the old camera reaching
        // mPreviewCallback.
        mCamera.setPreviewCallback(null);
        mCamera.release();
        mCamera = null;
        mCamera = Camera.open(defaultCameraId);
        // The new camera always gets 90 degrees, the same fixed value openCamera uses.
        mCamera.setDisplayOrientation(90);
        if (!boolOneshotPreviewCallback)
            mCamera.setPreviewCallback(mPreviewCallback);

        if (mSurfaceHolder != null)
            mCamera.setPreviewDisplay(mSurfaceHolder);

        Camera.Parameters parameters = mCamera.getParameters();
        setPreviewAndPictureSizeParams(parameters);
        requestLayout();
        // Sizes are chosen for the new camera's own supported lists before its parameters are
        // applied and the preview restarts.
        mCamera.setParameters(parameters);
        restartCamera();

    }

    public void setCustomZoomChangeListener(CustomZoomChangeListener listener)
    {
        mZoomChangeListener = listener;
    }

    /**
     * Each onScale moves the zoom one step: up when the finger span grew since the last event,
     * down otherwise, kept within 0..20 before turnChangeZoom limits it to getMaxZoom. An
     * unchanged span counts as a step down.
     */
    private class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            com.blankj.utilcode.util.LogUtils.dTag("手势操作类", "2222", detector.getCurrentSpan(), mScaleFactor);
            if (isZoomSupported())
            {
                int currentZoom = mCamera.getParameters().getZoom();
                if (detector.getCurrentSpan() > mScaleFactor)
                {
                    currentZoom++;
                    if (currentZoom > 20)
                        currentZoom = 20;
                    turnChangeZoom(currentZoom);
                    if (mZoomChangeListener != null)
                    {
                        mZoomChangeListener.zoomChange(currentZoom);
                    }
                }
                else
                {
                    currentZoom--;
                    if (currentZoom < 0)
                        currentZoom = 0;
                    turnChangeZoom(currentZoom);
                    if (mZoomChangeListener != null)
                    {
                        mZoomChangeListener.zoomChange(currentZoom);
                    }
                }
                // Stores this span so the next event compares against it; how fast zoom changes
                // depends on how many scale events arrive, not on how far the fingers move.
                mScaleFactor = detector.getCurrentSpan();
            }

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            // Resets the reference span at the start of each pinch so the first onScale compares
            // against where the fingers began.
            mScaleFactor = detector.getCurrentSpan();
            com.blankj.utilcode.util.LogUtils.dTag("手势操作类", "2222", "0", detector.getCurrentSpan(), mScaleFactor);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            mScaleFactor = detector.getCurrentSpan();
            com.blankj.utilcode.util.LogUtils.dTag("手势操作类", "2222", "1", detector.getCurrentSpan(), mScaleFactor);
        }
    }

    /**
     * The same value appears as the literal 100 in onPreviewFrame and closeCamera.
     */
    public final int MSG_AUTO_FOCUS = 100;

    /**
     * Built with no Looper, so it runs on the looper of the thread that constructs the view; it
     * handles only MSG_AUTO_FOCUS, running autoFocus().
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_AUTO_FOCUS)
            {
                LogUtils.log(TAG, "autoFocus ");
                autoFocus();
            }
            super.handleMessage(msg);
        }
    };

    private float mScaleFactor;
    public boolean boolCanTouch = true;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;

    private void initScaleGestureDetector(Context context)
    {
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                // Returning true from onDown lets the GestureDetector keep tracking the gesture so
                // onSingleTapUp can fire.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                if (boolCanTouch)
                {
                    com.blankj.utilcode.util.LogUtils.dTag("手势操作类", "1111", "点击被出发了");
                    autoFocus(e.getX(), e.getY(), getWidth(), getHeight());
                }

                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {

                return true;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                return true;
            }
        });

        // The scale detector sees every event; the tap detector is skipped while a pinch is in
        // progress, so lifting a finger after a pinch is not taken as a focus tap. Returning true
        // consumes all touches on the preview.
        mSurfaceView.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                mScaleGestureDetector.onTouchEvent(event);
                if (!mScaleGestureDetector.isInProgress()) mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }


    /**
     * Enables or disables tap focus only; pinch zoom works either way.
     */
    public void setCanTouchScreen(boolean isCanTouch)
    {
        boolCanTouch = isCanTouch;
    }


    public LegacyCameraView(Context context)
    {
        this(context, null);
    }

    public LegacyCameraView(Context context,
                            AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Attributes are read before init so defaultCameraId holds the XML value before any camera is
     * opened.
     */
    public LegacyCameraView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttr(attrs);
        init(context);
    }

    /**
     * Without the CameraId attribute the id stays -1 and is resolved to a back camera in
     * openCamera.
     */
    private void initAttr(AttributeSet attrs)
    {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LegacyCameraView);
        defaultCameraId = typedArray.getInt(R.styleable.LegacyCameraView_CameraId, -1);
    }

    /**
     * The SurfaceView is added before the RenderView, so the overlay draws on top of the preview.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context)
    {
        mSurfaceView = new SurfaceView(context);

        addView(mSurfaceView);

        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);

        mRenderView = new RenderView(context);
        addView(mRenderView);
        initScaleGestureDetector(context);
    }

    /**
     * Opens the camera only when none is open, so a repeat call reuses it; orientation, focus mode
     * and one-shot frame requests are applied on every call.
     */
    public void openCamera() throws IOException
    {
        int cameraId = defaultCameraId;

        // Resolves and stores the id once; if no back-facing camera is found, getCameraId returns
        // the current value, so the id stays -1.
        if (cameraId == -1)
            cameraId = defaultCameraId = getCameraId();


        if (mCamera == null)
        {
            mCamera = Camera.open(cameraId);

            if (!boolOneshotPreviewCallback)
                mCamera.setPreviewCallback(mPreviewCallback);

            if (mSurfaceHolder != null)
                mCamera.setPreviewDisplay(mSurfaceHolder);
        }


        mCamera.setDisplayOrientation(90);
        setCameraParameter();

        if (boolOneshotPreviewCallback)
            resumePreviewCallback();
    }


    public void setFrontCamera()
    {
        defaultCameraId = 1;
    }

    /**
     * A null callback throws right away. The background frame thread starts before the camera
     * opens so frames always have a handler; an open failure prints the stack trace and reports
     * error code 100 through onError.
     */
    public void start(CameraStatusCallback callback)
    {
        if (callback == null)
            throw new RuntimeException("callback should not be null");

        mCallback = callback;

        mRenderView.setRender(callback);

        mBackThread = new HandlerThread("PreviewDetect");
        mBackThread.start();
        mBackHandler = new BackHandler(mBackThread.getLooper());

        try
        {
            openCamera();
            setKeepScreenOn(true);

        } catch (Exception e)
        {
            e.printStackTrace();

            mCallback.onError(100);
        }
    }

    /**
     * Clears all pending main-thread work posted through ThreadUtils, stops frame handling by
     * quitting the background looper, then releases the camera.
     */
    public void stop()
    {
        ThreadUtils.getMainHandler().removeCallbacksAndMessages(null); // remove all callbacks

        if (mBackHandler != null)
        {
            mBackHandler.removeMessages(0);
            // quit discards any queued frame messages without handling them.
            mBackThread.getLooper().quit();
        }

        setKeepScreenOn(false);
        closeCamera();
    }

    /**
     * Cancels any pending periodic focus and detaches frame delivery before release; mCamera is
     * set to null so the next openCamera opens a fresh camera.
     */
    private void closeCamera()
    {
        if (mCamera != null)
        {
            mHandler.removeMessages(100);
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Returns the first camera whose facing is back; ids whose info cannot be read are skipped.
     */
    private int getCameraId()
    {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();

        for (int i = 0; i < cameraCount; i++)
        {
            LogUtils.log("Camera index", "" + i);
            try
            {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                {
                    LogUtils.log("Camera defaultCameraId", "" + i);
                    defaultCameraId = i;
                    break;
                }
            } catch (Exception ignored)
            {
            }
        }
        // When no back camera is found this is whatever defaultCameraId held before the loop.
        return defaultCameraId;
    }


    /**
     * Children are not measured here. With no minimum size, resolveSize gives 0 for wrap_content,
     * so the view gets a real size only from match_parent or a fixed dimension.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        LogUtils.log(TAG, "onMeasure " + getSuggestedMinimumWidth() + "x" + getSuggestedMinimumHeight() + "  ->" + width + "x" + height);
    }

    /**
     * childHeight always equals height, so the offset is 0 and every child fills the whole view. A
     * zero width lays the children out with zero width.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int count = getChildCount();

        int width = r - l;
        int height = b - t;

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);
            int childHeight = height;

            int offset = (height - childHeight) / 2;

            child.layout(0, offset, width, (childHeight + height) / 2);
        }
    }

    /**
     * Chooses a size through selectPreSize from the view's current size without applying it; needs
     * an open camera, a non-null callback preview size and a laid-out view, since null is passed
     * as the fallback size.
     */
    public Camera.Size getPreviewSize()
    {
        Camera.Parameters params = mCamera.getParameters();
        CameraStatusCallback.Size source = mCallback.getPreviewSize();

        LogUtils.log(TAG, "getPreviewSize" + source.width);
        List<Camera.Size> list = params.getSupportedPreviewSizes();
        Camera.Size val = selectPreSize(source, list, null, getWidth(), getHeight());

        LogUtils.log(TAG, "getPreviewSize" + val.width);
        return val;
    }

    /**
     * Only entries 0 and 1 are read: autoFocus() takes them as area coordinates, while
     * setFocusRect takes them as view pixels. They default to 0.
     */
    public int[] focusPoints = new int[10];

    /**
     * Fully reconfigures an open camera: stops the preview, cancels pending focus, re-arms
     * debugOnce so the first new frame restarts the focus loop, re-selects sizes, applies them and
     * restarts. The sizes come from getWidth and getHeight, not from the width and height
     * arguments.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder,
                               int format,
                               int width,
                               int height)
    {
        if (mCamera != null)
        {
            LogUtils.log(TAG, "surfacechanged");
            mCamera.stopPreview();
            mHandler.removeMessages(MSG_AUTO_FOCUS);
            debugOnce = true;
            Camera.Parameters parameters = mCamera.getParameters();
            // If the view has no size yet this leaves the parameters as they are, and the preview
            // restarts with the old sizes.
            setPreviewAndPictureSizeParams(parameters);
            requestLayout();
            mCamera.setParameters(parameters);
            mCamera.startPreview();
            if (!boolOneshotPreviewCallback)
                mCamera.setPreviewCallback(mPreviewCallback);
        }
    }

    /**
     * Replays surfaceCreated and surfaceChanged with the stored holder, re-attaching the display
     * and re-running size selection and preview restart; the other view's size is passed along,
     * but surfaceChanged reads this view's own size.
     */
    public void setResumeCamera(LegacyCameraView cameraView)
    {
        surfaceCreated(mSurfaceHolder);
        surfaceChanged(mSurfaceHolder, 0, cameraView.getWidth(), cameraView.getHeight());
    }

    /**
     * Stores the holder and attaches it at once if a camera is open; otherwise openCamera attaches
     * it later. A failed attach is only logged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        mSurfaceHolder = holder;
        try
        {
            if (mCamera != null)
                mCamera.setPreviewDisplay(holder);
        } catch (IOException ioe)
        {
            LogUtils.log(TAG, "IOException caused by setPreviewDisplay()", ioe);
        }
    }

    /**
     * Stops the preview but keeps the camera open; clearing the holder stops later opens from
     * attaching a destroyed surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        mSurfaceHolder = null;
        if (mCamera != null)
        {
            mCamera.stopPreview();
        }
    }
}
