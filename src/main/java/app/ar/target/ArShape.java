package app.ar.target;

import android.opengl.GLES20;

import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARTarget;

/**
 * The outline of a recognised target drawn as GL lines: the target, its size in metres, its
 * corners and the vertex buffer that holds the lines. Each shape computes its own corners and
 * label.
 */
public abstract class ArShape {
    public ARTarget target;
    public float width;
    public float height;
    public float depth;
    public float[] corners;
    public String shapeName = "";
    public int vertexBufferId;
    public int bufferCapacity;
    public int vertexCount;

    public abstract String getDescription();

    public abstract void uploadVertices(float[] vertices);

    public abstract void computeCorners(ARPose axisAlignedStart, ARPose axisAlignedEnd);

    public abstract void setTarget(ARTarget target);

    public abstract int getVertexCapacity();

    public String getShapeName() {
        return shapeName;
    }

    /**
     * Creates the vertex buffer on the GL thread, sized for the shape's vertex capacity (4 bytes
     * a float).
     */
    public void init() {
        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        vertexBufferId = buffers[0];
        bufferCapacity = getVertexCapacity() * 4;
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferId);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferCapacity, null, GLES20.GL_DYNAMIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Forgets the target and its outline.
     */
    public void clear() {
        target = null;
        corners = null;
        vertexCount = 0;
        width = 0;
        height = 0;
        depth = 0;
    }

    /**
     * Writes the vertex's x, y and z into out from offset on.
     */
    public final void writeVertex(int offset, float[] vertex, float[] out) {
        System.arraycopy(vertex, 0, out, offset, 3);
    }
}
