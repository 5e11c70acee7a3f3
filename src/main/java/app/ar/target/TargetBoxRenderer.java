package app.ar.target;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.blankj.utilcode.util.LogUtils;

import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

import java.nio.FloatBuffer;

public class TargetBoxRenderer extends ArShape {



    public static final String TAG = TargetBoxRenderer.class.getSimpleName();

    public static final int POINTS_PER_EDGE = 2;

    public static final int DEFAULT_SIZE = 100;

    public static final int MAX_SEGMENTS = 150;

    public final float[] vertexData = new float[2 * 3 * 2 * POINTS_PER_EDGE * MAX_SEGMENTS];

    @Override
    public String getDescription() {
        // Metres become rounded centimetres: a width of 0.456 gives 46.
        final int x = (int) (width * 100 + 0.5f);
        final int y = (int) (depth * 100 + 0.5f);
        String shapeName = getShapeName();
        if (shapeName.isEmpty()) {
            shapeName = "RECT(cm)";
        }
        return shapeName + System.lineSeparator() + String.valueOf(x) + "x" + String.valueOf(y);
    }

    @Override
    public void uploadVertices(float[] vertices) {

        // Copies each corner and the next one as a line segment, the last corner wrapping back to
        // corner 0, so every edge of the outline is written.
        for (int i = 0, j = 0; i < vertices.length; i += 3) {
            System.arraycopy(vertices, i, vertexData, j, 3);
            j += 3;
            System.arraycopy(vertices, (i + 3) % vertices.length, vertexData, j, 3);
            j += 3;
        }
        // Two vertices per corner, one edge each, matching the entries of vertexData written.
        vertexCount = (vertices.length / 3) * 2;
        LogUtils.dTag(TAG, "before update");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        // 12 bytes per vertex (3 floats)
        if (bufferCapacity < vertexCount * 12) {
            // Doubling loops forever if bufferCapacity is zero, so it must start positive. For
            // example, 12 input floats give 8 vertices and 96 bytes, so a capacity of 50 grows
            // to 100.
            while (bufferCapacity < vertexCount * 12) {
                bufferCapacity *= 2;
            }
            // The store is reallocated only when it grows. Passing null leaves the contents
            // undefined until the sub-data upload that follows.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferCapacity, null, GLES20.GL_DYNAMIC_DRAW);
        }

        FloatBuffer fb = FloatBuffer.wrap(vertexData);
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, vertexCount * 12, fb);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        LogUtils.dTag(TAG, "after update");
    }

    @Override
    public void computeCorners(ARPose axisAlignedStart, ARPose axisAlignedEnd) {
        float[] startMatrix = new float[16];
        float[] endMatrix = new float[16];
        axisAlignedStart.toMatrix(startMatrix, 0);
        axisAlignedEnd.toMatrix(endMatrix, 0);
        float[] startVert = {axisAlignedStart.tx(), axisAlignedStart.ty(), axisAlignedStart.tz(), 1};
        float[] endVert = {axisAlignedEnd.tx(), axisAlignedEnd.ty(), axisAlignedEnd.tz(), 1};
        float[] corners = new float[12];
        writeVertex(/*offset*/0, /*vertex*/startVert, corners);
        writeVertex(/*offset*/3, /*vertex*/endVert, corners);
        this.corners = corners.clone();
    }

    @Override
    public void setTarget(ARTarget target) {
        this.target = target;
        float[] modelMatrix = new float[16];
        target.getCenterPose().toMatrix(modelMatrix, 0);

        float[] extent = target.getAxisAlignBoundingBox();
        // The bounding box values are half-extents, so they are doubled for full sizes. abs keeps
        // the sizes non-negative whatever the sign.
        width = Math.abs(extent[0])*2;
        height = Math.abs(extent[1])*2;
        depth = Math.abs(extent[2])*2;
        float[] worldVertex = new float[4];
        float x = extent[0];
        float y = extent[1];
        float z = extent[2];

        // four corners at height y, taken in order around the rectangle
        float[] localVertex_0 = new float[]{x, y, -z, 1};
        Matrix.multiplyMV(worldVertex, 0, modelMatrix, 0, localVertex_0, 0);
        float[] cornerArr = new float[12];
        writeVertex(0, worldVertex, cornerArr);

        float[] localVertex_1 = new float[]{x, y, z, 1};
        Matrix.multiplyMV(worldVertex, 0, modelMatrix, 0, localVertex_1, 0);
        writeVertex(3, worldVertex, cornerArr);

        float[] localVertex_2 = new float[]{-x, y, z, 1};
        Matrix.multiplyMV(worldVertex, 0, modelMatrix, 0, localVertex_2, 0);
        writeVertex(6, worldVertex, cornerArr);

        float[] localVertex_3 = new float[]{-x, y, -z, 1};
        Matrix.multiplyMV(worldVertex, 0, modelMatrix, 0, localVertex_3, 0);
        writeVertex(9, worldVertex, cornerArr);

        // The clone keeps corners from sharing storage with the local array.
        this.corners = cornerArr.clone();
    }

    @Override
    public int getVertexCapacity() {
        return /*dimension*/3 * /*(edgesNum*pointsPerEdge)*/ (2 * POINTS_PER_EDGE) * /*maxSegmentNum*/MAX_SEGMENTS;
    }
}
