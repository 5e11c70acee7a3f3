package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/**
 * Stand-in for Sceneform's scene-graph node (not the library's code): a position and rotation
 * relative to its parent, the world transform through the parent chain, and a renderable that
 * this stand-in does not draw.
 */
public class Node extends NodeParent {

    private NodeParent parent;
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Renderable renderable;

    /** Called once a frame while the node is in a scene. */
    public void onUpdate(FrameTime frameTime) {
        for (Node child : new java.util.ArrayList<>(children)) {
            child.onUpdate(frameTime);
        }
    }

    /** Moves the node under newParent (null: out of the tree), keeping its local transform. */
    public void setParent(NodeParent newParent) {
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
    }

    /** The parent node; null when the parent is the scene itself or there is none. */
    public Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Scene getScene() {
        return parent == null ? null : parent.sceneOf();
    }

    @Override
    Scene sceneOf() {
        return getScene();
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position.x, position.y, position.z);
    }

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition.x, localPosition.y, localPosition.z);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    private Node parentNode() {
        return getParent();
    }

    public Vector3 getWorldPosition() {
        Node p = parentNode();
        if (p == null) {
            return getLocalPosition();
        }
        return Vector3.add(p.getWorldPosition(), Quaternion.rotateVector(p.getWorldRotation(), localPosition));
    }

    public void setWorldPosition(Vector3 position) {
        Node p = parentNode();
        if (p == null) {
            setLocalPosition(position);
        } else {
            Vector3 offset = Vector3.subtract(position, p.getWorldPosition());
            localPosition = Quaternion.rotateVector(p.getWorldRotation().inverted(), offset);
        }
    }

    public Quaternion getWorldRotation() {
        Node p = parentNode();
        return p == null ? localRotation : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node p = parentNode();
        localRotation = p == null ? rotation : Quaternion.multiply(p.getWorldRotation().inverted(), rotation);
    }
}
