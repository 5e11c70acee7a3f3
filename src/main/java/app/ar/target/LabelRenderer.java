/*
 * Draws a marker's bitmap as a flat textured label at the marker's midpoint, stretched to the
 * bitmap's aspect ratio, sized in proportion to its distance from the camera and turned to follow
 * the marker's direction. initLocations must run with a current GL context to compile the program
 * and look up locations; until it sets a positive program handle, drawLabel returns at once. Each
 * drawLabel call rewrites the shared vertexBuffer and matrix fields.
 */
package app.ar.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import app.ar2.Marker;
import kotlin.Triple;

public class LabelRenderer {
  public final String tag = "ATextRenderer";
  public final String vertexShader =
          "uniform mat4 u_mvpMatrix;\n" +
                  "attribute vec4 a_position;\n" +
                  "attribute vec2 a_TexCoord;\n" +
                  "varying vec2 v_TexCoord;\n" +
                  "void main() {\n" +
                  "    gl_Position = u_mvpMatrix * a_position;\n" +
                  "    v_TexCoord = a_TexCoord;\n" +
                  "}";
  public final String fragmentShader =
          "#extension GL_OES_EGL_image_external : require\n" +
                  "precision mediump float;\n" +
                  "uniform sampler2D u_TextureUnit;\n" +
                  "varying vec2 v_TexCoord;\n" +
                  "void main()\n" +
                  "{\n" +
                  "    gl_FragColor = texture2D(u_TextureUnit, v_TexCoord);\n" +
                  "}";
  public int program = -1;
  public int positionLocation = -1;
  public int texCoordLocation = -1;
  public int textureLocation = -1;
  public int mvpLocation = -1;
  /**
   * Scratch matrices reused on each call: viewMatrix holds camera times model, and mvpMatrix holds
   * the result uploaded to u_mvpMatrix.
   */
  public final float[] mvpMatrix = new float[16];
  public final float[] viewMatrix = new float[16];
  public final float[] modelMatrix = new float[16];

  //five vertices of x, y, z: a center and four corners
  public final float[] quadVertices = {
          0f, 0f, 0f, // Center vertex
          0.5f, 0.5f, 0f, // Top-right vertex
          -0.5f, 0.5f, 0f, // Top-left vertex
          -0.5f, -0.5f, 0f, // Bottom-left vertex
          0.5f, -0.5f, 0f // Bottom-right vertex
  };
  /**
   * Stretched copy of quadVertices; leaving quadVertices untouched stops the stretch from
   * compounding over frames.
   */
  public final float[] scaledVertices = new float[15];

  public final float[] texCoords = {
          // x, y pairs
          0.5f, 0.5f, // Center vertex
          1.0f, 0.0f, // Top-right vertex
          0.0f, 0.0f, // Top-left vertex
          0.0f, 1.0f, // Bottom-left vertex
          1.0f, 1.0f // Bottom-right vertex
  };

  // four triangles fanning out from the center
  public final short[] indices = {
          0, 1, 2,
          0, 2, 3,
          0, 3, 4,
          0, 4, 1
  };
  public final FloatBuffer vertexBuffer;
  public final FloatBuffer texCoordBuffer;
  public final ShortBuffer indexBuffer;

