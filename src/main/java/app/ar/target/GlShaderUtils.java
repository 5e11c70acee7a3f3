/*
 * Holds GLSL ES source strings for several OpenGL ES 2.0 programs and compiles and links them on
 * demand. Each create method hands a shader pair to createProgram, which runs compileShader on the
 * vertex source, then the fragment source, and links the results. A failing step logs and yields
 * 0, which callers must treat as "no program". Every GLES20 call here needs a GL context that is
 * current on the calling thread.
 */
package app.ar.target;

import android.opengl.GLES20;
import com.blankj.utilcode.util.LogUtils;

public class GlShaderUtils {

    public final static String TAG = "I1iIIiIliIiIliII";

    /**
     * Each shader line ends in this separator so that line numbers in a compiler info log point at
     * separate source lines.
     */
    public static final String NEWLINE = System.lineSeparator();

    /**
     * The attribute packs plane x, plane z and alpha. The vertex is placed at y = 0, and its UV is
     * the xz pair times the 2x2 matrix, shifted by 0.5. For example, the origin (0,0) samples the
     * texture centre (0.5,0.5). Alpha travels to the fragment stage in the z of the varying.
     */
    public static final String PLANE_VERTEX_SHADER =
            "uniform mat2 inPlanUVMatrix;" + NEWLINE +
                    "uniform mat4 inMVPMatrix;" + NEWLINE +
                    "attribute vec3 inPosXZAlpha;" + NEWLINE +
                    "varying vec3 varTexCoordAlpha;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    vec4 tempPosition = vec4(inPosXZAlpha.x, 0.0, inPosXZAlpha.y, 1.0);" + NEWLINE +
                    "    vec2 tempUV = inPlanUVMatrix * inPosXZAlpha.xy;" + NEWLINE +
                    "    varTexCoordAlpha = vec3(tempUV.x + 0.5, tempUV.y + 0.5, inPosXZAlpha.z);" + NEWLINE +
                    "    gl_Position = inMVPMatrix * tempPosition;" + NEWLINE +
                    "}";

    /**
     * Samples the plane texture at the interpolated UV and writes its rgb with alpha fixed at 1.0,
     * so every plane fragment is opaque.
     */
    public static final String PLANE_FRAGMENT_SHADER =
            "precision highp float;" + NEWLINE +
                    "uniform sampler2D inTexture;" + NEWLINE +
                    "varying vec3 varTexCoordAlpha;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    vec4 control = texture2D(inTexture, varTexCoordAlpha.xy);" + NEWLINE +
                    "    gl_FragColor = vec4(control.rgb, 1.0);" + NEWLINE +
                    "}";

    /**
     * Position goes to clip space through the MVP matrix and to view space through the view
     * matrix. The normal is extended with w = 0 so that the view matrix rotates it without
     * translating it.
     */
    public static final String MODEL_VERTEX_SHADER =
            "uniform mat4 inMVPMatrix;" + NEWLINE +
                    "uniform mat4 inViewMatrix;" + NEWLINE +
                    "attribute vec3 inObjectNormalVector;" + NEWLINE +
                    "attribute vec4 inObjectPosition;" + NEWLINE +
                    "attribute vec2 inTexCoordinate;" + NEWLINE +
                    "varying vec3 varCameraNormalVector;" + NEWLINE +
                    "varying vec2 varTexCoordinate;" + NEWLINE +
                    "varying vec3 varCameraPos;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    gl_Position = inMVPMatrix * inObjectPosition;" + NEWLINE +
                    "    varCameraNormalVector = (inViewMatrix * vec4(inObjectNormalVector, 0.0)).xyz;" + NEWLINE +
                    "    varTexCoordinate = inTexCoordinate;" + NEWLINE +
                    "    varCameraPos = (inViewMatrix * inObjectPosition).xyz;" + NEWLINE +
                    "}";

    /**
     * The texture is sampled with v flipped (1 - v), but its rgb is then replaced by inObjectColor
     * / 255, so colours arrive on a 0-255 scale (255 gives 1.0), while alpha stays from the
     * texture. Diffuse maps dot(normal, light) from -1..1 onto 0..1 and scales it by light.w *
     * 3.5; dot = 1 with w = 1 gives 3.5. Specular is light.w times the clamped view/reflection dot
     * raised to the power 6.
     */
    public static final String LIT_MODEL_FRAGMENT_SHADER =
            "precision mediump float;" + NEWLINE +
                    " uniform vec4 inLight;" + NEWLINE +
                    "uniform vec4 inObjectColor;" + NEWLINE +
                    "uniform sampler2D inObjectTexture;" + NEWLINE +
                    "varying vec3 varCameraPos;" + NEWLINE +
                    "varying vec3 varCameraNormalVector;" + NEWLINE +
                    "varying vec2 varTexCoordinate;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    vec4 objectColor = texture2D(inObjectTexture, vec2(varTexCoordinate.x, 1.0 - varTexCoordinate.y));" + NEWLINE +
                    "    objectColor.rgb = inObjectColor.rgb / 255.0;" + NEWLINE +
                    "    vec3 viewNormal = normalize(varCameraNormalVector);" + NEWLINE +
                    "    vec3 reflectedLightDirection = reflect(inLight.xyz, viewNormal);" + NEWLINE +
                    "    vec3 normalCameraPos = normalize(varCameraPos);" + NEWLINE +
                    "    float specularStrength = max(0.0, dot(normalCameraPos, reflectedLightDirection));" + NEWLINE +
                    "    gl_FragColor.a = objectColor.a;" + NEWLINE +
                    "    float diffuse = inLight.w * 3.5 *" + NEWLINE +
                    "        0.5 * (dot(viewNormal, inLight.xyz) + 1.0);" + NEWLINE +
                    "    float specular = inLight.w *" + NEWLINE +
                    "        pow(specularStrength, 6.0);" + NEWLINE +
                    "    gl_FragColor.rgb = objectColor.rgb * + diffuse + specular;" + NEWLINE + "}";

