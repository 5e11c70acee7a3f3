package target;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;

import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ar.target.DisplayRotationHelper;

/**
 * Stand-in (a renderer, not rebuilt) for the HUAWEI AR Engine measuring renderer of the AR
 * screen's HUAWEI fragment. This host has no AR Engine service (see com.huawei.hiar.ARSession),
 * so no camera frame or anchor ever reaches it: it keeps what the fragment hands it, drops the
 * pending anchor requests on undo, clear and release, and draws an empty view.
 */
public class PrimaryRenderer implements GLSurfaceView.Renderer {
    public final Activity activity;
    public DisplayRotationHelper displayRotationHelper;
    public ArrayBlockingQueue<Integer> anchorQueue;
    public ARSession session;
    public ARWorldTrackingConfig config;
    public int arMode;

    public PrimaryRenderer(Activity activity, Context context) {
        this.activity = activity;
    }

    public void setDisplayRotationHelper(DisplayRotationHelper displayRotationHelper) {
        this.displayRotationHelper = displayRotationHelper;
    }

    public void setAnchorQueue(ArrayBlockingQueue<Integer> anchorQueue) {
        this.anchorQueue = anchorQueue;
    }

    public void setArMode(int arMode) {
        this.arMode = arMode;
    }

    public void setArSession(ARSession session) {
        this.session = session;
    }

    public void setArWorldTrackingConfig(ARWorldTrackingConfig config) {
        this.config = config;
    }

    public void reset() {
        if (anchorQueue != null) anchorQueue.poll();
    }

    public void removeAllAnchors() {
        if (anchorQueue != null) anchorQueue.clear();
    }

    public void release() {
        removeAllAnchors();
        session = null;
        config = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (displayRotationHelper != null) displayRotationHelper.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }
}
