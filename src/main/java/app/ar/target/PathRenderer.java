/*
 * Draws white 8-pixel line segments between markers' start and end points, given in world
 * coordinates, so only camera and projection are applied. setPoints, through fillVertices, refills
 * the shared vertex buffer and vertexCount, which draw then reads. initLocations must run first to
 * create the program.
 */
package app.ar.target;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import app.ar2.Marker;

public class PathRenderer {
  //rendering data
  public int program = -1;
  public int positionLocation = -1;
  public int colorLocation = -1;
  public int mvpLocation = -1;
  public final float[] mvpMatrix = new float[16];
  public int vertexCount;

  /**
   * The buffer holds 300 floats, which is 100 vertices; markers past that are not drawn.
   */
  public final FloatBuffer vertexBuffer = ByteBuffer.allocateDirect (300 * 4).
          order(ByteOrder.nativeOrder()).asFloatBuffer();

  public PathRenderer() {
  }

  public final void draw(float[] cameraMatrix, float[] projectionMatrix) {
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, cameraMatrix, 0);

    GLES20.glUseProgram(program);
    GLES20.glEnableVertexAttribArray(positionLocation);
    GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);

    GLES20.glUniform4f(colorLocation, 1f, 1f, 1f, 1f);
    GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
    // Drivers may clamp the width to their supported range.
    GLES20.glLineWidth(8.0f);
    // GL_LINES pairs vertices in buffer order, 0 with 1, 2 with 3, and so on; an odd vertexCount
    // leaves the last vertex unused.
    GLES20.glDrawArrays(GLES20.GL_LINES, 0, vertexCount);
    GLES20.glDisableVertexAttribArray(positionLocation);
  }

  /**
   * Writes with absolute indices so the buffer position stays 0 for draw. The capacity check stops
   * adding points once 100 vertices are stored, so at most 50 markers with both points fit.
   */
  public final void fillVertices(List<Marker> path_markers) {
    int idx = 0;
    vertexCount = 0;
    for (Marker marker : path_markers) {
      if (marker.startPoint != null && idx + 3 <= vertexBuffer.capacity()) {
        vertexBuffer.put(idx++, marker.startPoint.x());
        vertexBuffer.put(idx++, marker.startPoint.y());
        vertexBuffer.put(idx++, marker.startPoint.z());
        vertexCount += 1;
      }
      if (marker.endPoint != null && idx + 3 <= vertexBuffer.capacity()) {
        vertexBuffer.put(idx++, marker.endPoint.x());
        vertexBuffer.put(idx++, marker.endPoint.y());
        vertexBuffer.put(idx++, marker.endPoint.z());
        vertexCount += 1;
      }
    }
  }

  public final void initLocations(Context context) {
    program = GlShaderUtils.createSimpleProgram();
    positionLocation = GLES20.glGetAttribLocation(program, "v_position");
    colorLocation = GLES20.glGetUniformLocation(program, "u_color");
    mvpLocation = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
  }

  public final void setPoints(List<Marker> path_markers) {
    fillVertices(path_markers);
  }
}
