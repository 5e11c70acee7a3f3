/*
 * Draws a small white disc, built as a triangle fan, at each of a marker's start and end points.
 * Each disc is turned by the marker's direction and sized in proportion to that point's distance
 * from the camera. initLocations compiles the program, looks up locations and fills the fan
 * vertices, so it must run before drawMarker. For each point, applyTransform writes modelMatrix
 * and mvpMatrix and drawMarker uploads mvpMatrix straight after, so the two calls must stay in
 * that order.
 */
package app.ar.target;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.ar2.Marker;
import app.ar.geometry.Point3;
import kotlin.Triple;

public class MarkerRenderer {
    public final String vertexShader =
            "uniform mat4 u_mvpMatrix;\n" +
                    "attribute vec4 v_position;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    gl_Position = u_mvpMatrix * v_position;\n" +
                    "}";
    public final String fragmentShader =
            "precision mediump float;\n" +
                    "uniform vec4 u_color;\n" +
                    "void main()\n" +
                    "{\n" +
                    "    gl_FragColor = u_color;\n" +
                    "}";
    //renering data
    public int program = -1;
    public int positionLocation = -1;
    public int colorLocation = -1;
    public int mvpLocation = -1;
    public final float[] mvpMatrix = new float[16];
    public final float[] modelMatrix = new float[16];
    private final float[] modelViewMatrix = new float[16];

    public final int segments = 60;
    public final float radius = 0.5f;
    public final FloatBuffer vertexBuffer;

    {
        //allocate (center + 61 rim vertices) * 3 floats
        vertexBuffer = ByteBuffer.allocateDirect ((segments + 2) * 3 * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Same distance rule as the label but with factor 0.02: at 10 units the 0.5 radius disc is
     * drawn with radius 0.1.
     */
    public final float distance(float a, float b, float c, float x, float y, float z){
        float xs = a - x;
        float ys = b - y;
        float zs = c - z;
        return (float)Math.sqrt(xs * xs + ys * ys + zs * zs) * 0.02f;
    }

    /**
     * position sets where the disc goes and where camera distance is measured to; dx, dy, dz is
     * the marker direction, turned into a rotation by theta around (0, -dz, dy) so the disc's
     * local x axis follows it.
     */
    public final void applyTransform(Point3 position,
                                float[] cam, float[] perspective,
                                float dx, float dy, float dz,
                                float cameraX, float cameraY, float cameraZ) {
        Matrix.setIdentityM(modelMatrix, 0);
        float x = position.x();
        float y = position.y();
        float z = position.z();


        float scale = distance(cameraX, cameraY, cameraZ, x, y, z);
        float axis_x = 0;
        float axis_y = -dz;
        float axis_z = dy;

        // angle between the direction and the x axis, in degrees
        float xval = dx/(float) Math.sqrt(dx*dx + dy*dy + dz*dz);
        float theta = (float) ((float) Math.acos(xval) * 180f / Math.PI);

        Matrix.setIdentityM(modelMatrix, 0);
        Matrix.translateM(modelMatrix, 0, x, y, z);
        Matrix.scaleM(modelMatrix, 0, scale, scale, scale);
        Matrix.rotateM(modelMatrix, 0, theta, axis_x, axis_y, axis_z);

        // The 270° turn about x lays the fan, built in the x-y plane, into the x-z plane before
        // the direction rotation is applied.
        Matrix.rotateM(modelMatrix, 0, 270, 1f, 0f, 0f);

        // model-view: camera * model
        Matrix.multiplyMM(modelViewMatrix, 0, cam, 0, modelMatrix, 0);

        // model-view-projection: perspective * model-view
        Matrix.multiplyMM(mvpMatrix, 0, perspective, 0, modelViewMatrix, 0);
    }

    /**
     * Returns without drawing if the direction is null; a missing start or end point skips only
     * that disc. The colour is fixed white at full alpha.
     */
    public final void drawMarker(float[] cameraMatrix, float[] perspectiveMatrix, Marker marker, float cameraX, float cameraY, float cameraZ) {
        Triple<Float, Float, Float> direction = marker.getDelta();
        if (direction == null) return;
        float dx = direction.getFirst();
        float dy = direction.getSecond();
        float dz = direction.getThird();

        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glUniform4f(colorLocation, 1f, 1f, 1f, 1f);

        if (marker.startPoint != null) {
            applyTransform(marker.startPoint, cameraMatrix, perspectiveMatrix, dx, dy, dz, cameraX, cameraY, cameraZ);

            GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
            // segments + 2 = 62 vertices: the center followed by the full rim.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, segments + 2);
        }

        if (marker.endPoint != null) {
            applyTransform(marker.endPoint, cameraMatrix, perspectiveMatrix, dx, dy, dz, cameraX, cameraY, cameraZ);
            GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvpMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, segments + 2);
        }

        GLES20.glDisableVertexAttribArray(positionLocation);
    }

    public final void initLocations(Context context) {
        program = GlShaderUtils.createProgramFromSource(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(program, "v_position");
        colorLocation = GLES20.glGetUniformLocation(program, "u_color");
        mvpLocation = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
        buildVertices();
    }

    /**
     * Absolute puts leave the buffer position at 0, which glVertexAttribPointer relies on. The
     * step is 6° for 60 segments: i = 0 gives (0, 0.5), i = 15 gives (0.5, 0), and i = 60 lands
     * back on (0, 0.5), closing the fan. The rim starts on the y axis because sin gives x and cos
     * gives y.
     */
    public final void buildVertices() {
        //triangle fan
        int buffer_idx = 0;
        vertexBuffer.put(buffer_idx++, 0f);
        vertexBuffer.put(buffer_idx++, 0f);
        vertexBuffer.put(buffer_idx++, 0f);
        float step = 360f / segments;
        for (int i = 0; i <= segments; i++){
            //sin and cos take radians
            double theta = i * step * Math.PI / 180.0;
            float x = (float) (radius * Math.sin(theta));
            float y = (float) (radius * Math.cos(theta));
            float z = 0f;
            vertexBuffer.put(buffer_idx++, x);
            vertexBuffer.put(buffer_idx++, y);
            vertexBuffer.put(buffer_idx++, z);
        }

    }
}
