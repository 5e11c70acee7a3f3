/*
 * Lets the user measure straight-line distances in AR. Each frame, onUpdate hit-tests the screen
 * point (centerX, offsetY) and moves a sphere cursor there. While a segment has only its first
 * point, it also redraws a preview line and centimetre label from that point to the cursor.
 * tryPlaceAnchor adds an anchor at the first valid hit; anchors are grouped in pairs, and the
 * second of a pair draws a fixed line with its length label and reports the length to the
 * activity. anchorGroups, firstAnchorNodes, startAnchorNodes, endAnchorNodes, lineNodes and
 * markerNodes are parallel per-group lists, and because many nodes are built in asynchronous
 * material or view callbacks, the node lists can be shorter than anchorGroups.
 */
package com.elvivan.ar.arcore.fragment;

import app.helper.GalleryMediaSaver;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.Anchor;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Pose;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Camera;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.collision.Ray;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.MaterialFactory;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ShapeFactory;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.elvivan.ar.R;
import com.elvivan.ar.activity.ARActivity;
import com.elvivan.module.common.bean.AnchorInfoBean;

import app.ar.FaceCameraNode;
import aspect.RequiresPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 测距模式界面
 */
public class DistanceArFragment extends BaseMyArFragment {
    // 屏幕中心的光标点
    public Node pointNode = null;
    /**
     * Created by the first completed updateCursor material request; later calls only change its
     * "color" parameter.
     */
    public Material pointMaterial = null;
    /**
     * Rebuilt every frame once pointMaterial exists, so the recoloured material is applied to a
     * fresh sphere.
     */
    public ModelRenderable pointRenderable = null;
    /**
     * Last hit examined by onUpdate; when no hit is valid it still holds the last hit in the list,
     * and it is null only when the hit test returns nothing.
     */
    public HitResult hitResult = null;
    /**
     * Set once a tracked plane or valid hit is seen, so hideOverlayViews is called at most once
     * from onUpdate.
     */
    public boolean planeDetected = false;

    //Anchor
    public ArrayList<ArrayList<AnchorInfoBean>> anchorGroups = new ArrayList<>();
    //所有组段的线
    public ArrayList<ArrayList<Node>> lineNodes = new ArrayList<>();
    //所有组段的标记点
    public ArrayList<ArrayList<Node>> markerNodes = new ArrayList<>();
    //所有组段的起始点锚节点
    public ArrayList<ArrayList<Node>> startAnchorNodes = new ArrayList<>();
    //所有组段的终点锚节点
    public ArrayList<ArrayList<Node>> endAnchorNodes = new ArrayList<>();

    //新增记录第一个anchor
    public ArrayList<AnchorNode> firstAnchorNodes = null;

    // 清除当前点的节点
    public final void clearCurrentNodes() {
        // Removes the live preview built by updateDistanceLine; nulling the fields makes the next
        // preview create new nodes instead of reusing detached ones.
        if (labelNode != null) {
            getArSceneView().getScene().removeChild(labelNode);
        }
        labelNode = null;

        if (lineNode != null && lineNode.getParent() != null) {
            lineNode.getParent().removeChild(lineNode);
        }
        if (secondLineNode != null && secondLineNode.getParent() != null) {
            secondLineNode.getParent().removeChild(secondLineNode);
        }

        lineNode = null;
        secondLineNode = null;

        // Clearing the cached view renderable makes updateDistanceLine inflate a new label for the
        // next open group.
        labelRenderable = null;
    }

