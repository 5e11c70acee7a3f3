package app.belrilia;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;

/**
 * A measuring point: an ARCore anchor the user placed, or the preview point that follows the
 * screen centre (a pose, shown in its highlight colour while it is on a surface).
 */
public class CameraUIListener {
    public Anchor anchor;
    public Pose pose;
    public final float[] color;
    public final float[] highlightColor;
    public boolean highlighted;

    public CameraUIListener(Anchor anchor, float[] color) {
        this.anchor = anchor;
        this.color = color;
        this.highlightColor = color;
    }

    public CameraUIListener(Pose pose, float[] color, float[] highlightColor) {
        this.pose = pose;
        this.color = color;
        this.highlightColor = highlightColor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public Pose getPose() {
        return anchor != null ? anchor.getPose() : pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void detach() {
        if (anchor != null) anchor.detach();
    }
}
