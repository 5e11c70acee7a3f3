/*
 * Abstract base for a GLSurfaceView renderer. It holds the video size, rotation, scale mode and a
 * shared transform matrix, and leaves frame drawing and the renderer and frame-available callbacks
 * to subclasses. It offers GL helpers that compile two shader sources into a linked program, read
 * a framebuffer region into a Bitmap, and check the GL error state. Errors and surface
 * availability reach listeners through posts to a Handler made on the constructing thread, so
 * listeners run there and not on the GL thread. updateMatrixScale needs the video size and the
 * surface view set first.
 */
package app.render;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLException;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.Handler;
import android.view.Surface;

import app.render.listener.GLErrorListener;
import app.render.listener.GLSurfaceListener;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import helper.ClipboardHelper;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView 视图 渲染器
 */
@SuppressLint("ViewConstructor")
public abstract class GLRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * updateMatrixScale reads the view size from here, so set it through setGLSurfaceView before
     * that call.
     */
    public GLSurfaceView glSurfaceView;
    public GLErrorListener errorListener;
    public GLSurfaceListener surfaceListener;
    /**
     * Chooses the Bitmap format in captureBitmap: ARGB_8888 when true, otherwise RGB_565, which
     * keeps no alpha.
     */
    public boolean argbEnabled;
    public boolean frameReady;
    /**
     * Passed to the error listener with each reported GL error, and reset to false after that
     * report.
     */
    public boolean errorPending;
    /**
     * A 4x4 matrix stored as 16 floats; updateMatrixScale scales it in place, and
     * setTransformMatrix replaces the array itself.
     */
    public float[] transformMatrix;
    public float[] textureMatrix;
    /**
     * Zero in either videoWidth or videoHeight means the size is unknown, and updateMatrixScale
     * then does nothing.
     */
    public int videoWidth;
    public int videoHeight;
    public int rotation;
    public int scaleMode;
    public Handler mainHandler;

    public GLRenderer() {
        argbEnabled = false;
        transformMatrix = new float[16];
        textureMatrix = new float[16];
        videoWidth = 0;
        videoHeight = 0;
        rotation = 0;
        scaleMode = 0;
        frameReady = false;
        errorPending = false;
        // A no-argument Handler binds to the Looper of the thread running this constructor, so the
        // renderer must be built on a thread with a Looper, and callbacks posted here run on that
        // thread.
        mainHandler = new Handler();
    }

    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }

    public void setTransformMatrix(float[] transformMatrix) {
        // Keeps the caller's array, not a copy, so updateMatrixScale and getTransformMatrix act on
        // the same array that was passed in.
        this.transformMatrix = transformMatrix;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * Does nothing in this class; the given callback is dropped.
     */
    public void setViewCallback(GSYVideoGLView.i111lIlil1IlI1_2 cameraUIListener) {
    }

    public GSYVideoGLView.i111lIlil1IlI1_2 getRenderCallback() {
        // Always null here, so callers must handle a missing callback.
        return null;
    }

    /**
     * Each subclass supplies its own frame drawing here.
     */
    public abstract void drawScene();

    /**
     * Reads a width by height block at (x, y) from the current framebuffer into a Bitmap, or
     * returns null if the read throws GLException; it must run on the thread that owns the GL
     * context.
     */
    public Bitmap captureBitmap(int x, int y, int width, int height, GL10 gl10) {
        // The buffer's backing array receives the raw pixels, and array2 holds the reordered copy
        // given to Bitmap.
        IntBuffer intBuffer = IntBuffer.allocate(width * height);
        int[] array = intBuffer.array();
        int[] array2 = new int[width * height];
        intBuffer.position(0);
        try {
            gl10.glReadPixels(x, y, width, height, 6408, 5121, intBuffer);
            // GL returns rows bottom-up, so row i is written to row height - i - 1; with a height
            // of 4, row 0 lands at row 3 and row 3 at row 0.
            for (int i = 0; i < height; ++i) {
                for (int j = 0; j < width; ++j) {
                    final int n = array[i * width + j];
                    // Swaps the lowest and third bytes and keeps the other two: 0x11223344 keeps
                    // 0x11003300, gains n2 = 0x22 and n3 = 0x440000, and becomes 0x11443322.
                    final int n2 = (n >> 16 & 0xFF);
                    final int n3 = (n << 16 & 0xFF0000);
                    array2[(height - i - 1) * width + j] = ((n & 0xFF00FF00) | n3 | n2);
                }
            }
        } catch (GLException ex) {
            return null;
        }
        if (argbEnabled) {
            return Bitmap.createBitmap(array2, width, height, Bitmap.Config.ARGB_8888);
        }
        return Bitmap.createBitmap(array2, width, height, Bitmap.Config.RGB_565);
    }

    /**
     * On a nonzero error code, logs s with the code and reports both to the error listener on the
     * handler's thread. glGetError returns one code per call, so any other pending codes wait for
     * the next check.
     */
    public void checkGlError(final String s) {
        final int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Debuger.printfError(s + ": glError " + glGetError);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the runnable runs, and errorPending is cleared
                    // even when no listener is set.
                    if (errorListener != null) {
                        errorListener.onError(GLRenderer.this, s + ": glError " + glGetError, glGetError, errorPending);
                    }
                    errorPending = false;
                }
            });
        }
    }

    /**
     * Builds a linked program from source s and source s2, each loaded as a different shader type;
     * returns 0 if either shader fails to compile or the link fails.
     */
    public int createProgram(String s, String s2) {
        int loadShader = loadShader(35633, s);
        if (loadShader == 0) {
            return 0;
        }
        int loadShader2 = loadShader(35632, s2);
        if (loadShader2 == 0) {
            return 0;
        }
        final int glCreateProgram = GLES20.glCreateProgram();
        // If glCreateProgram itself returns 0, no shader is attached and that 0 is returned as the
        // result.
        if (glCreateProgram != 0) {
            GLES20.glAttachShader(glCreateProgram, loadShader);
            checkGlError("glAttachShader");
            GLES20.glAttachShader(glCreateProgram, loadShader2);
            checkGlError("glAttachShader");
            GLES20.glLinkProgram(glCreateProgram);
            int[] i = new int[1];
            GLES20.glGetProgramiv(glCreateProgram, 35714, i, 0);
            // Any status other than 1 counts as a failed link; the program is deleted so that no
            // broken handle is returned.
            if (i[0] != 1) {
                Debuger.printfError("Could not link program: ");
                Debuger.printfError(GLES20.glGetProgramInfoLog(glCreateProgram));
                GLES20.glDeleteProgram(glCreateProgram);
                return 0;
            }
        }
        return glCreateProgram;
    }

    /**
     * Returns a compiled shader handle, or 0 when creation or compilation fails; on a failed
     * compile it also logs the info log and deletes the shader.
     */
    public int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (0 != shader) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                Debuger.printfError("Could not compile shader " + shaderType + ":");
                Debuger.printfError(GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public float[] getTransformMatrix() {
        // Returns the live array, so callers see later scaling and can change it.
        return transformMatrix;
    }

    public void setSurfaceListener(GLSurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Posts to the handler so the surface listener runs on the handler's thread; the listener is
     * read at run time, so one set after this call still receives the surface.
     */
    public void notifySurfaceAvailable(final Surface surface) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceAvailable(surface);
                }
            }
        });
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Does nothing in this class.
     */
    public void onDestroyRender() {
    }

    public void setErrorListener(GLErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * Does nothing in this class; both arguments are ignored, and the argbEnabled parameter does
     * not change the field.
     */
    public void applyFilter(ClipboardHelper clipboardHelper, boolean argbEnabled) {
    }

    /**
     * Multiplies transformMatrix in place by the video size over the view size. For example, a
     * 1280x720 video in a 1080x1920 view scales x by about 1.185 and y by 0.375. Each call scales
     * the current matrix again, so two calls apply the factors twice.
     */
    public void updateMatrixScale() {
        if (videoWidth != 0 && videoHeight != 0) {
            float scaleX = (float) videoWidth / glSurfaceView.getWidth();
            float scaleY = (float) videoHeight / glSurfaceView.getHeight();
            Matrix.scaleM(transformMatrix, 0, scaleX, scaleY, 1);
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