    /**
     * Moves the cursor sphere (radius 1 cm) to the hit pose, or to defaultPosition when hitResult
     * is null, coloured green when hasHit is true and grey otherwise. The first call builds the
     * material asynchronously and creates the node inside the callback, so no cursor appears until
     * it completes; later calls recolour the shared material and replace the sphere every frame.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void updateCursor(HitResult hitResult, Boolean hasHit, Vector3 defaultPosition) {
        Color color;
        if (hasHit) {
            color = new Color(0.33f, 0.87f, 0.0f);
        } else {
            color = new Color(0.8f, 0.8f, 0.8f);
        }
        Vector3 pos;
        // A non-null hitResult is used even when hasHit is false, because onUpdate passes the last
        // hit it tried; such a cursor sits on that point but is grey.
        if (hitResult != null) {
            pos = new Vector3(hitResult.getHitPose().tx(), hitResult.getHitPose().ty(), hitResult.getHitPose().tz());
        } else {
            pos = defaultPosition;
        }
        if (pointMaterial == null) {
            MaterialFactory
                    .makeOpaqueWithColor(getContext(), color)
                    .thenAccept(
                            material -> {
                                pointMaterial = material;
                                // Keeps a sphere already built by an earlier callback.
                                if (pointRenderable == null) {
                                    pointRenderable = ShapeFactory.makeSphere(0.01f,
                                            Vector3.zero(), pointMaterial);
                                }
                                if (pointNode != null) {
                                    pointNode.setLocalPosition(pos);
                                    pointNode.setRenderable(pointRenderable);
                                } else {
                                    pointNode = new Node();
                                    pointNode.setParent(getArSceneView().getScene());
                                    pointNode.setLocalPosition(pos);
                                    pointNode.setRenderable(pointRenderable);
                                }
                            }
                    );
        } else {
            // The same material backs pointRenderable, so setting its colour here is what switches
            // the cursor between green and grey.
            pointMaterial.setFloat3("color", color);
            pointRenderable = ShapeFactory.makeSphere(0.01f, Vector3.zero(), pointMaterial);
            if (pointNode != null) {
                pointNode.setLocalPosition(pos);
                pointNode.setRenderable(pointRenderable);
            } else {
                pointNode = new Node();
                pointNode.setParent(getArSceneView().getScene());
                pointNode.setLocalPosition(pos);
                pointNode.setRenderable(pointRenderable);
            }
        }
    }

    // 添加锚点
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void addAnchor(HitResult hitResult) {
        // Groups hold at most two anchors: a new group is opened when none exists or the last one
        // is complete, so the new anchor always lands in the last group. Example: [[A,B]] plus a
        // tap gives [[A,B],[C]].
        if (anchorGroups.size() == 0) {
            ArrayList<AnchorInfoBean> group = new ArrayList<>();
            anchorGroups.add(group);
        } else {
            if (anchorGroups.size() > 0 && anchorGroups.get(anchorGroups.size() - 1).size() == 2) {
                ArrayList<AnchorInfoBean> group = new ArrayList<>();
                anchorGroups.add(group);
            }
        }

        AnchorInfoBean anchorInfo = new AnchorInfoBean();
        anchorInfo.dataText = "";
        // This anchor is the one measured; the first point's AnchorNode below gets a second anchor
        // created from the same hit.
        anchorInfo.anchor = hitResult.createAnchor();
        anchorInfo.length = 0.0d;

        int size = anchorGroups.size();
        final int index = size - 1;

        anchorGroups.get(size - 1).add(anchorInfo);

        // True only for the second point, since groups are capped at two.
        if (anchorGroups.get(size - 1).size() > 1) {
            int count = anchorGroups.get(size - 1).size();
            Anchor a1 = anchorGroups.get(size - 1).get(count - 1).anchor;
            Anchor a2 = anchorGroups.get(size - 1).get(count - 2).anchor;
            Pose pose1 = a1.getPose();
            Pose pose2 = a2.getPose();
            float dx = pose1.tx() - pose2.tx();
            float dy = pose1.ty() - pose2.ty();
            float dz = pose1.tz() - pose2.tz();
            // Euclidean distance in metres between the two anchor poses; e.g. dx=0.3, dy=0, dz=0.4
            // gives 0.5, which the label shows as "50.00CM".
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The earlier anchor is passed first, so drawLine's start node is the segment's first
            // point.
            drawLine(a2, a1, length);
            anchorInfo.length = length;
            if (arActivity != null) {
                arActivity.setTakePhotoEnabled(true);
                arActivity.showLength(length);
                arActivity.showGuideText(3);

            }
            // lineNode, secondLineNode and labelNode may not exist yet if updateDistanceLine has
            // not built them since the first point was placed.
            clearCurrentNodes();
        } else {
            arActivity.showGuideText(2);
            // This AnchorNode is stored in firstAnchorNodes at the group's index and becomes the
            // parent of the first marker and of the preview lines, so removeGroupAt drops all of
            // them by removing it.
            final AnchorNode anchorNode = new AnchorNode(hitResult.createAnchor());
            anchorNode.setParent(getArSceneView().getScene());

            if (firstAnchorNodes == null) {
                firstAnchorNodes = new ArrayList<>();
            }
            firstAnchorNodes.add(anchorNode);

            MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                    .thenAccept(material -> {
                        ModelRenderable cube = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                        final Node cubeNode = new Node();
                        cubeNode.setParent(anchorNode);
                        cubeNode.setLocalPosition(Vector3.zero());
                        cubeNode.setRenderable(cube);
                        // markerNodes gets this group's list lazily here; until the callback runs
                        // markerNodes is shorter than anchorGroups and updateDistanceLine returns
                        // early. index was captured before the async call, so the marker goes to
                        // the group it was placed for.
                        if (markerNodes.size() < index + 1) {
                            ArrayList<Node> nodes = new ArrayList<>();
                            markerNodes.add(nodes);
                        }
                        markerNodes.get(index).add(cubeNode);
                    });
        }
    }

    //在两个锚点之间画线
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void drawLine(Anchor firstAnchor, Anchor lastAnchor, final double length) {
        // New AnchorNodes for both ends are recorded per group so removeSegment can later take
        // them out of the scene.
        final AnchorNode anchorNode1 = new AnchorNode(firstAnchor);
        final AnchorNode anchorNode2 = new AnchorNode(lastAnchor);

        final int index = anchorGroups.size() - 1;
        // Per-group lists are created on first use; with two-anchor groups each holds one node, at
        // position 0.
        if (startAnchorNodes.size() < index + 1) {
            ArrayList<Node> anchorNodes = new ArrayList<>();
            startAnchorNodes.add(anchorNodes);
        }
        startAnchorNodes.get(index).add(anchorNode1);

        if (endAnchorNodes.size() < index + 1) {
            ArrayList<Node> anchorNodes = new ArrayList<>();
            endAnchorNodes.add(anchorNodes);
        }
        endAnchorNodes.get(index).add(anchorNode2);

        anchorNode1.setParent(getArSceneView().getScene());
        anchorNode2.setParent(getArSceneView().getScene());
        // The end marker is appended after the first point's marker in the same markerNodes list,
        // which is why removeSegment removes position 1.
        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.53f, 0.92f, 0.0f))
                .thenAccept(material -> {
                    ModelRenderable cube = ShapeFactory.makeSphere(0.01f, Vector3.zero(), material);
                    final Node cubeNode = new Node();
                    cubeNode.setParent(anchorNode2);
                    cubeNode.setLocalPosition(Vector3.zero());
                    cubeNode.setRenderable(cube);
                    if (markerNodes.size() < index + 1) {
                        ArrayList<Node> nodes = new ArrayList<>();
                        markerNodes.add(nodes);
                    }
                    markerNodes.get(index).add(cubeNode);
                });

        Vector3 pos1 = anchorNode1.getWorldPosition();
        Vector3 pos2 = anchorNode2.getWorldPosition();
        // pos1 - pos2 points from the end toward the start; lookRotation turns the box's z
        // (length) axis along that direction.
        final Vector3 difference = Vector3.subtract(pos1, pos2);

        final Quaternion rotationFromAToB =
                Quaternion.lookRotation(difference.normalized(), Vector3.up());

        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                .thenAccept(
                        material -> {
                            /* Then, create a rectangular prism, using ShapeFactory.makeCube() and use the difference vector
                                   to extend to the necessary length.  */
                            ModelRenderable model = ShapeFactory.makeCube(
                                    new Vector3(0.001f, 0.001f, difference.length()),
                                    Vector3.zero(), material);
                            /* Last, set the world rotation of the node to the rotation calculated earlier and set the world position to
                                   the midpoint between the given points . */
                            final Node node = new Node();
                            // The line is built twice from the same model: node carries the length
                            // label, and lineNode is the copy kept in lineNodes. Both are children
                            // of anchorNode1, so removing that anchor node removes both and the
                            // label. Example: pos1=(0,0,0), pos2=(0.4,0,0) puts the 1 mm × 1 mm ×
                            // 0.4 m box at (0.2,0,0).
                            node.setParent(anchorNode1);
                            node.setRenderable(model);
                            node.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                            node.setWorldRotation(rotationFromAToB);

