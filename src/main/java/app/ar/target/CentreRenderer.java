/*
 * Draws a textured square marker at the centre of a GLES 2.0 surface, with an Android bitmap
 * resource as its texture. init loads the texture and shader program and looks up their attribute
 * and uniform locations; it must run on the GL thread with a current context. onSizeChanged fills
 * the vertex buffer for the surface size. draw then renders the marker each frame, stretching it
 * vertically by an amount taken from the caller's position matrix. Until init has set a positive
 * program id, draw does nothing.
 */
package app.ar.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elvivan.ar.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class CentreRenderer {
    public final String tag = "CentreRenderer";
    public int textureId = -1;
    public int program = -1;

    public int positionLocation = -1;
    public int texCoordLocation = -1;
    public int textureUnitLocation = -1;
    public int mvpMatrixLocation = -1;

    public final float[] mvpMatrix = {
            1f, 0f, 0f, 0f,
            0f, 0.7f, 0.5f, 0f,
            0f, 0.5f, 0.5f, 0f,
            0f, 0f, 0f, 1f
    };

    /**
     * Returns a GL texture name, or 0 if the context is null, the bitmap cannot be decoded or has
     * no area, or GL gives no texture name. The texture is unbound before returning.
     */
    public final int loadTexture(Context context, int resId) {
        if (context == null) {
            return 0;
        }
        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return 0;
        }
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        final int textureId = textures[0];
        if (textureId == 0) {
            return 0;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // The minifying filter set above samples mipmaps, so without this call the texture would
        // lack mipmap levels and be incomplete.
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        bitmap.recycle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureId;
    }


    // 位置矩阵坐标
    // mvpMatrix[5]  高度值
    // scaledVertices[4、7、10、13] 屏幕高度位置

    public final float[] fanVertices = {
            0f, 0f, 0f,   // 中心点
            1f, 1f, 0f,   // 右上角
            -1f, 1f, 0f,   // 左上角
            -1f, -1f, 0f,   // 左下角
            1f, -1f, 0f   // 右下角
    };
    /**
     * z entries are never written by onSizeChanged, so they stay at their default 0.
     */
    public final float[] scaledVertices = new float[15];


    public final float[] texCoords = {
            0.5f, 0.5f, // 中心点
            1.0f, 0.0f, // 右上
            0.0f, 0.0f, // 左上
            0.0f, 1.0f, // 左下
            1.0f, 1.0f  // 右下
    };

    public final short[] indices = {
            0, 1, 2,
            0, 2, 3,
            0, 3, 4,
            0, 4, 1
    };

    /**
     * All-zero until onSizeChanged runs, so an earlier draw only draws zero-area triangles.
     */
    public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect(scaledVertices.length * 4) // FLOAT_SIZE_BYTES = 4
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    public final FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    public final ShortBuffer indexBuffer = ByteBuffer.allocateDirect(indices.length * 2) // SHORT_SIZE_BYTES = 2
            .order(ByteOrder.nativeOrder())
            .asShortBuffer();


    public CentreRenderer() {
        // Initialize texture coordinate buffer
        texCoordBuffer.put(texCoords);
        texCoordBuffer.position(0);

        // Initialize index buffer
        indexBuffer.put(indices);
        indexBuffer.position(0);

        // vertexBuffer is filled in onSizeChanged()
    }

    /**
     * Only element 5 of posMatrix is read.
     */
    public final void draw(float[] posMatrix, float[] texMatrix) {
        if (program <= 0) {
            return;
        }
        // Element 5 of the column-major matrix scales y; because every vertex has z = 0, the 0.5
        // at index 9 adds nothing to y. Example: posMatrix[5] = 1 gives 1 - 1 + 0.22 = 0.22,
        // flattening the marker to 22% of its height.
        mvpMatrix[5] = 1 - posMatrix[5] + 0.22f;
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Four triangles share the centre vertex and together cover the square out to its corners.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
    }

    public final void init(Context context) {
        textureId = loadTexture(context, R.mipmap.scanner_image_point_circle);
        // Locations stay -1 until this runs; a failed program id is caught by the guard in draw.
        program = GlShaderUtils.createExternalTextureProgram();
        positionLocation = GLES20.glGetAttribLocation(program, "a_Position");
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoord");
        textureUnitLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "mvpMatrix");
    }

    /**
     * Sets the half-extent in normalised coordinates so each side spans 172 pixels. Example: width
     * 1080 gives scaleX = 172 / 1080 ≈ 0.159, and ±0.159 in normalised units is 0.159 × 540 ≈ 86
     * pixels each side of centre.
     */
    public final void onSizeChanged(int width, int height) {
        float radius = 86 * 2f;
        float scaleX = radius / width;
        float scaleY = radius / height;
        LogUtils.d(tag, "onChanged: " + width + ", " + height + "   " + scaleX + ", " + scaleY);
        for (int i = 0; i < fanVertices.length; i++) {
            if (i % 3 == 0) {
                scaledVertices[i] = scaleX * fanVertices[i];
            } else if (i % 3 == 1) {
                scaledVertices[i] = scaleY * fanVertices[i];
            }
        }
        vertexBuffer.put(scaledVertices);
        // Resets to 0 so draw reads from the first vertex and the next call's put overwrites
        // instead of overflowing the 15-float buffer.
        vertexBuffer.position(0);
    }

}