  {
    // Direct buffers in native byte order, as GL reads client arrays from them; each relative put
    // is followed by a rewind to position 0 so GL reads from the start.
    vertexBuffer = ByteBuffer.allocateDirect(quadVertices.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    vertexBuffer.put(quadVertices);
    ((Buffer) vertexBuffer).position(0);

    texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    texCoordBuffer.put(texCoords);
    ((Buffer) texCoordBuffer).position(0);

    indexBuffer = ByteBuffer.allocateDirect(indices.length * 2)
            .order(ByteOrder.nativeOrder()).asShortBuffer();
    indexBuffer.put(indices);
    ((Buffer) indexBuffer).position(0);
  }

  /**
   * Distance times 0.05 becomes the label scale: 10 units away, the 1-unit-high quad is drawn 0.5
   * units high.
   */
  public final float distance(float a, float b, float c, float x, float y, float z){
    float xs = a - x;
    float ys = b - y;
    float zs = c - z;
    return (float)Math.sqrt(xs * xs + ys * ys + zs * zs) * 0.05f;
  }

  public final void drawLabel(float[] cameraMatrix, float[] perspectiveMatrix, Marker marker,
                         float cameraX, float cameraY, float cameraZ) {
    if (program <= 0) return;
    if (marker == null
            || !marker.isReady()) return;
    Bitmap bitmap = marker.bitmap;
    if (bitmap == null) return;

    Triple<Float, Float, Float> position = marker.getMidpoint();
    if (position == null) return;
    float dx = position.getFirst();
    float dy = position.getSecond();
    float dz = position.getThird();

    Triple<Float, Float, Float> direction = marker.getDelta();
    if (direction == null) return;
    float cx = direction.getFirst();
    float cy = direction.getSecond();
    float cz = direction.getThird();


    int texture = marker.getTextureId();

    if (texture > 0) {
      float width = (float) bitmap.getWidth();
      float height = (float) bitmap.getHeight();
      // A 200 by 50 bitmap gives ratio 4, moving the corners from x = ±0.5 to ±2.0 while y stays
      // ±0.5; indices 0, 3, 6, ... are the x components.
      float ratio = width / height;

      int l = quadVertices.length;
      for (int i = 0; i < l; i++) {
        if (i%3 == 0) {
          scaledVertices[i] = quadVertices[i] * ratio;
        } else {
          scaledVertices[i] = quadVertices[i];
        }
      }
      // Without the rewind the relative put would leave the position at 15 and GL would read past
      // the data.
      vertexBuffer.put(scaledVertices);
      ((Buffer) vertexBuffer).position(0);

      float scale = distance(cameraX, cameraY, cameraZ, dx, dy, dz);


      // (0, -cz, cy) is the cross product of the x axis with the direction, so turning by theta
      // around it carries the quad's local x axis onto the direction; direction (0, 1, 0) gives
      // theta 90 about (0, 0, 1).
      float axis_x = 0;
      float axis_y = -cz;
      float axis_z = cy;

      // angle between the direction and the x axis, in degrees
      float xval = cx/(float) Math.sqrt(cx*cx + cy*cy + cz*cz);
      float theta = (float) ((float) Math.acos(xval) * 180f / Math.PI);

      // The matrix calls post-multiply, so vertices get these steps in reverse order: the 0.03
      // shift, the 180° turn, the 270° turn, the theta turn, the scale, then the move to the
      // midpoint.
      Matrix.setIdentityM(modelMatrix, 0);
      Matrix.translateM(modelMatrix, 0, dx, dy, dz);
      Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
      Matrix.rotateM(modelMatrix, 0, theta, axis_x, axis_y, axis_z);

      // 270° about x carries the quad's x-y plane onto the x-z plane, and the later 0.03 shift
      // along local z ends up along local y, lifting the label just off that plane.
      Matrix.rotateM(modelMatrix, 0, 270, 1,0,0);

      // Half turn within the quad's own plane, swapping the image's left with right and top with
      // bottom.
      Matrix.rotateM(modelMatrix, 0, 180, 0,0,1);

      //small offset along z
      Matrix.translateM(modelMatrix, 0, 0,0,0.03f);

      // model-view: camera * model
      Matrix.multiplyMM(viewMatrix, 0, cameraMatrix, 0, modelMatrix, 0);

      // model-view-projection: perspective * model-view
      Matrix.multiplyMM(mvpMatrix, 0, perspectiveMatrix, 0, viewMatrix, 0);


      GLES20.glUseProgram(program);
      GLES20.glEnableVertexAttribArray(positionLocation);
      GLES20.glEnableVertexAttribArray(texCoordLocation);
      GLES20.glVertexAttribPointer(positionLocation,3, GLES20.GL_FLOAT,false, 0, vertexBuffer);
      GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
      GLES20.glEnable(GLES20.GL_BLEND);
      GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
      // The 12 indices make four triangles fanned round center vertex 0.
      GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length,
              GLES20.GL_UNSIGNED_SHORT, indexBuffer);

      // Disabling the attributes and unbinding the texture keeps later draws from inheriting them.
      GLES20.glDisableVertexAttribArray(positionLocation);
      GLES20.glDisableVertexAttribArray(texCoordLocation);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    }
  }

  /**
   * glGetAttribLocation and glGetUniformLocation return -1 for a name that is not active in the
   * linked program.
   */
  public final void initLocations(Context c) {
    program = GlShaderUtils.createProgramFromSource(vertexShader, fragmentShader);
    positionLocation = GLES20.glGetAttribLocation(program, "a_position");
    texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoord");
    textureLocation = GLES20.glGetUniformLocation(program, "u_TextureUnit");
    mvpLocation = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
  }

}
