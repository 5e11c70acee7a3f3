package app.ar.target;

/**
 * The outline of a round target: the rectangle around it, labelled as a circle.
 */
public class CircleShapeRenderer extends TargetBoxRenderer {
    public CircleShapeRenderer() {
        shapeName = "CIRCLE(cm)";
    }
}