                            Node lineNode = new Node();

                            lineNode.setParent(anchorNode1);
                            lineNode.setRenderable(model);
                            lineNode.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                            lineNode.setWorldRotation(rotationFromAToB);

                            if (lineNodes.size() < index + 1) {
                                ArrayList<Node> nodes = new ArrayList<>();
                                lineNodes.add(nodes);
                            }
                            lineNodes.get(index).add(lineNode);

                            ViewRenderable.builder()
                                    .setView(getContext(), R.layout.renderable_text)
                                    .build()
                                    .thenAccept(viewRenderable -> {
                                        TextView textView = (TextView) viewRenderable.getView();
                                        if (textView != null) {
                                            // Length in metres times 100 gives centimetres with
                                            // two decimals, formatted with the default locale.
                                            textView.setText(String.format("%.2fCM", length * 100.0));
                                        }
                                        viewRenderable.setShadowCaster(false);
                                        Node labelNode = new FaceCameraNode();
                                        labelNode.setParent(node);
                                        // The label is turned 90° about the y axis and lifted 1 cm
                                        // above the line's midpoint.
                                        labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90.0f));
                                        labelNode.setLocalPosition(new Vector3(0f, 0.01f, 0f));
                                        labelNode.setRenderable(viewRenderable);
                                    });
                        });
    }

    //标识线
    public Node lineNode = null;
    public Node secondLineNode = null;
    public ViewRenderable labelRenderable = null;
    public FaceCameraNode labelNode = null;

    /**
     * Redraws, every frame, the preview line from the open group's first point to the cursor, and
     * a label at the cursor's screen point. It returns early unless the last group has exactly one
     * anchor and its marker list exists. Because the material and label arrive in callbacks, the
     * group is checked again with isOpenGroup before anything is drawn.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void updateDistanceLine() {
        // markerNodes shorter than anchorGroups means the first marker's callback has not run yet
        // for the newest group.
        if (markerNodes.size() == 0 || anchorGroups.size() == 0 || markerNodes.size() < anchorGroups.size()) {
            return;
        }

        ArrayList<Node> nodes = markerNodes.get(anchorGroups.size() - 1);
        final ArrayList<AnchorInfoBean> group = anchorGroups.get(anchorGroups.size() - 1);
        // 没有标记点或当前段已完成时不画跟随线
        if (nodes.size() == 0 || nodes.size() == 2 || group.size() != 1) {
            return;
        }

        // The first marker's parent is the AnchorNode made in addAnchor, so the preview starts at
        // the first point.
        AnchorNode anchorNode = (AnchorNode) nodes.get(nodes.size() - 1).getParent();

        // Cursor and anchor node are both direct children of the scene, so their local positions
        // are world positions and the difference is a world distance.
        Vector3 vector3b = this.pointNode.getLocalPosition();

        Vector3 vector3a = anchorNode.getLocalPosition();

        float dx = vector3b.x - vector3a.x;
        float dy = vector3b.y - vector3a.y;
        float dz = vector3b.z - vector3a.z;
        // Captured now; the label shows this value even when its callback finishes a frame later.
        final double length = Math.sqrt(dx * dx + dy * dy + dz * dz);

        final AnchorNode finalAnchorNode = anchorNode;

        Vector3 pos2 = this.pointNode.getWorldPosition();

        Vector3 pos1 = anchorNode.getWorldPosition();

        // Single-element arrays keep these values usable inside the lambdas.
        final Vector3[] difference = {Vector3.subtract(pos1, pos2)};
        // 减法法则，A-B的结果，A是被减数，B是减数，A-B结果是由B指向A
        final Vector3[] directionFromTopToBottom = {difference[0].normalized()};
        final Quaternion rotationFromAToB =
                Quaternion.lookRotation(directionFromTopToBottom[0], Vector3.up());
        MaterialFactory.makeOpaqueWithColor(getContext(), new Color(0.33f, 0.87f, 0.0f))
                .thenAccept(
                        material -> {
                            // By the time the material is ready the group may have its second
                            // point or be gone; drawing then would leave a preview that
                            // clearCurrentNodes or removeGroupAt has already cleared.
                            if (!isOpenGroup(group)) {
                                return;
                            }
                            /* Then, create a rectangular prism, using ShapeFactory.makeCube() and use the difference vector
                                   to extend to the necessary length.  */
                            ModelRenderable model = ShapeFactory.makeCube(
                                    new Vector3(0.001f, 0.001f, difference[0].length()),
                                    Vector3.zero(), material);
                            /* Last, set the world rotation of the node to the rotation calculated earlier and set the world position to
                                   the midpoint between the given points . */
                            if (lineNode == null) {
                                // Both preview nodes are reused across frames and only get a new
                                // model and transform; they hang from the first point's
                                // AnchorNode.
                                lineNode = new Node();
                                lineNode.setParent(finalAnchorNode);
                            }
                            lineNode.setRenderable(model);
                            lineNode.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                            lineNode.setWorldRotation(rotationFromAToB);

                            if (secondLineNode == null) {
                                secondLineNode = new Node();
                                secondLineNode.setParent(finalAnchorNode);
                            }
                            secondLineNode.setRenderable(model);
                            secondLineNode.setWorldPosition(Vector3.add(pos1, pos2).scaled(.5f));
                            secondLineNode.setWorldRotation(rotationFromAToB);

                            Camera camera = getArSceneView().getScene().getCamera();
                            // The label sits half a metre along the ray through the cursor's
                            // screen point, plus 1 cm up, so it follows the screen centre rather
                            // than the line.
                            Ray r = camera.screenPointToRay(centerX, offsetY);
                            Vector3 labelPosition = r.getPoint(.5f);

                            if (labelRenderable == null) {

                                // The label view is inflated only while nothing is cached; several
                                // frames may start a build before the first finishes, and the
                                // check inside the callback keeps whichever result arrives first.
                                ViewRenderable.builder()
                                        .setView(getContext(), R.layout.renderable_text)
                                        .build()
                                        .thenAccept(viewRenderable -> {
                                            if (!isOpenGroup(group)) {
                                                return;
                                            }
                                            if (labelRenderable == null) {
                                                labelRenderable = viewRenderable;
                                            }
                                            TextView textView = (TextView) labelRenderable.getView();
                                            if (textView != null) {
                                                textView.setText(String.format("%.2fCM", length * 100.0));
                                            }
                                            labelRenderable.setShadowCaster(false);
                                            if (labelNode == null) {
                                                labelNode = new FaceCameraNode();
                                                labelNode.setParent(getArSceneView().getScene());
                                            }
                                            labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90.0f));
                                            labelNode.setLocalPosition(Vector3.add(labelPosition, new Vector3(0f, 0.01f, 0f)));
                                            labelNode.setRenderable(labelRenderable);
                                        });
                            } else {
                                // With a cached label only its text and transform change, so no
                                // view is inflated per frame.
                                TextView textView = (TextView) labelRenderable.getView();
                                if (textView != null) {
                                    textView.setText(String.format("%.2fCM", length * 100.0));
                                }
                                labelRenderable.setShadowCaster(false);
                                if (labelNode == null) {
                                    labelNode = new FaceCameraNode();
                                    labelNode.setParent(getArSceneView().getScene());
                                }
                                labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90.0f));
                                labelNode.setLocalPosition(Vector3.add(labelPosition, new Vector3(0f, 0.01f, 0f)));
                                labelNode.setRenderable(labelRenderable);
                            }
                        });
    }

    /**
     * Open means exactly one anchor and still the last entry of anchorGroups, compared by
     * identity, so a removed group does not count even if a new one-anchor group replaced it.
     */
    private boolean isOpenGroup(ArrayList<AnchorInfoBean> group) {
        return group.size() == 1 && !anchorGroups.isEmpty() && anchorGroups.get(anchorGroups.size() - 1) == group;
    }

    /**
     * 移除一段
     */
    public final void removeSegment(ArrayList<AnchorInfoBean> anchorGroup) {
        // Works on the last group's index whatever list is passed, so callers pass that group; a
        // one-anchor group is removed whole via removeGroupAt.
        final int groupIndex = anchorGroups.size() - 1;
        if (anchorGroup.size() == 1) {
            removeGroupAt(groupIndex);
            return;
        }
        anchorGroup.remove(anchorGroup.size() - 1);
        // Each group has one line at most, so lineIndex is 0 in practice; the end marker is at
        // lineIndex + 1 because position 0 holds the first point's marker.
        int lineIndex = startAnchorNodes.get(groupIndex).size() - 1;
        {
            Node node = startAnchorNodes.get(groupIndex).get(lineIndex);
            node.removeChild(lineNodes.get(groupIndex).remove(lineIndex));
        }
        {
            Node node = endAnchorNodes.get(groupIndex).get(lineIndex);
            node.removeChild(markerNodes.get(groupIndex).remove(lineIndex + 1));
        }
        // Removing the start AnchorNode also takes the labelled line node that drawLine parented
        // to it.
        getArSceneView().getScene().removeChild(startAnchorNodes.get(groupIndex).remove(lineIndex));
        getArSceneView().getScene().removeChild(endAnchorNodes.get(groupIndex).remove(lineIndex));

        // Back to one anchor, the group is open again and updateDistanceLine resumes its preview.
        // Example: [[A,B],[C,D]] → [[A,B],[C]] shows the length stored in B; with a single group
        // the area display is hidden instead.
        if (anchorGroup.size() == 1) {
            if (arActivity != null) {
                arActivity.showGuideText(2);
                if (anchorGroups.size() <= 1) {
                    arActivity.hideArea();
                } else {
                    ArrayList<AnchorInfoBean> lastGroup = anchorGroups.get(anchorGroups.size() - 2);
                    if (lastGroup.size() == 2) {
                        arActivity.showLength(lastGroup.get(1).length);
                    }
                }
            }
        }
    }

    /**
     * 移除指定组的点
     */
    public final void removeAnchorGroup(int groupIndex) {
        // Peels the group's segments off one by one and removes the group once one anchor is left;
        // a two-anchor group needs one segment removal, then removeGroupAt on the next pass, and
        // the loop bound of the original size gives enough passes.
        ArrayList<AnchorInfoBean> anchorGroup = anchorGroups.get(groupIndex);
        final int size = anchorGroup.size();
        for (int i = 0; i < size; i++) {
            if (anchorGroup.size() == 1) {
                removeGroupAt(groupIndex);
                break;
            }
            anchorGroup.remove(anchorGroup.size() - 1);
            int lineIndex = startAnchorNodes.get(groupIndex).size() - 1;
            {
                Node node = startAnchorNodes.get(groupIndex).get(lineIndex);
                node.removeChild(lineNodes.get(groupIndex).remove(lineIndex));
            }
            {
                Node node = endAnchorNodes.get(groupIndex).get(lineIndex);
                node.removeChild(markerNodes.get(groupIndex).remove(lineIndex + 1));
            }
            getArSceneView().getScene().removeChild(startAnchorNodes.get(groupIndex).remove(lineIndex));
            getArSceneView().getScene().removeChild(endAnchorNodes.get(groupIndex).remove(lineIndex));
        }
    }

    /**
     * 撤销操作
     */
    @Override
    public void undo() {
        // Example: [[A,B]] → [[A]] on the first undo, then [] on the second, when removeSegment
        // removes the whole group.
        if (anchorGroups.size() == 0) {
            ToastUtils.showShort("没有操作记录");
        } else {
            ArrayList<AnchorInfoBean> lastAnchorGroup = anchorGroups.get(anchorGroups.size() - 1);
            removeSegment(lastAnchorGroup);
        }
        // Photo taking is disabled whenever one group or none remains after the undo.
        if (anchorGroups.size() <= 1) {
            if (arActivity != null){
                arActivity.setTakePhotoEnabled(false);
            }
        }
    }

    /**
     * Drops index from every parallel list; node lists are trimmed only if they reached this
     * index, since callbacks fill them. Removing firstAnchorNodes[index] from the scene takes its
     * marker and preview lines with it, so lineNode and secondLineNode are only nulled, while the
     * label, a direct child of the scene, is removed explicitly.
     */
    public void removeGroupAt(int index) {
        anchorGroups.remove(index);
        if (startAnchorNodes.size() > index) {
            startAnchorNodes.remove(index);
        }
        if (endAnchorNodes.size() > index) {
            endAnchorNodes.remove(index);
        }
        if (lineNodes.size() > index) {
            lineNodes.remove(index);
        }
        if (markerNodes.size() > index) {
            markerNodes.remove(index);
        }

        if (labelNode != null) {
            getArSceneView().getScene().removeChild(labelNode);
            labelNode = null;
        }

        lineNode = null;
        secondLineNode = null;

        labelRenderable = null;

        // firstAnchorNodes gets one entry per group in addAnchor, so it shares anchorGroups'
        // indices.
        getArSceneView().getScene().removeChild(firstAnchorNodes.get(index));
        firstAnchorNodes.remove(index);

        arActivity.showGuideText(1);
    }

    /**
     * Copies the AR surface into a bitmap twice centerX wide and twice offsetY high and saves it
     * to the gallery. PixelCopy needs API 24 and reports on a Handler bound to the calling
     * thread's looper; each outcome shows a toast.
     */
    @RequiresPermissions(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void saveScreenshot() {
        // 获取SurfaceView的Bitmap
        final Bitmap bitmap = Bitmap.createBitmap((int) centerX * 2, (int) offsetY * 2, Bitmap.Config.ARGB_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PixelCopy.request(getArSceneView(), bitmap, (copyResult) -> {
                if (copyResult == PixelCopy.SUCCESS) {
                    System.currentTimeMillis();
                    if (GalleryMediaSaver.saveBitmapToGallery(requireContext(), bitmap)){
                        ToastUtils.showShort("保存成功");
                    }else {
                        ToastUtils.showShort("保存失败");
                    }
                } else {
                    ToastUtils.showShort("截屏失败");
                }
            }, new Handler());
        } else {
            // 适配7.0以下的情况
            ToastUtils.showShort("截屏失败");
        }
    }

    /**
     * 移除所有数据
     */
    @Override
    public void removeAll() {
        // size is read once and each pass removes the current last group, so groups go from last
        // to first and every index stays valid.
        if (anchorGroups.size() == 0) {
            ToastUtils.showShort("没有操作记录");
            return;
        } else {
            int size = anchorGroups.size();
            for (int i = 0; i < size; i++) {
                final int index = anchorGroups.size() - 1;
                removeAnchorGroup(index);
            }
        }
        if (arActivity != null) {
            arActivity.setTakePhotoEnabled(false);
            arActivity.hideArea();
        }
    }

    //核心函数,锁定点
    @Override
    public void tryPlaceAnchor() {
        // addAnchor is annotated for API 24, so placement stops below it.
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }
        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }

        // Same screen point as the cursor; nothing is placed unless the camera is tracking, and
        // only the first hit passing isValidHit gets an anchor.
        List<HitResult> hitResultList = frame.hitTest(centerX, offsetY);
        if (hitResultList == null) {
            return;
        }

        TrackingState trackingState = frame.getCamera().getTrackingState();
        if (trackingState != TrackingState.TRACKING) {
            return;
        }

        for (int i = 0; i < hitResultList.size(); i++) {
            HitResult hit = hitResultList.get(i);
            Trackable trackable = hit.getTrackable();

            if (isValidHit(trackable, hit)) {
                addAnchor(hit);
                break;
            }
        }
    }

    // 核心函数，起始点始终跟随锁定
    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        // 隐藏平面发现提示
        getPlaneDiscoveryController().hide();

        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }
        // Once planeDetected is set, planes are no longer scanned for this purpose.
        if (arActivity != null && !planeDetected) {
            for(Plane plane : frame.getUpdatedTrackables(Plane.class)) {
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    arActivity.hideOverlayViews();
                    planeDetected = true;
                    break;
                }
            }
        }

        // Fallback cursor position half a metre in front of the camera along the ray through the
        // screen point, used when hitResult is null.
        Vector3 defaultCursorPosition = getArSceneView().getScene().getCamera().screenPointToRay(centerX, offsetY).getPoint(0.5f);

        List<HitResult> hitResultList = frame.hitTest(centerX, offsetY);

        boolean hasHit = false;
        if (hitResultList != null && hitResultList.size() > 0) {
            for (int i = 0; i < hitResultList.size(); i++) {
                HitResult hit = hitResultList.get(i);
                // Overwritten for every hit tried, so without a valid hit the field keeps the last
                // hit in the list.
                this.hitResult = hit;
                Trackable trackable = hit.getTrackable();

                if (isValidHit(trackable, hit)) {
                    hasHit = true;
                    if (arActivity != null && !planeDetected) {
                        arActivity.hideOverlayViews();
                        planeDetected = true;
                    }
                    break;
                }
            }
        } else {
            hitResult = null;
        }

        // updateCursor runs first because updateDistanceLine reads the pointNode position it sets.
        if (Build.VERSION.SDK_INT >= 24) {
            updateCursor(hitResult, hasHit, defaultCursorPosition);
            updateDistanceLine();
        }
    }
}
