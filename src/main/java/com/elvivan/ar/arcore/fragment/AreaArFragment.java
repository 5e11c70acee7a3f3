/*
 * Lets the user outline a polygon on detected AR surfaces by tapping its corners, draws each edge
 * as a thin bar with a centimetre label, and reports the enclosed area once the outline is closed.
 * Each frame, onUpdate hit-tests the screen point (centerX, offsetY). It then moves a reticle
 * there through updatePreview, which snaps it to the first corner when close, and redraws a live
 * edge from the last corner through updateMeasurementLines. Taps pass through onTapArPlane to
 * addAnchor, which records an AnchorInfoBean and builds the scene nodes in addSegment; a tap while
 * snapped closes the polygon and calls computeArea. The lists anchorInfos, firstAnchorNodes,
 * secondAnchorNodes, segmentNodes and pointNodes grow together and are peeled from the end by
 * undoLast and removeAll. Renderables are built asynchronously, so the node lists can lag behind
 * anchorInfos for a few frames.
 */
package com.elvivan.ar.arcore.fragment;

import app.ar.util.GeometryUtils;

import app.helper.GalleryMediaSaver;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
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

import java.util.ArrayList;
import java.util.List;
import aop.manager.Permissions;

public class AreaArFragment extends BaseMyArFragment {
    /**
     * Set by onUpdate from the hit test at the reticle's screen point: the first valid hit, or the
     * last hit examined when none is valid, and null only when the test returns no hits.
     */
    public HitResult hitResult = null;

    /**
     * Latches true the first time a tracked plane or a valid hit is seen, so the activity's
     * overlay views are hidden only once; nothing shown here sets it back to false.
     */
    public boolean planeDetected = false;

    /**
     * Written by snapToFirstAnchor on every frame and read by onTapArPlane, where true makes the
     * tap close the polygon on the start anchor instead of placing a new point.
     */
    public boolean adsorbed = false; // 是否吸附

    /**
     * Reticle renderable, built lazily by updatePreview and reused on later frames.
     */
    public ViewRenderable imageRenderable = null;
    public Material material = null;
    /**
     * Reticle node, parented to the scene; updateMeasurementLines reads its position, so it must
     * exist before any point is placed.
     */
    public Node previewNode = null;
    /**
     * One entry per accepted tap, including the closing tap that reuses the start anchor, so a
     * closed triangle holds four entries.
     */
    public ArrayList<AnchorInfoBean> anchorInfos = new ArrayList<>();  //锚点集合
    /**
     * One bar node per finished segment (the tracked copy of the two identical bars made in
     * addSegment), at the same index as that segment's anchor nodes.
     */
    public ArrayList<Node> segmentNodes = new ArrayList<>();//立方体节点集合
    /**
     * Sphere markers: index 0 is the first point under startAnchorNode, and index k + 1 is the end
     * point of segment k, which is why undo removes removeIndex + 1.
     */
    public ArrayList<Node> pointNodes = new ArrayList<>();//点节点集合
    /**
     * Start node of each segment; once closed, these are exactly the polygon's corners in tap
     * order, and computeArea reads them.
     */
    public ArrayList<Node> firstAnchorNodes = new ArrayList<>();//锚点1集合
    public ArrayList<Node> secondAnchorNodes = new ArrayList<>();//锚点2（绿点）集合
    public AnchorNode startAnchorNode = null;// 起始锚点节点
    /**
     * Set by a closing tap in onTapArPlane; while true no live edge is drawn, snapping is off, and
     * the next ordinary tap clears everything and starts a new polygon.
     */
    public boolean polygonClosed = false; //封闭（是否已经有一个封闭的多边形被创建）

    /**
     * The live edge from the last point to the reticle is drawn as two identical bars, segmentNode
     * and secondSegmentNode, both children of the last point's anchor node.
     */
    public Node segmentNode = null;
    public Node secondSegmentNode = null;
    /**
     * Live length label for the edge being drawn, parented directly to the scene and therefore
     * removed explicitly rather than with an anchor node.
     */
    public FaceCameraNode areaLabelNode = null;
    public ViewRenderable labelRenderable = null;

