package app.ar.render2;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

import java.nio.FloatBuffer;

/**
 * Rectangle target: computes four corners from the bounding box of an {@link ARTarget}
 * or two corners from a pair of poses, and uploads them to the vertex buffer.
 */
public class BoundingBoxTarget extends ArTargetBase {

    public static final int DEFAULT_TYPE = 2;
    // Scale distances to centimeters
    public static final int SCALE_PERCENT = 100;
    public static final int MAX_DISTANCE = 150;

    public static final String TAG = ArTargetHelper.class.getSimpleName();

    // Local copy of the vertex data uploaded to the GL buffer
    public final float[] vertexBuffer = new float[3600];

    @Override
    public void updateTarget(ARTarget target) {
        this.target = target;
        float[] modelMatrix = new float[16];
        target.getCenterPose().toMatrix(modelMatrix, 0);

        float[] extent = target.getAxisAlignBoundingBox(); // width, height, depth

        // The bounding box values are half-sizes, because the corners below sit at plus and minus
        // each value. So 0.25 gives a full extent of 0.5.
        extentX = Math.abs(extent[0]) * 2;
        extentY = Math.abs(extent[1]) * 2;
        extentZ = Math.abs(extent[2]) * 2;

        float[] vs = new float[4];

        // -----
        float[] vertices = new float[12];
        // All four corners share +extent[1], so they lie in the top plane. They run around the
        // rectangle in order: (x,-z), (x,z), (-x,z), (-x,-z).
        Matrix.multiplyMV(vs, 0, modelMatrix, 0,
                new float[] {extent[0], extent[1], -extent[2], 1f}, 0);
        writeCorner(0, vs, vertices);

        Matrix.multiplyMV(vs, 0, modelMatrix, 0, new float[] {extent[0], extent[1], extent[2], 1f}, 0);
        writeCorner(3, vs, vertices);

        // +++++
        Matrix.multiplyMV(vs, 0, modelMatrix, 0,
                new float[] {-extent[0], extent[1], extent[2], 1f}, 0);
        writeCorner(6, vs, vertices);

        Matrix.multiplyMV(vs, 0, modelMatrix, 0,
                new float[] {-extent[0], extent[1], -extent[2], 1f}, 0);
        writeCorner(9, vs, vertices);

        corners = vertices.clone();
    }

    @Override
    public String getSizeLabel() {
        // Adding 0.5 before the cast rounds half up, which works because the extents are never
        // negative. For example, 0.254 becomes 25.4 + 0.5 = 25.9, which truncates to 25.
        int width = (int) (extentX * SCALE_PERCENT + 0.5f);
        int height = (int) (extentZ * SCALE_PERCENT + 0.5f);
        String label = getLabel();
        return (label.isEmpty() ? "RECT(cm)" :label) + System.lineSeparator() + width + "x" + height;
    }

    @Override
    public void uploadVertices(float[] bufferSrc) {
        // Expand the four corners into pairs of line endpoints
        int l = 0;
        int g = 0;

        while (l < 12) {
            System.arraycopy(bufferSrc, l, vertexBuffer, g, 3);
            g += 3; l += 3;
            // The loop runs four times, and l % 12 wraps the last segment's end back to the first
            // corner.
            System.arraycopy(bufferSrc, l % 12, vertexBuffer, g, 3);
            g += 3;
        }

        vertexCount = (bufferSrc.length / 3) * 2;
        GlUtils.ErrorChecker.checkGlError(TAG, "before update");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        // Update the buffer size, doubling until 12 bytes per vertex fit
        if (bufferCapacity < vertexCount * 12) {
            while (bufferCapacity < vertexCount * 12) {
                bufferCapacity *= 2;
            }
            // A null upload only reallocates storage, and glBufferSubData fills it below.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferCapacity, null, GLES20.GL_DYNAMIC_DRAW);
        }
        FloatBuffer verticeFloatBuffer = FloatBuffer.wrap(vertexBuffer);
        // Use sub data to keep the allocated buffer and just update the corners
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, vertexCount * 12, verticeFloatBuffer);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GlUtils.ErrorChecker.checkGlError(TAG, "after update");

    }

    @Override
    public void updateFromPoses(ARPose start, ARPose end) {
        float[] modelMatrix = new float[16];
        start.toMatrix(modelMatrix, 0);
        modelMatrix = new float[16];
        end.toMatrix(modelMatrix, 0);
        // Two corners are used, one from each pose
        float[] vStart = new float[] { start.tx(), start.ty(), start.tz(), 1.0f };
        float[] vertices = new float[12];
        writeCorner(0, vStart, vertices);

        float[] vEnd = new float[] { end.tx(), end.ty(), end.tz(), 1.0f };
        writeCorner(3, vEnd, vertices);

        corners = vertices.clone();
    }

    @Override
    public int getMaxBufferSize() {
        // 150 * 3 * 4 = 1800.
        return MAX_DISTANCE * 3 * 4;
    }
}
