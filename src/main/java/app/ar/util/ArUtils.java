/*
 * Static helpers for an AR view. They convert packed RGB bytes to ARGB ints and Bitmaps, report
 * which AR runtime is available as an int code, and read the full display size. They also turn a
 * screen touch into a world-space pose: the pose helpers call unprojectPoint at the near and far
 * depth of the same pixel and return the point halfway between.
 */
package app.ar.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.Matrix;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.google.ar.core.ArCoreApk;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.MathHelper;
import com.google.ar.sceneform.math.Vector3;
import com.huawei.hiar.AREnginesApk;
import com.huawei.hiar.ARPose;

import java.util.Optional;

public class ArUtils {
    public static final String TAG = "i111lIlil1IlI1";

    /**
     * Packs each 3-byte RGB triple into an opaque ARGB int, and bytes beyond a multiple of 3 are
     * dropped. The masks undo Java's sign extension: bytes {0x12, (byte)0xFF, 0x00} give
     * 0xFF12FF00, not a value whose high bits come from the negative byte.
     */
    public static int[] rgbBytesToArgb(byte[] rgbData) {
        // A null array yields an empty result, which createBitmap treats as failure.
        if (rgbData == null) {
            LogUtils.wTag(TAG, "rgbData is null.");
            return new int[0];
        }
        int pixelCount = rgbData.length / 3;
        int[] colors = new int[pixelCount];
        for (int i = 0; i < pixelCount; i++) {
            colors[i] = 0xFF000000 | (rgbData[i * 3] << 16 & 0x00FF0000)
                    | (rgbData[i * 3 + 1] << 8 & 0x0000FF00) | (rgbData[i * 3 + 2] & 0x000000FF);
        }
        return colors;
    }

    /**
     * Prefers the AR Engine, returning 1 when its APK is ready. Otherwise ARCore availability maps
     * to 0 installed, -2 not installed, -3 outdated APK, and -1 for every other state, including
     * unsupported or still-checking.
     */
    public static int getArAvailability(Context context) { /* AR Core  AR Engine */
        if (AREnginesApk.isAREngineApkReady(context)) {
            return 1;
        }

        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(context);
        if (availability == ArCoreApk.Availability.SUPPORTED_INSTALLED) {
            return 0;
        } else if (availability == ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED) {
            return -2;
        } else if (availability == ArCoreApk.Availability.SUPPORTED_APK_TOO_OLD) {
            return -3;
        } else {
            return -1;
        }
    }

    /**
     * Optional needs API 24. The result is empty when no pixels were decoded or when
     * Bitmap.createBitmap rejects the arguments, for example a non-positive size or width*height
     * above the pixel count.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Optional<Bitmap> createBitmap(byte[] rgbData, int width, int height) {
        int[] colors = rgbBytesToArgb(rgbData);
        if (colors.length == 0) {
            LogUtils.wTag(TAG, "colors length is 0.");
            return Optional.empty();
        }
        try {
            return Optional.ofNullable(Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888));
        } catch (IllegalArgumentException e) {
            LogUtils.eTag(TAG, "Exception on the createBitmap.");
            return Optional.empty();
        }
    }

    /**
     * Returns a translation-only pose midway between the near-plane and far-plane points under
     * pixel (x, y).
     */
    public static ARPose screenPointToArPose(float x, float y, float[] projmtx, float[] viewmtx,
                                             int width, int height) {
        Vector3 vectorNear = new Vector3();
        Vector3 vectorFar = new Vector3();
        unprojectPoint(x, y, 0.0f, vectorNear, projmtx, viewmtx, width, height);
        unprojectPoint(x, y, 1.0f, vectorFar, projmtx, viewmtx, width, height);
        Vector3 delta = Vector3.subtract(vectorFar, vectorNear);
        Vector3 mid = Vector3.add(vectorNear, delta.scaled(0.5f));
        return ARPose.makeTranslation(mid.x, mid.y, mid.z);
    }

    /**
     * Same midpoint computation as screenPointToArPose, but producing an ARCore Pose.
     */
    public static Pose screenPointToPose(float x, float y, float[] projmtx, float[] viewmtx,
                                             int width, int height) {
        Vector3 vectorNear = new Vector3();
        Vector3 vectorFar = new Vector3();
        unprojectPoint(x, y, 0.0f, vectorNear, projmtx, viewmtx, width, height);
        unprojectPoint(x, y, 1.0f, vectorFar, projmtx, viewmtx, width, height);
        Vector3 delta = Vector3.subtract(vectorFar, vectorNear);
        Vector3 mid = Vector3.add(vectorNear, delta.scaled(0.5f));
        return Pose.makeTranslation(mid.x, mid.y, mid.z);
    }

    /**
     * Maps a pixel and a depth in [0, 1] back to world space through the inverse of
     * projection*view, writing into result. It returns false and zeroes result when the
     * homogeneous w is near zero.
     */
    public static boolean unprojectPoint(float x, float y, float ndcZ, Vector3 result, float[] projmtx,
                                         float[] viewmtx, int width, int height) {
        float[] inverseMatrix = new float[16];
        Matrix.multiplyMM(inverseMatrix, 0, projmtx, 0, viewmtx, 0);
        Matrix.invertM(inverseMatrix, 0, inverseMatrix, 0);

        // Transform normalized coordinates in the range [-1, 1] (GL clip volume).
        float ndcX = x / width * 2.0f - 1.0f;
        // Y is typically inverted.
        float ndcY = (height - y) / height * 2.0f - 1.0f;
        // Depth 0 maps to -1 (near plane) and 1 to +1 (far plane). For example, the centre pixel
        // (540, 960) of a 1080x1920 view gives ndcX = 0 and ndcY = 0.
        float ndcZ2 = ndcZ * 2.0f - 1.0f;

        float w = 1;
        // Column-major product of the inverse with (ndcX, ndcY, ndcZ2, 1), matching how
        // android.opengl.Matrix stores matrices.
        result.x =
                inverseMatrix[0] * ndcX + inverseMatrix[4] * ndcY + inverseMatrix[8] * ndcZ2 + inverseMatrix[12] * w;
        result.y = inverseMatrix[1] * ndcX + inverseMatrix[5] * ndcY + inverseMatrix[9] * ndcZ2
                + inverseMatrix[13] * w;
        result.z = inverseMatrix[2] * ndcX + inverseMatrix[6] * ndcY + inverseMatrix[10] * ndcZ2
                + inverseMatrix[14] * w;
        float worldW =
                inverseMatrix[3] * ndcX + inverseMatrix[7] * ndcY + inverseMatrix[11] * ndcZ2 + inverseMatrix[15] * w;
        if (MathHelper.almostEqualRelativeAndAbs(worldW, 0.0f)) {
            result.set(0.0f, 0.0f, 0.0f);
            return false;
        }
        // Perspective divide: scaling by 1/w turns the homogeneous result into a world-space
        // point.
        result.set(result.scaled(1.0f / worldW));
        return true;
    }

    /**
     * getRealSize reports the full display including system bars, and -1 means no WindowManager
     * was returned.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * Same as getScreenWidth but returns the real display height, or -1.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