    /**
     * 重置测量状态
     */
    public void resetMeasurement() {
        // Only the lists are cleared here; the remaining scene content is expected to hang under
        // startAnchorNode, which is detached below and takes the first point sphere and any live
        // edge with it.
        anchorInfos.clear();
        segmentNodes.clear();
        pointNodes.clear();
        firstAnchorNodes.clear();
        secondAnchorNodes.clear();
        if (areaLabelNode != null) {
            getArSceneView().getScene().removeChild(areaLabelNode);
            areaLabelNode = null;
        }
        segmentNode = null;
        secondSegmentNode = null;
        labelRenderable = null;
        // startAnchorNode and polygonClosed keep their values; addAnchor replaces startAnchorNode
        // on the next first tap.
        getArSceneView().getScene().removeChild(startAnchorNode);
        arActivity.showGuideText(1);
    }

    /**
     * 拍照
     */
    @Permissions({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    @Override
    public void saveScreenshot() {

        // The bitmap is sized to twice centerX by twice offsetY, and PixelCopy fills it from the
        // scene view's surface.
        final Bitmap bitmap = Bitmap.createBitmap((int) centerX*2, (int) offsetY*2, Bitmap.Config.ARGB_8888);
        // PixelCopy needs API 24, so older devices only get the failure toast.
        if (Build.VERSION.SDK_INT >= 24) {
            // The copy runs asynchronously; the listener is called on the Handler's thread (here
            // the thread that called this method), and only a successful copy is handed on to the
            // gallery saver.
            PixelCopy.request(getArSceneView(), bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        long currentTimeMillis = System.currentTimeMillis();
                        boolean saveSuccess = GalleryMediaSaver.saveBitmapToGallery(requireContext(), bitmap);
                        if (saveSuccess) {
                            ToastUtils.showShort("保存成功");
                        } else {
                            ToastUtils.showShort("保存失败");
                        }
                    } else {
                        ToastUtils.showShort("截屏失败");
                    }
                }
            }, new Handler());
        } else {
            ToastUtils.showShort("截屏失败");
        }

    }

    /**
     * 计算面积
     */
    public final void computeArea() {
        // Needs at least three corners. After a closing tap that places n corners there are n
        // segments and so n start nodes, for example A, B, C, then a snap back to A gives three
        // corners.
        int pointCount = firstAnchorNodes.size();
        if (pointCount < 3) return;
        double[][] points = new double[pointCount][3];
        for (int i = 0; i < pointCount; i++) {
            // The anchor nodes are children of the scene, so their local positions are world
            // coordinates.
            Vector3 p = firstAnchorNodes.get(i).getLocalPosition();
            points[i][0] = p.x;
            points[i][1] = p.y;
            points[i][2] = p.z;
        }
        // The corner coordinates go to GeometryUtils in tap order, and its result is passed to the
        // activity for display.
        double area = GeometryUtils.vectorAreaMagnitude(points);
        String logStr = String.format("Area is :%.8f", area);
        LogUtils.d(logStr);
        if (arActivity != null) {
            arActivity.showArea(area);
        }
    }

    /**
     * Called every frame from onUpdate, after updatePreview has placed the reticle.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void updateMeasurementLines() {
        // pointNodes fills in only when the first sphere's material is ready, so frames right
        // after the first tap can skip here.
        if (pointNodes.size() == 0) return;

        // Once closed, the live edge and its label are torn down, and the loop stops drawing them
        // until a new polygon is started.
        if (polygonClosed) {
            if (segmentNode != null) {
                startAnchorNode.removeChild(segmentNode);
                segmentNode = null;
            }
            if (secondSegmentNode != null) {
                startAnchorNode.removeChild(secondSegmentNode);
                secondSegmentNode = null;
            }
            if (areaLabelNode != null) {
                getArSceneView().getScene().removeChild(areaLabelNode);
                areaLabelNode = null;
            }
            labelRenderable = null;
            return;
        }

        // The newest point's parent is the anchor node of the last tap: startAnchorNode after one
        // tap, otherwise the end node made by the latest addSegment.
        final AnchorNode lastAnchorNode =
                (AnchorNode) pointNodes.get(pointNodes.size() - 1).getParent();

        Vector3 previewPosition = previewNode.getLocalPosition();
        Vector3 anchorPosition = lastAnchorNode.getLocalPosition();

        float endPositionDiffX = previewPosition.x - anchorPosition.x;
        float endPositionDiffY = previewPosition.y - anchorPosition.y;
        float endPositionDiffZ = previewPosition.z - anchorPosition.z;

        // Straight-line distance in metres between the reticle and the last point; a difference of
        // (0.3, 0, 0.4) gives 0.5, shown below as "50.00CM".
        double length = Math.sqrt(
                (endPositionDiffX * endPositionDiffX) + (endPositionDiffY * endPositionDiffY) + (endPositionDiffZ * endPositionDiffZ));

        // The direction runs from the reticle to the anchor, and lookRotation turns the bar's long
        // z axis along it, so a cube of that length centred at the midpoint joins the two points.
        final Vector3 worldDirection = Vector3.subtract(lastAnchorNode.getWorldPosition(), previewNode.getWorldPosition());
        final Vector3 worldPosition1 = lastAnchorNode.getWorldPosition();
        final Vector3 worldPosition2 = previewNode.getWorldPosition();

        final Quaternion cubeRotation = Quaternion.lookRotation(worldDirection.normalized(), Vector3.up());

        Color renderableColor = new Color(0.33f, 0.87f, 0f);
        // A new material and cube are built on every frame; the callback reuses the two edge nodes
        // rather than adding nodes, so only their renderable, midpoint and rotation change.
        MaterialFactory.makeOpaqueWithColor(getContext(), renderableColor)
                .thenAccept(
                        material -> {
                            ModelRenderable cube = ShapeFactory.makeCube(
                                    new Vector3(0.001f, 0.001f, worldDirection.length()),
                                    Vector3.zero(), material);
                            if (segmentNode == null) {
                                segmentNode = new Node();
                                segmentNode.setParent(lastAnchorNode);
                            }
                            segmentNode.setRenderable(cube);
                            segmentNode.setWorldPosition(
                                    Vector3.add(worldPosition1, worldPosition2).scaled(.5f));
                            segmentNode.setWorldRotation(cubeRotation);

                            if (secondSegmentNode == null) {
                                secondSegmentNode = new Node();
                                secondSegmentNode.setParent(lastAnchorNode);
                            }
                            secondSegmentNode.setRenderable(cube);
                            secondSegmentNode.setWorldPosition(
                                    Vector3.add(worldPosition1, worldPosition2).scaled(.5f));
                            secondSegmentNode.setWorldRotation(cubeRotation);

                            // 显示面线的尺寸文本
                            Camera camera = getArSceneView().getScene().getCamera();
                            // The label is not placed at the edge: it sits 0.5 m along the camera
                            // ray through the reticle's screen point, raised by 1 cm below.
                            Ray centerRay = camera.screenPointToRay(centerX, offsetY);
                            Vector3 rayPoint = centerRay.getPoint(0.5f);
                            Vector3 labelPosition = rayPoint;

                            // Frames keep starting builds until the first one completes, so the
                            // callback checks again and keeps only the first renderable; any later
                            // one still updates the same label.
                            if (labelRenderable == null) {
                                ViewRenderable
                                        .builder()
                                        .setView(getContext(), R.layout.renderable_text)
                                        .build()
                                        .thenAccept(
                                                viewRenderable -> {
                                                    if (labelRenderable == null) {
                                                        labelRenderable = viewRenderable;
                                                    }
                                                    TextView labelView = (TextView) labelRenderable.getView();
                                                    if (labelView != null) {
                                                        labelView.setText(String.format("%.2fCM", (length * 100)));
                                                    }
                                                    labelRenderable.setShadowCaster(false);
                                                    if (areaLabelNode == null) {
                                                        areaLabelNode = new FaceCameraNode();
                                                        areaLabelNode.setParent(getArSceneView().getScene());
                                                    }
                                                    // The label turns 90° about the y axis, and its node
                                                    // is a FaceCameraNode.
                                                    areaLabelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90f));
                                                    areaLabelNode.setLocalPosition(Vector3.add(labelPosition, new Vector3(0f, 0.01f, 0f)));
                                                    areaLabelNode.setRenderable(labelRenderable);
                                                });
                            } else {
                                // Once the renderable exists, the text and placement update at
                                // once, without another build.
                                TextView labelView = (TextView) labelRenderable.getView();
                                if (labelView != null) {
                                    labelView.setText(String.format("%.2fCM", (length * 100)));
                                }
                                labelRenderable.setShadowCaster(false);
                                if (areaLabelNode == null) {
                                    areaLabelNode = new FaceCameraNode();
                                    areaLabelNode.setParent(getArSceneView().getScene());
                                }
                                areaLabelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90f));
                                areaLabelNode.setLocalPosition(Vector3.add(labelPosition, new Vector3(0f, 0.01f, 0f)));
                                areaLabelNode.setRenderable(labelRenderable);
                            }
                        });

    }

    /**
     * Returns the start anchor's position instead of the given one when the polygon is open, has
     * at least three taps, and the point lies within 0.03 m of the start; for example an offset of
     * (0.02, 0, 0.02) is about 0.028 and snaps. adsorbed records which case was taken.
     */
    public final Vector3 snapToFirstAnchor(Vector3 containCurrentPosition) {
        if (anchorInfos.size() < 3 || polygonClosed) {
            adsorbed = false;
            return containCurrentPosition;
        }
        Vector3 startPosition = startAnchorNode.getLocalPosition();
        float startPositionDiffX = containCurrentPosition.x - startPosition.x;
        float startPositionDiffY = containCurrentPosition.y - startPosition.y;
        float startPositionDiffZ = containCurrentPosition.z - startPosition.z;
        double adsorptionTest = Math.sqrt(
                (startPositionDiffX * startPositionDiffX) + (startPositionDiffY * startPositionDiffY) + (startPositionDiffZ * startPositionDiffZ));
        LogUtils.d("adsorptionTest len:" + adsorptionTest);
        if (adsorptionTest <= 0.03) {
            adsorbed = true;
            return startPosition;
        } else {
            adsorbed = false;
            return containCurrentPosition;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void addSegment(final Anchor from, final Anchor to, final double length) {
        // New AnchorNodes are created for both anchors, so a corner shared by two segments ends up
        // with one node per segment; undo relies on this, since removing a segment's nodes leaves
        // its neighbours intact.
        final AnchorNode startNode = new AnchorNode(from);
        firstAnchorNodes.add(startNode);
        final AnchorNode endNode = new AnchorNode(to);
        secondAnchorNodes.add(endNode);
        startNode.setParent(getArSceneView().getScene());
        endNode.setParent(getArSceneView().getScene());

        // 创建一个点
        Color renderableColor = new Color(0.53f, 0.92f, 0f);
        // The end sphere joins pointNodes only when its material is ready, which is why undoLast
        // and removeAll check the list sizes before removing.
        MaterialFactory.makeOpaqueWithColor(getContext(), renderableColor)
                .thenAccept(
                        material -> {
                            ModelRenderable cube = ShapeFactory.makeSphere(0.01f,
                                    Vector3.zero(), material);
                            final Node pointNode = new Node();
                            pointNode.setParent(endNode);
                            pointNode.setLocalPosition(Vector3.zero());
                            pointNode.setRenderable(cube);
                            pointNodes.add(pointNode);
                        });

        // World positions are read right after the nodes join the scene; the bar geometry is built
        // from them in the same way as the live edge.
        final Vector3 worldDirection = Vector3.subtract(startNode.getWorldPosition(), endNode.getWorldPosition());
        final Vector3 worldPosition1 = startNode.getWorldPosition();
        final Vector3 worldPosition2 = endNode.getWorldPosition();
        final Quaternion cubeRotation = Quaternion.lookRotation(worldDirection.normalized(), Vector3.up());

        // 创建两个长方体
        renderableColor = new Color(0.33f, 0.87f, 0f);
        MaterialFactory.makeOpaqueWithColor(getContext(), renderableColor)
                .thenAccept(
                        material -> {
                            ModelRenderable cube = ShapeFactory.makeCube(
                                    new Vector3(0.001f, 0.001f, worldDirection.length()),
                                    Vector3.zero(), material);
                            // Both bars are children of startNode, so detaching startNode from the
                            // scene in undo removes both bars and the label under planeNode.
                            final Node planeNode = new Node();
                            planeNode.setParent(startNode);
                            planeNode.setRenderable(cube);
                            planeNode.setWorldPosition(
                                    Vector3.add(worldPosition1, worldPosition2).scaled(.5f));
                            planeNode.setWorldRotation(cubeRotation);

                            final Node distanceNode = new Node();
                            distanceNode.setParent(startNode);
                            distanceNode.setRenderable(cube);
                            distanceNode.setWorldPosition(Vector3.add(worldPosition1, worldPosition2).scaled(.5f));
                            distanceNode.setWorldRotation(cubeRotation);
                            // Only distanceNode is tracked, at the same index as this segment's
                            // entry in firstAnchorNodes.
                            segmentNodes.add(distanceNode);

                            // 显示面线的尺寸文本
                            ViewRenderable
                                    .builder()
                                    .setView(getContext(), R.layout.renderable_text)
                                    .build()
                                    .thenAccept(
                                            viewRenderable -> {
                                                TextView labelView = (TextView) viewRenderable.getView();
                                                if (labelView != null) {
                                                    // length is in metres, so 0.25 is shown as
                                                    // "25.00CM".
                                                    labelView.setText(String.format("%.2fCM", (length * 100)));
                                                }
                                                viewRenderable.setShadowCaster(false);
                                                final Node labelNode = new FaceCameraNode();
                                                labelNode.setParent(planeNode);
                                                labelNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 1f, 0f), 90f));
                                                // The label sits 1 cm above the bar's midpoint, in
                                                // the bar's local frame.
                                                labelNode.setLocalPosition(new Vector3(0f, 0.01f, 0f));
                                                labelNode.setRenderable(viewRenderable);
                                            });
                        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void addAnchor(AnchorInfoBean anchorInfo) {
        anchorInfos.add(anchorInfo);
        if (anchorInfos.size() > 1) {
            AnchorInfoBean last = anchorInfos.get(anchorInfos.size() - 1);
            AnchorInfoBean secondLast = anchorInfos.get(anchorInfos.size() - 2);
            Anchor currentAnchor = last.anchor;
            Anchor previousAnchor = secondLast.anchor;
            Pose currentPose = currentAnchor.getPose();
            Pose previousPose = previousAnchor.getPose();
            // Distance between the translations of the last two anchor poses, in metres. It is
            // stored on the new bean and passed on as the segment length; a closing tap measures
            // from the last corner back to the start.
            float diffX = currentPose.tx() - previousPose.tx();
            float diffY = currentPose.ty() - previousPose.ty();
            float diffZ = currentPose.tz() - previousPose.tz();
            double length = Math.sqrt(diffX * diffX + diffY * diffY + diffZ * diffZ);
            anchorInfo.length = length;

            addSegment(previousAnchor, currentAnchor, length);
            if (arActivity != null) {
                arActivity.setTakePhotoEnabled(true);
            }
        } else {
            // First point: nothing is drawn except the sphere, and this anchor node becomes the
            // target for snapping and the parent of the live edge.
            arActivity.showGuideText(2);
            startAnchorNode = new AnchorNode(anchorInfo.anchor);
            startAnchorNode.setParent(getArSceneView().getScene());
            // 创建第一个点
            Color renderableColor = new Color(0.33f, 0.87f, 0f);
            MaterialFactory.makeOpaqueWithColor(getContext(), renderableColor)
                    .thenAccept(
                            material -> {
                                ModelRenderable cube = ShapeFactory.makeSphere(0.01f,
                                        Vector3.zero(), material);
                                final Node pointNode = new Node();
                                pointNode.setParent(startAnchorNode);
                                pointNode.setLocalPosition(Vector3.zero());
                                pointNode.setRenderable(cube);
                                pointNodes.add(pointNode);
                            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void addAnchorFromHit(HitResult hitTest) {
        // dataText and length start empty or zero; addAnchor later fills length when this is not
        // the first point.
        AnchorInfoBean anchorInfo = new AnchorInfoBean();
        anchorInfo.dataText = "";
        anchorInfo.anchor = hitTest.createAnchor();
        anchorInfo.length = 0;
        // A tap after closing starts over: the previous polygon is removed and the flag cleared
        // before the new first point is added.
        if (polygonClosed) {
            removeAll();
            polygonClosed = false;
        } 
        addAnchor(anchorInfo);
    }

    @Override
    public void onUpdate(FrameTime frameTime) {
        super.onUpdate(frameTime);
        // Hide the plane discovery helper.
        getPlaneDiscoveryController().hide();

        // No frame is available yet, so nothing is updated this pass.
        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }
        if (arActivity != null && !planeDetected) {
            // Any plane that has started tracking is enough to hide the activity's overlay views.
            for (Plane plane : frame.getUpdatedTrackables(Plane.class)) {
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    arActivity.hideOverlayViews();
                    planeDetected = true;
                    break;
                }
            }
        }
        Camera camera = getArSceneView().getScene().getCamera();
        // Fallback reticle position when the hit test finds nothing: 0.5 m out along the camera
        // ray through the screen point.
        Ray cameraRay = camera.screenPointToRay(centerX, offsetY);
        Vector3 rayPoint = cameraRay.getPoint(0.5f);
        Vector3 previewPosition = rayPoint;

        boolean showplaneDetected = false;
        List<HitResult> hits = frame.hitTest(centerX, offsetY);
        if (hits != null && hits.size() > 0) {
            for (int i = 0; i < hits.size(); i++) {
                HitResult curhitResult = hits.get(i);
                Trackable trackable = curhitResult.getTrackable();
                hitResult = curhitResult;
                // The first hit that passes isValidHit marks the reticle as on a surface and ends
                // the search.
                if (isValidHit(trackable, curhitResult)) {
                    showplaneDetected = true;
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

        // updatePreview and updateMeasurementLines are marked as needing API 24, so older devices
        // stop after the hit test.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        updatePreview(hitResult, showplaneDetected, previewPosition);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateMeasurementLines();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void updatePreview(HitResult hitTest, Boolean trackable, final Vector3 containCurrentPosition) {
        //获取RGB值
        Color renderable = new Color(0.33f, 0.87f, 0f);
        if (!trackable) {
            renderable = new Color(0.8f, 0.8f, 0.8f);
        }
        // The reticle takes the hit pose's translation when a hit exists; otherwise it uses the
        // point along the camera ray. Either way it then goes through snapping.
        Vector3 previewPosition = hitTest != null ? new Vector3(hitTest.getHitPose().tx(), hitTest.getHitPose().ty(), hitTest.getHitPose().tz()) : containCurrentPosition;
        final Vector3 position = snapToFirstAnchor(previewPosition);
        // Until the first build completes, each frame starts another build, and each callback
        // places the node at that frame's position.
        if (imageRenderable == null) {
            ViewRenderable
                    .builder()
                    .setView(getContext(), R.layout.renderable_image)
                    .build()
                    .thenAccept(
                            viewRenderable -> {
                                imageRenderable = viewRenderable;
                                if (previewNode != null) {
                                    previewNode.setLocalPosition(position);
                                    previewNode.setRenderable(imageRenderable);
                                } else {
                                    previewNode = new Node();
                                    previewNode.setParent(getArSceneView().getScene());
                                    previewNode.setLocalPosition(position);
                                    previewNode.setRenderable(imageRenderable);
                                }
                            });
        } else {
            if (previewNode != null) {
                previewNode.setLocalRotation(Quaternion.axisAngle(new Vector3(0f, 0f, 0f), 90f));
                previewNode.setLocalPosition(position);
                previewNode.setRenderable(imageRenderable);
            } else {
                previewNode = new Node();
                previewNode.setParent(getArSceneView().getScene());
                previewNode.setLocalRotation(Quaternion.axisAngle(new Vector3(1f, 0f, 0f), 90f));
                previewNode.setLocalPosition(position);
                previewNode.setRenderable(imageRenderable);
            }
        }
    }

    @Override
    public void onTapArPlane() {
        // Taps do nothing below API 24, matching the per-frame path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        Frame frame = getArSceneView().getArFrame();
        if (frame == null) {
            return;
        }

        // A tap while the reticle is snapped adds a final point that reuses the start anchor, so
        // addAnchor draws the closing edge; the area is then computed from the corners and the
        // activity shows guide step 3.
        if (adsorbed) {
            AnchorInfoBean anchorInfo = new AnchorInfoBean();
            anchorInfo.dataText = "";
            anchorInfo.anchor = startAnchorNode.getAnchor();
            anchorInfo.length = 0;
            addAnchor(anchorInfo);
            polygonClosed = true;
            adsorbed = false;
            computeArea();
            arActivity.showGuideText(3);
        } else {
            // Same screen point as the reticle; taps are ignored while the camera is not tracking,
            // and only the first valid hit becomes a new point.
            List<HitResult> hits = frame.hitTest(centerX, offsetY);
            if (hits != null) {
                if (frame.getCamera().getTrackingState() == TrackingState.TRACKING) {
                    for (int i = 0; i < hits.size(); i++) {
                        HitResult curhitResult = hits.get(i);
                        Trackable trackable = curhitResult.getTrackable();
                        if (!isValidHit(trackable, curhitResult)) {
                            continue;
                        }
                        addAnchorFromHit(curhitResult);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void undoLast() {
        int anchorsCount = anchorInfos.size();
        // With one point there is no segment, so undo falls back to a full reset.
        if (anchorsCount == 0) {
            ToastUtils.showShort("没有操作记录");
        } else if (anchorsCount == 1) {
            resetMeasurement();
        } else {
            // If the newest segment's bar or end sphere has not been created yet, the undo is
            // silently skipped and the tap can be repeated.
            if (segmentNodes.size() < firstAnchorNodes.size() || pointNodes.size() < anchorsCount) {
                return;
            }
            anchorInfos.remove(anchorInfos.size() - 1);
            // The last segment sits at the end of every list: its bar and end sphere are detached
            // from its nodes, then both anchor nodes leave the scene.
            int removeIndex = firstAnchorNodes.size() - 1;
            firstAnchorNodes.get(removeIndex).removeChild(segmentNodes.remove(removeIndex));
            secondAnchorNodes.get(removeIndex).removeChild(pointNodes.remove(removeIndex + 1));
            getArSceneView().getScene().removeChild(firstAnchorNodes.remove(removeIndex));
            getArSceneView().getScene().removeChild(secondAnchorNodes.remove(removeIndex));
            if (arActivity != null) {
                // Any undo leaves the polygon open, so the area display is hidden and photo taking
                // is switched off.
                arActivity.setTakePhotoEnabled(false);
                arActivity.hideArea();
                arActivity.showGuideText(2);
            }
            polygonClosed = false;
        }
    }

    @Override
    public void removeAll() {
        if (anchorInfos.size()==0) {
            ToastUtils.showShort("没有操作记录");
        } else {
            int anchorsCount = anchorInfos.size();
            // Segments are peeled from the end one per pass, as in undoLast; once one point
            // remains, resetMeasurement clears the rest and the loop ends.
            for (int i = 0; i < anchorsCount; i++) {
                if (anchorInfos.size() == 1) {
                    resetMeasurement();
                    break;
                } else {
                    // If a segment's bar or end sphere is still being built, removal stops here:
                    // earlier segments stay, and the activity and flag updates below are skipped.
                    if (segmentNodes.size() < firstAnchorNodes.size() || pointNodes.size() < anchorInfos.size()) {
                        return;
                    }
                    anchorInfos.remove(anchorInfos.size() - 1);
                    int removeIndex = firstAnchorNodes.size() - 1;
                    // 删除长方体
                    firstAnchorNodes.get(removeIndex).removeChild(segmentNodes.remove(removeIndex));
                    // 删除尾点
                    secondAnchorNodes.get(removeIndex).removeChild(pointNodes.remove(removeIndex + 1));
                    // 删除好的线段
                    getArSceneView().getScene().removeChild(firstAnchorNodes.remove(removeIndex));
                    getArSceneView().getScene().removeChild(secondAnchorNodes.remove(removeIndex));
                }
            }
            // After a full removal the area display is hidden, photo taking is switched off, and
            // the next tap starts a fresh polygon.
            if (arActivity != null) {
                arActivity.setTakePhotoEnabled(false);
                arActivity.hideArea();
            }
            polygonClosed = false;
        }
    }
}
