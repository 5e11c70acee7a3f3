/*
 * Holds double constants for pi and Euler's number, on a class that extends CameraController.
 */
package math.constants;

import app.constants.CameraController;

public final class MathConstants extends CameraController {

    public static final double PI = 3.14159265358979323846;
    public static final double EULER_NUMBER = 2.7182818284590452353;

}
