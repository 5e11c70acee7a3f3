/*
 * Holds a tracked target's 3D anchor point: a rest position, a live position and a fixed base
 * transform of uniform 0.15 scale with a 315-degree turn about Y. getModelMatrix places that base
 * transform at the anchor's current pose, or at a stored pose, or at the identity, in that order.
 * getPosition chooses the live or the rest position by the tracking flag.
 */
package app.ar.target;

import android.opengl.Matrix;

import com.huawei.hiar.ARAnchor;
import com.huawei.hiar.ARPose;

import java.util.Arrays;

// 表示一个跟跟踪对象对应的3D标相对锚点，维护锚点位置信息和模型变换矩阵
public class AnchorMarker {
    /**
     * Four-element position reported when tracking is false; setRestPosition only replaces it with
     * another four-element array.
     */
    public float restPosition[] = new float[4];

    public float livePosition[] = new float[4];

    /**
     * Base transform built by initModelMatrix and reused by every getModelMatrix call.
     */
    public float baseMatrix[] = new float[16];

    public ARAnchor anchor;

    public ARPose pose;

    public static final int MATRIX_SIZE = 16;
    public static final int VECTOR_SIZE = 4;
    public static final float ROTATION_ANGLE = 45 + 270;

    public boolean tracking = false;

    public static final float MODEL_SCALE = 0.15f;

    /**
     * Both arrays are copied, so later changes by the caller don't reach this marker; with no
     * anchor, the given pose drives the model matrix.
     */
    public AnchorMarker(ARPose pose, float restPosition[], float livePosition[]){
        this.restPosition = Arrays.copyOf(restPosition, restPosition.length);
        this.livePosition = Arrays.copyOf(livePosition, livePosition.length);
        this.pose = pose;
        initModelMatrix();
    }

    /**
     * Both positions start from the same copied array; initModelMatrix then takes the pose from
     * the anchor.
     */
    public AnchorMarker(ARAnchor anchor, float position[]){
        this.restPosition = Arrays.copyOf(position, position.length);
        this.livePosition = Arrays.copyOf(position, position.length);
        this.anchor = anchor;
        initModelMatrix();
    }


    public ARAnchor getAnchor(){
        return anchor;
    }

    public void detachAnchor(){
        if(anchor != null) anchor.detach();
    }

    public ARPose getPose(){
        return pose;
    }

    public void setTracking(boolean tracking){
        this.tracking = tracking;
    }

    public void setPose(ARPose pose){
        this.pose = pose;
    }

    public boolean isTracking(){
        return tracking;
    }

    /**
     * Returns a copy, so callers can't change the stored position through it.
     */
    public float[] getPosition(){
        if(tracking){
            return Arrays.copyOf(livePosition, livePosition.length);
        }
        return Arrays.copyOf(restPosition, restPosition.length);
    }

    public void setRestPosition(float pos[]){
        // Null or wrongly sized input is ignored, and the previous position is kept.
        if(pos == null || pos.length != VECTOR_SIZE) return;
        restPosition = Arrays.copyOf(pos, pos.length);
    }

    public void setAnchor(ARAnchor anchor){
        // The previous anchor is detached first; passing null leaves no anchor, so getModelMatrix
        // falls back to the stored pose.
        if(this.anchor != null){
            this.anchor.detach();
        }
        this.anchor = anchor;
    }

    public final void initModelMatrix() {
        // With an anchor, the stored pose is overwritten by the anchor's current pose.
        if(anchor != null){
            pose = anchor.getPose();
        }
        Matrix.setIdentityM(baseMatrix, 0);
        // Update Model Matrix
        baseMatrix[0] = baseMatrix[5] = baseMatrix[10] = MODEL_SCALE;
        // rotateM multiplies on the right, so a point is first turned 315 degrees about Y and then
        // scaled by 0.15.
        Matrix.rotateM(baseMatrix, 0, (float)ROTATION_ANGLE, 0f, 1f, 0f);
    }

    public float[] getModelMatrix() {
        float[] matrix = new float[MATRIX_SIZE];
        // The anchor's pose wins over the stored pose; with neither, the model sits at the origin.
        if (anchor != null){
            anchor.getPose().toMatrix(matrix, 0);
        }else if(pose != null){
            pose.toMatrix(matrix,0);
        }else{
            Matrix.setIdentityM(matrix, 0);
        }

        float resultMatrix[] = new float[MATRIX_SIZE];
        Matrix.multiplyMM(resultMatrix, 0, matrix, 0, baseMatrix, 0);
        // This extra uniform 0.08 scale on top of the base 0.15 gives an overall factor of 0.012,
        // so a 1-unit model edge renders as 0.012 units.
        Matrix.scaleM(resultMatrix, 0, 0.08f, 0.08f, 0.08f);
        return resultMatrix;
    }
}
