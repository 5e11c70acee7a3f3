package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Sceneform's node container (not the library's code): the scene or a node, holding
 * child nodes.
 */
public abstract class NodeParent {

    final List<Node> children = new ArrayList<>();

    public void addChild(Node child) {
        child.setParent(this);
    }

    public void removeChild(Node child) {
        if (children.contains(child)) {
            child.setParent(null);
        }
    }

    Scene sceneOf() {
        return null;
    }
}
