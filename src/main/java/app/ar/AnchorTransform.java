/*
 * Tracks one AR object's placement: an ARCore anchor or a fixed pose, two orientation quaternions
 * with a flag picking which one is reported, and a model matrix with a fixed scale and Y rotation.
 * getTransformMatrix combines the current pose with that model matrix for rendering, and
 * getActiveQuaternion returns a copy of whichever quaternion the flag selects.
 */
package app.ar;

import android.opengl.Matrix;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;

import java.util.Arrays;

public class AnchorTransform {
    public static final int quaternionSize = 4;
    public static final int matrixSize = 16;
    public float[] quaternion = new float[quaternionSize];
    public float[] alternateVector = new float[quaternionSize];
    public float[] modelMatrix = new float[matrixSize];
    public static final float scale = 0.15f;
    public static final float rotationDegrees = 315.0f;
    public boolean useAlternate = false;
    public Anchor anchor;
    public Pose pose;

    /**
     * Anchor-backed form: the pose follows the anchor, and the alternate vector starts as a copy
     * of the quaternion, so flipping useAlternate changes nothing until alternateVector is
     * reassigned.
     */
    public AnchorTransform(Anchor anchor, float[] quaternion) {
        this.quaternion = Arrays.copyOf(quaternion, quaternion.length);
        this.alternateVector = Arrays.copyOf(quaternion, quaternion.length);
        this.anchor = anchor;
        updateModelMatrix();
    }

    /**
     * Pose-backed form with no anchor, so the pose stays fixed until setPose is called.
     */
    public AnchorTransform(Pose pose, float[] quaternion, float[] alternateVector) {
        this.quaternion = Arrays.copyOf(quaternion, quaternion.length);
        this.alternateVector = Arrays.copyOf(alternateVector, alternateVector.length);
        this.pose = pose;
        updateModelMatrix();
    }

    public void setUseAlternate(boolean useAlternate) {
        this.useAlternate = useAlternate;
    }

    /**
     * Copies the anchor's current pose into the pose field if there is an anchor, then rebuilds
     * the model matrix as a uniform 0.15 scale followed by a 315-degree turn about the Y axis; the
     * matrix itself never depends on the pose.
     */
    public final void updateModelMatrix() {
        if (anchor != null) {
            pose = anchor.getPose();
        }
        Matrix.setIdentityM(modelMatrix, 0);
        modelMatrix[0] = scale;
        modelMatrix[5] = scale;
        modelMatrix[10] = scale;
        Matrix.rotateM(modelMatrix, 0, rotationDegrees, 0, 1, 0);
    }

    public Anchor getAnchor(){
        return anchor;
    }

    public Pose getPose(){
        return pose;
    }

    public void setPose(Pose pose){
       this.pose = pose;
    }

    /**
     * Detaches the previous anchor before replacing it; the pose field keeps its old value until
     * updateModelMatrix runs.
     */
    public void setAnchor(Anchor newAnchor) {
        if (this.anchor != null) {
            anchor.detach(); // 自动释放旧资源
        }
        this.anchor = newAnchor;
    }

    public void detachAnchor() {
        if (anchor != null) {
            anchor.detach(); // 显式释放资源
        }
    }

    /**
     * Null or any length other than 4 is ignored and the old value kept; the alternate vector is
     * never touched here.
     */
    public void setQuaternion(float[] quaternion) {
        if (quaternion != null && quaternion.length == quaternionSize) {
            this.quaternion = Arrays.copyOf(quaternion, quaternion.length);
        }
    }

    /**
     * Hands out a copy, so callers cannot change the stored arrays.
     */
    public float[] getActiveQuaternion() {
        return useAlternate ?
                Arrays.copyOf(alternateVector, alternateVector.length) :
                Arrays.copyOf(quaternion, quaternion.length);
    }

    public boolean isUseAlternate() {
        return useAlternate;
    }

    /**
     * Uses the anchor's live pose first, then the stored pose, then identity; the result is pose ×
     * model × 0.08 scale, so the object is drawn at 0.15 × 0.08 = 0.012 of model size, in fresh
     * arrays on every call.
     */
    public float[] getTransformMatrix() {
        float[] mat = new float[matrixSize];
        if (anchor != null) {
            anchor.getPose().toMatrix(mat, 0);
        } else if (pose != null) {
            pose.toMatrix(mat, 0);
        } else {
            Matrix.setIdentityM(mat, 0);
        }
        float[] finalMatrix = new float[matrixSize];
        Matrix.multiplyMM(finalMatrix, 0, mat, 0, modelMatrix, 0);
        Matrix.scaleM(finalMatrix, 0, 0.08f, 0.08f, 0.08f); // 应用缩放比例
        return finalMatrix;
    }
}
