package app.ar.target;

/**
 * The outline of a target whose shape has no renderer of its own: its bounding rectangle,
 * labelled as a box.
 */
public class DefaultShapeRenderer extends TargetBoxRenderer {
    public DefaultShapeRenderer() {
        shapeName = "BOX(cm)";
    }
}