    /**
     * Every point gets the uniform colour and size. The w of the position attribute is replaced by
     * 1.0 before the MVP transform.
     */
    public static final String POINT_VERTEX_SHADER =
            "uniform mat4 u_ModelViewProjection;" + NEWLINE +
                    "uniform vec4 u_Color;" + NEWLINE +
                    "uniform float u_PointSize;" + NEWLINE +
                    "attribute vec4 a_Position;" + NEWLINE +
                    "varying vec4 v_Color;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "   v_Color = u_Color;" + NEWLINE +
                    "   gl_Position = u_ModelViewProjection * vec4(a_Position.xyz, 1.0);" + NEWLINE +
                    "   gl_PointSize = u_PointSize;" + NEWLINE + "}";

    public static final String POINT_FRAGMENT_SHADER =
            "precision mediump float;" + NEWLINE +
                    "varying vec4 v_Color;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    gl_FragColor = v_Color;" + NEWLINE +
                    "}";

    /**
     * Passes texture coordinates through unchanged and transforms the position by mvpMatrix.
     */
    public static final String TEXTURE_VERTEX_SHADER =
            "attribute vec4 a_Position;" + NEWLINE +
                    "attribute vec2 a_TexCoord;" + NEWLINE +
                    "uniform mat4 mvpMatrix;" + NEWLINE +
                    "varying vec2 v_TexCoord;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "   gl_Position = mvpMatrix * a_Position;" + NEWLINE +
                    "   v_TexCoord = a_TexCoord;" + NEWLINE +
                    "}";

    /**
     * Samples u_TextureUnit at the interpolated coordinate and writes the texel unchanged.
     */
    public static final String EXTERNAL_TEXTURE_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require" + NEWLINE +
                    "precision mediump float;" + NEWLINE +
                    "uniform sampler2D u_TextureUnit;" + NEWLINE +
                    "varying vec2 v_TexCoord;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    gl_FragColor = texture2D(u_TextureUnit, v_TexCoord);" + NEWLINE +
                    "}";

    /**
     * Draws geometry in the single colour given by u_color, transformed by u_mvpMatrix.
     */
    public static final String SIMPLE_VERTEX_SHADER =
            "uniform mat4 u_mvpMatrix;" + NEWLINE +
                    "attribute vec4 v_position;" + NEWLINE +
                    "void main() {" + NEWLINE +
                    "    gl_Position = u_mvpMatrix * v_position;" + NEWLINE +
                    "}";
    public static final String SIMPLE_FRAGMENT_SHADER =
            "precision mediump float;" + NEWLINE +
                    "uniform vec4 u_color;" + NEWLINE +
                    "void main(){" + NEWLINE +
                    "    gl_FragColor = u_color;" + NEWLINE +
                    "}";

    /**
     * Ids of 0 or below are skipped, because 0 is GL's "no texture" name and negative values are
     * never valid names.
     */
    public static void deleteTexture(final int texture) {
        if (texture > 0) {
            GLES20.glDeleteTextures(1, new int[] { texture }, 0);
        }
    }

    /**
     * Returns 0 as soon as either shader fails to compile, or when glCreateProgram returns 0. It
     * also returns 0 when linking fails, after logging the link info log and deleting the program.
     */
    public static int createProgram(final String vertexSource, final String fragmentSource) {
        final int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }
        final int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            // GL reports the status through a one-element array at offset 0.
            int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] != GLES20.GL_TRUE) {
                // The info log has to be read before glDeleteProgram, because it is lost once the
                // program is deleted.
                LogUtils.d("Could not link program " + GLES20.glGetProgramInfoLog(program));
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
        return program;
    }

    public static int createSimpleProgram() {
        return createProgram(SIMPLE_VERTEX_SHADER, SIMPLE_FRAGMENT_SHADER);
    }

    /**
     * Returns 0 when no shader object can be created, or when compilation fails. On failure the
     * shader type and the info log are logged before the shader is deleted.
     */
    public static int compileShader(final int shaderType, final String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            // A compile status of 0 is GL_FALSE.
            if (compiled[0] == 0) {
                LogUtils.d("glError: Could not compile shader " + shaderType);
                LogUtils.d("GLES20 Error: " + GLES20.glGetShaderInfoLog(shader));
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    /**
     * Links the plane shader pair, which draws a textured y = 0 plane.
     */
    public static int createModelProgram() {
        return createProgram(PLANE_VERTEX_SHADER, PLANE_FRAGMENT_SHADER);
    }

    public static int createExternalTextureProgram() {
        return createProgram(TEXTURE_VERTEX_SHADER, EXTERNAL_TEXTURE_FRAGMENT_SHADER);
    }

    /**
     * Behaves exactly like createProgram, including returning 0 on failure.
     */
    public static int createProgramFromSource(final String vertexSource, final String fragmentSource) {
        return createProgram(vertexSource, fragmentSource);
    }

    public static int createPointProgram() {
        return createProgram(POINT_VERTEX_SHADER, POINT_FRAGMENT_SHADER);
    }

    /**
     * Pairs the model vertex shader with the lit fragment shader; the names of the three varyings
     * match between the two stages.
     */
    public static int createLitModelProgram() {
        return createProgram(MODEL_VERTEX_SHADER, LIT_MODEL_FRAGMENT_SHADER);
    }
}
