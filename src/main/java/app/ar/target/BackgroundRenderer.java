/*
 * Draws the camera image as a full-screen background by sampling an external OES texture onto a
 * quad that covers clip space. createOnGlThread must run first on the GL thread: it makes the
 * texture, compiles the program, looks up the attribute locations and fills the vertex and base UV
 * buffers. On each frame, updateTexCoords (ARCore) or updateHiArTexCoords (HUAWEI AR Engine)
 * rewrites transformedTexCoords when the display geometry has changed. draw then renders the quad
 * from quadVertices and transformedTexCoords without touching the depth buffer. getTextureId
 * returns the handle that createOnGlThread stored.
 */
package app.ar.target;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.google.ar.core.Frame;
import com.huawei.hiar.ARFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class BackgroundRenderer {

    /**
     * Passes clip-space positions through unchanged and forwards each vertex's UV to the fragment
     * stage.
     */
    public final String vertexShaderCode = "attribute vec4 a_Position;\n"
            + "attribute vec2 a_TexCoord;\n"
            + "\n"
            + "varying vec2 v_TexCoord;\n"
            + "\n"
            + "void main() {\n"
            + "   gl_Position = a_Position;\n"
            + "   v_TexCoord = a_TexCoord;\n"
            + "}";
    /**
     * The external-image extension is needed because the texture is bound to
     * GL_TEXTURE_EXTERNAL_OES, which only a samplerExternalOES can read.
     */
    public final String fragmentShaderCode = "#extension GL_OES_EGL_image_external : require\n"
            + "\n"
            + "precision mediump float;\n"
            + "varying vec2 v_TexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, v_TexCoord);\n"
            + "}";

    /**
     * Stays -1 until createOnGlThread replaces it with a generated texture name.
     */
    public int textureId = -1;
    public int program = -1;

    /**
     * Four corners in triangle-strip order (bottom-left, top-left, bottom-right, top-right),
     * spanning the whole clip-space square from -1 to +1 at z 0.
     */
    public final float[] quadCoords = new float[] {
            -1.0f, -1.0f, 0.0f,
            -1.0f, +1.0f, 0.0f,
            +1.0f, -1.0f, 0.0f,
            +1.0f, +1.0f, 0.0f,
    };

    /**
     * One UV per corner, in the same order as quadCoords; v runs opposite to y, so the top edge
     * (y=+1) samples v=0 and the bottom edge samples v=1.
     */
    public final float[] quadTexCoords = new float[] {
            0.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            1.0f, 0.0f,
    };
    /**
     * Filled by createOnGlThread from the linked program; draw uses them as they are.
     */
    public int positionAttrib;
    public int texCoordAttrib;

    /**
     * Direct buffers in native byte order, because GL reads them outside the Java heap in host
     * order; 12 floats times 4 bytes gives 48 bytes here.
     */
    public FloatBuffer quadVertices = ByteBuffer.allocateDirect(quadCoords.length * 4).
            order(ByteOrder.nativeOrder()).asFloatBuffer();
    // Multiply by four because each floating point is four bytes.
    public FloatBuffer quadTexCoordsBuffer = ByteBuffer.allocateDirect(quadTexCoords.length * 4).
            order(ByteOrder.nativeOrder()).asFloatBuffer();
    /**
     * Holds 8 floats (32 bytes), like quadTexCoordsBuffer; it receives the frame-adjusted UVs and
     * is the only UV source that draw feeds to the shader.
     */
    public FloatBuffer transformedTexCoords = ByteBuffer.allocateDirect(quadTexCoords.length * 4).
            order(ByteOrder.nativeOrder()).asFloatBuffer();

    public BackgroundRenderer() {
    }

    /**
     * Recomputes only when the frame reports changed display geometry, so otherwise the UVs from
     * an earlier frame stay in use; quadTexCoordsBuffer must already be filled and rewound by
     * createOnGlThread.
     */
    public final void updateTexCoords(Frame frame) {
        if (frame.hasDisplayGeometryChanged()) {
            frame.transformDisplayUvCoords(quadTexCoordsBuffer, transformedTexCoords);
        }
    }

    /**
     * Same rule for HUAWEI AR Engine frames, writing into the same shared transformedTexCoords
     * buffer.
     */
    public final void updateHiArTexCoords(ARFrame frame) {
        if (frame.hasDisplayGeometryChanged()) {
            frame.transformDisplayUvCoords(quadTexCoordsBuffer, transformedTexCoords);
        }
    }

    /**
     * Generates one texture name and configures it as an external texture; external textures
     * accept only clamp-to-edge wrapping.
     */
    public final int createTexture() {
        int[] tmp = new int[1];
        GLES20.glGenTextures(1, tmp, 0);
        int textureId = tmp[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);

        return textureId;
    }

    /**
     * Depth testing and depth writes are turned off so that the quad is never rejected and leaves
     * no depth, which lets geometry drawn afterwards appear over it.
     */
    public final void draw() {
        // Disable depth write.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        GLES20.glUseProgram(program);

        // Set the vertex positions.
        GLES20.glVertexAttribPointer(
                positionAttrib, 3, GLES20.GL_FLOAT, false, 0, quadVertices);

        // Set the texture coordinates.
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, transformedTexCoords);

        // Enable vertex arrays
        GLES20.glEnableVertexAttribArray(positionAttrib);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);

        // Four vertices starting at index 0 form two triangles, (0,1,2) and (2,1,3), which
        // together cover the screen.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);

        // Restore the depth state for further drawing.
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    public final int getTextureId() {
        return textureId;
    }

    public final void createOnGlThread(Context context) {

        // Generate a handle to an OpenGL texture.
        textureId = createTexture();

        // The attribute lookups that follow depend on this linked program.
        program = GlShaderUtils.createProgramFromSource(vertexShaderCode, fragmentShaderCode);
        positionAttrib = GLES20.glGetAttribLocation(program, "a_Position");
        texCoordAttrib = GLES20.glGetAttribLocation(program, "a_TexCoord");

        // put leaves the position at the end of the buffer; rewinding to 0 lets
        // glVertexAttribPointer and transformDisplayUvCoords read from the first float.
        quadVertices.put(quadCoords);
        quadVertices.position(0);
        quadTexCoordsBuffer.put(quadTexCoords);
        quadTexCoordsBuffer.position(0);
    }
}
