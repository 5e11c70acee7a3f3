/*
 * Drives an AR distance-measuring view on a GLSurfaceView. Each frame it updates the AR session,
 * draws the camera feed, hit-tests the screen center to move a cursor, and draws lines, distance
 * labels and arrows between placed anchors. Anchors are kept in anchorGroupList as groups of at
 * most two points: tryPlaceAnchor, fed by queued actions, adds points, while undoLastPoint and
 * clearAnchors remove them. Render callbacks run on the GL thread, so every activity update is
 * posted with runOnUiThread. The session and display rotation manager must be set before the
 * surface callbacks run, because onSurfaceChanged and onDrawFrame dereference the rotation manager
 * outside any null check.
 */
package app.ar.render2;

import app.ar.common.ArDemoRuntimeException;
import app.ar.common.PoseUtils;
import app.ar.common.ScreenHit;
import app.ar.pose.ArPoseHolder;
import app.ar.render.ArLabelRenderer;
import app.route.ext.ResourceExtKt;
import com.blankj.utilcode.util.ScreenUtils;

import com.blankj.utilcode.util.LogUtils;
import com.huawei.hiar.ARCamera;
import com.huawei.hiar.ARFrame;
import com.huawei.hiar.ARHitResult;
import com.huawei.hiar.ARLightEstimate;
import com.huawei.hiar.ARPlane;
import com.huawei.hiar.ARPoint;
import com.huawei.hiar.ARPose;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARTarget;
import com.huawei.hiar.ARTrackable;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.elvivan.ar.activity.ARActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import me.charity.core.R;

/**
 * Everything reached from onDrawFrame runs on the GL thread and shares the anchor lists and cursor
 * mesh; only the posted Runnables touch views.
 */
public class ArRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = ArRenderer.class.getSimpleName();
    public static final float NO_HIT = -1.0F;

    /**
     * Returned by findLastPairIndex when no group holds a full pair, so group 0 is then treated as
     * the last pair.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The environment buffer size is the product of these factors: 6 * 3 * 128 * 128 = 294912
     * bytes, copied whole in updateEnvironmentTexture.
     */
    public static final int HALF_ENV_TEXTURE_BYTES = 3 * 128 * 128;
    public static final int ENV_TEXTURE_BYTES = 6 * HALF_ENV_TEXTURE_BYTES;
    /**
     * Bit tested against the lighting mode before an environment texture is acquired.
     */
    public static final int LIGHTING_ENV_TEXTURE_FLAG = 4;
    public static final float INVALID_VALUE = -1.0f;
    /**
     * Points in a complete measurement; drawPendingMeasure uses it for a parity check and
     * findLastPairIndex for an exact-size match.
     */
    public static final int MEASURE_POINT_COUNT = 2;

    /**
     * Offsets added to the midpoint of a measured segment so the distance label sits slightly
     * above and in front of the line, in pose translation units.
     */
    private static final float Y_OFFSET = 0.02f;
    private static final float Z_OFFSET = 0.01f;
    // Blue.
    public static final float[] PLANE_COLOR = new float[]{66f, 133f, 244f, 255f};
    // Green.
    public static final float[] POINT_COLOR = new float[]{66f, 244f, 133f, 255f};
    /**
     * Starts at 0, so the first updateFps call measures from the epoch and yields a near-zero fps
     * until the next sample half a second later.
     */
    public long mLastFpsTimeMillis;
    /**
     * Clip distances passed to getProjectionMatrix each frame.
     */
    public static final float FAR_PLANE = 100.0f;
    public static final float NEAR_PLANE = 0.1f;

    /**
     * processQueuedAction acts only on ACTION_PLACE; any other polled value is consumed and
     * dropped.
     */
    public static final int ACTION_FINISH = 3;
    public static final int ACTION_PLACE = 1;

    /**
     * Screen point used for every center hit test, fixed in the constructor from the reduced
     * viewport.
     */
    public float centerX;

    public float centerY;

    public float fps;

    public static final int MAX_CAPACITY = 128;

    /**
     * Its lighting-mode bits decide which light values are read in getLightIntensity,
     * updateEnvironmentTexture and appendLightDebugInfo.
     */
    public ARWorldTrackingConfig arWorldTrackingConfig;

    /**
     * Frames counted since the last fps sample; reset whenever a new fps is computed.
     */
    public int frameCount = 0;

    public OverlayRenderer overlayRenderer = new OverlayRenderer();

    public SceneRenderer sceneRenderer = new SceneRenderer();

    public PointRenderer pointRenderer = new PointRenderer();

    public ArTargetArTargetRenderer arLabelRenderer = new ArTargetArTargetRenderer();

    public BackgroundArPipelineBackgroundRenderer backgroundRenderer = new BackgroundArPipelineBackgroundRenderer();

    public ArDemoHudRenderer hudRenderer = new ArDemoHudRenderer();

    /**
     * Mesh affected by move events in processMotionEvents; hiding it always also clears this
     * reference.
     */
    public AnchorArMesh activeMesh = null;

    /**
     * Each inner list is one measurement. tryPlaceAnchor opens a new group only when the last one
     * already has two points, so only the last group can hold a single point, and removeLastAnchor
     * drops a group once it is empty.
     */
    public ArrayList<ArrayList<AnchorArMesh>> anchorGroupList = new ArrayList<>();

    public ClothesListRenderContractRenderer lineRenderer = new ClothesListRenderContractRenderer();

    public ClothesListSetPresenterRendererTwo arrowRenderer = new ClothesListSetPresenterRendererTwo();

    public TraceLogClassicRenderer directionRenderer = new TraceLogClassicRenderer();

    public TraceLogReceiver backgroundRendererTwo = new TraceLogReceiver();

    public ShapeRenderer shapeRenderer = new ShapeRenderer();

    /**
     * if sets environment texture
     */
    public boolean setedEnvTexture = false;

    /**
     * frame count for updating env texture
     */
    public int frameCountTwo = 0;

    /**
     * Set through setSession; onDrawFrame clears the screen and draws nothing else while it is
     * null.
     */
    public ARSession arSession;

    public ARActivity activity;

    /**
     * Written only in the constructor; onSurfaceChanged passes its size to the other renderers but
     * does not update these fields.
     */
    public int mViewportWidth;

    public int mViewportHeight;

    public ArDemoDisplayRotationManager displayRotationManager;

    public CameraFeedRenderer cameraFeedRenderer = new CameraFeedRenderer();

    public Context context;

    /**
     * Rebuilt from scratch each frame by drawMeasurements, one entry per placed pair plus one for
     * the pending segment.
     */
    public ArrayList<ArLabelRenderer> arLabels = new ArrayList<>();

    /**
     * Last hit examined by processCenterHit this frame, or null when the hit test returned
     * nothing.
     */
    public ARHitResult centerHitResult = null;

    /**
     * Created lazily by updateCursorNode and then only repositioned; drawPendingMeasure uses its
     * pose as the moving end of the pending segment.
     */
    public AnchorArMesh cursorMesh = null;

    /**
     * RGBA on a 0 to 255 scale, used for placed anchors and as the second color of the cursor.
     */
    public final float[] anchorColor = {66.0F, 133.0F, 244.0F, 255.0F};

    public final float[] cursorColor = {204.0F, 204.0F, 204.0F, 225.0F};

    /**
     * Both queues are drained at most one element per frame.
     */
    public ArrayBlockingQueue<SdkInitializer> motionEventQueue;

    public ArrayBlockingQueue<Integer> mQueuedActions;

    /**
     * The activity argument is cast to ARActivity, so passing any other activity throws
     * ClassCastException.
     */
    public ArRenderer(Activity activity, Context context) {
        this.activity = (ARActivity) activity;
        this.context = context;
        mViewportWidth = ScreenUtils.getScreenWidth();
        // The usable height excludes a dimension resource; for example a 2340 px screen with that
        // dimension resolving to 414 px gives 1926 px and centerY 963.
        mViewportHeight = ScreenUtils.getScreenHeight() - ResourceExtKt.getDimenPixelSize(activity, R.dimen.dp_138);
        // Multiplying by 1f forces float division, so a width of 1081 gives 540.5 rather than 540.
        centerX = 1f * mViewportWidth / 2;
        centerY = 1f * mViewportHeight / 2;
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);

        // The camera texture must exist before its name is handed to the session; if the session
        // is still null here, onDrawFrame assigns the name on every frame anyway.
        cameraFeedRenderer.init(context);

        if (arSession != null) {
            arSession.setCameraTextureName(cameraFeedRenderer.getTextureId());
        }

        pointRenderer.init(context);
        //Mesh
        lineRenderer.init(context);
        directionRenderer.init(context);
        arrowRenderer.init(context);

        //TextLabel
        arLabelRenderer.setBitmaps(emptyBitmapList());
        //env
        backgroundRendererTwo.init(context);
        hudRenderer.init(context);
        //AR
        shapeRenderer.init();
        // With an empty string the inflated text view keeps its layout text, so the initial label
        // bitmap shows that default.
        shapeRenderer.setLabelBitmaps(makeSocketConnectionRenderer(""));
        //测量线
        backgroundRenderer.init();

        // The activity learns that the GL resources exist only after all init calls above have
        // finished, and is told on its own thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onRendererReady();
            }
        });
    }

    public final ArrayList<Bitmap> emptyBitmapList() {
        return new ArrayList<Bitmap>();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        // The rotation manager needs the new size so updateDisplayRotation can apply it to the
        // session later.
        displayRotationManager.setViewport(width, height);
        GLES20.glViewport(0, 0, width, height);
        pointRenderer.setViewport(width, height);
        backgroundRendererTwo.setViewport(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Clearing happens before the session check, so a missing session yields a blank frame
        // rather than stale content.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (arSession == null) {
            return;
        }

        // The display geometry is pushed to the session only when the manager reports a rotation
        // change.
        if (displayRotationManager.getDeviceRotation()) {
            displayRotationManager.updateDisplayRotation(arSession);
        }

        // Any failure inside the frame is logged and the frame is abandoned, so the GL thread
        // keeps running.
        try {
            arSession.setCameraTextureName(cameraFeedRenderer.getTextureId());
            // Every later step in this frame works from this single frame and its camera.
            ARFrame arFrame = arSession.update();
            // Runs on each frame but sets the probe only the first time.
            updateEnvironmentProbe();

            ARCamera arCamera = arFrame.getCamera();
            float[] projectionMatrix = new float[16];
            arCamera.getProjectionMatrix(projectionMatrix, 0, NEAR_PLANE, FAR_PLANE);
            // The camera image is drawn first so all overlays that follow paint on top of it.
            cameraFeedRenderer.update(arFrame);
            cameraFeedRenderer.draw();

            float[] viewMatrix = new float[16];
            arCamera.getViewMatrix(viewMatrix, 0);

            // The break keeps this loop to one UI post per frame, taken at the first tracked plane
            // whose facing is known.
            for (ARPlane plane : arSession.getAllTrackables(ARPlane.class)) {
                if (plane.getType() != ARPlane.PlaneType.UNKNOWN_FACING
                        && plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    notifyPlaneFound();
                    break;
                }
            }
            // Placement runs before the center hit so a newly placed anchor is already part of
            // this frame's measurement drawing.
            processQueuedAction(arFrame, arCamera);

            float lightIntensity = getLightIntensity(arFrame.getLightEstimate());
            // The cursor must be moved before drawMeasurements, since the pending segment reads
            // the cursor pose.
            processCenterHit(arFrame, arCamera, projectionMatrix, viewMatrix, lightIntensity);

            drawMeasurements(projectionMatrix, viewMatrix, arCamera);


        } catch (ArDemoRuntimeException e) {
            LogUtils.eTag(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable t) {
            LogUtils.eTag(TAG, "Exception on the OpenGL thread.");
        }

    }

    /**
     * Returns the pixel intensity only when bit 1 of the lighting mode is set; otherwise a neutral
     * 1.
     */
    public final float getLightIntensity(ARLightEstimate lightEstimate) {
        if ((arWorldTrackingConfig.getLightingMode() & 1) != 0) {
            float pixelIntensity = lightEstimate.getPixelIntensity();
            LogUtils.dTag(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + pixelIntensity);
            return pixelIntensity;
        }
        return 1f;
    }

    public final void processCenterHit(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix,
                                  float lightIntensity) {
        // Returns the hits for the screen center; endPose is a fallback computed from the matrices
        // and viewport, used when nothing is hit.
        List<ARHitResult> hitResultList = arFrame.hitTest(centerX, centerY);
        ARPose endPose = ScreenHit.findPose(centerX, centerY, projectionMatrix, viewMatrix, mViewportWidth,
                mViewportHeight);
        boolean showTargetTip = false;
        // Reset each frame so a hit from an earlier frame never lingers.
        centerHitResult = null;

        for (int i = 0; i < hitResultList.size(); i++) {
            ARHitResult individualHitResult = hitResultList.get(i);
            if (individualHitResult == null) {
                continue;
            }
            ARTrackable arTrackable = individualHitResult.getTrackable();
            boolean hitPlane = false;
            // A plane hit counts only when its pose lies inside the plane polygon and the camera
            // is on the positive side of the plane's Y axis, as measured by projectedHeight.
            if ((arTrackable instanceof ARPlane
                    && ((ARPlane) arTrackable).isPoseInPolygon(individualHitResult.getHitPose())
                    && projectedHeight(individualHitResult.getHitPose(), arCamera.getPose()) > 0)) {
                hitPlane = true;
            }

            boolean hitFeature = false;
            // Feature points count only when they carry an estimated surface normal.
            if (arTrackable instanceof ARPoint
                    && ((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL) {
                hitFeature = true;
            }

            // Assigned before the qualification test, so when no hit qualifies the last hit in the
            // list is kept, with showTargetTip left false.
            centerHitResult = individualHitResult;
            if (hitPlane || hitFeature) {
                notifyPlaneFound();
                showTargetTip = true;
                break;
            }
        }

        // The point overlay is drawn only when a hit qualifies.
        if (showTargetTip) {
            pointRenderer.draw(viewMatrix, projectionMatrix);
        }
        // The cursor is updated every frame, with or without a qualifying hit; only its visibility
        // depends on that.
        updateCursorNode(centerHitResult, showTargetTip, endPose, projectionMatrix, viewMatrix, lightIntensity);
    }

    /**
     * Can be posted twice in one frame, once from the plane scan in onDrawFrame and once from
     * processCenterHit.
     */
    public final void notifyPlaneFound() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMeasureViews();
            }
        });
    }

    /**
     * Clears the label list, rebuilds it from complete pairs and then the pending segment, and
     * draws all lines in one pass before drawing the per-line distance and arrow marks.
     */
    public final void drawMeasurements(float[] projectionMatrix, float[] viewMatrix, ARCamera arCamera) {
        if (arLabels.size() > 0) {
            arLabels.clear();
        }

        //遍历每组的节点
        for (int i = 0; i < anchorGroupList.size(); i++) {
            drawAnchorPairs(anchorGroupList.get(i), i, projectionMatrix, viewMatrix, arCamera);
        }
        //绘制临时测量线
        drawPendingMeasure(projectionMatrix, viewMatrix, arCamera);

        // The display-oriented camera position is passed to the distance and arrow drawers for
        // each line.
        ARPose cameraPose = arCamera.getDisplayOrientedPose();
        float cameraX = cameraPose.tx();
        float cameraY = cameraPose.ty();
        float cameraZ = cameraPose.tz();
        if (arLabels.size() > 0) {
            lineRenderer.updateLines(arLabels);
            lineRenderer.draw(viewMatrix, projectionMatrix);
            for (ArLabelRenderer line : arLabels) {
                directionRenderer.drawDistance(viewMatrix, projectionMatrix, line, cameraX, cameraY, cameraZ);
                arrowRenderer.drawArrow(viewMatrix, projectionMatrix, line, cameraX, cameraY, cameraZ);
            }
        }
    }

    //绘制临时测量（跟随准星）
    public final void drawPendingMeasure(float[] projectionMatrix, float[] cameraView, ARCamera camera) {
        int size = anchorGroupList.size();
        // A pending segment exists only when the last group has an odd number of points; with 0 or
        // 2 points, or no cursor yet, the length tip is hidden. Example: a last group of 1 point
        // gives 1 % 2 = 1, so the segment is drawn.
        if (size == 0 || cursorMesh == null || anchorGroupList.get(size - 1).size() % MEASURE_POINT_COUNT == 0) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLengthTip();
                }
            });
            return;
        }
        ArrayList<AnchorArMesh> latestGroup = anchorGroupList.get(size - 1);
        // The segment runs from the last placed anchor to the current cursor pose.
        AnchorArMesh old = latestGroup.get(latestGroup.size() - 1);
        if (old == null) {
            return;
        }
        ARPose startPose = old.getAnchor().getPose();
        ARPose endPose = cursorMesh.getPose();
        ArLabelRenderer labelRenderer = new ArLabelRenderer(activity);
        labelRenderer.startPose = new ArPoseHolder(startPose);
        // Passes false here, while completed pairs in drawAnchorPairs pass true.
        labelRenderer.setFurtherPose(new ArPoseHolder(endPose), false);
        arLabels.add(labelRenderer);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The poses are captured by the Runnable, and the distance is computed on the UI
                // thread.
                double distance = PoseUtils.distance(startPose, endPose);
                activity.showLengthTip(distance);
            }
        });
    }

    /**
     * Adds one label for each consecutive pair of anchors in the group. With at most two points
     * per group, that is one label for a full group and none for a single point, because the index
     * runs past the end and the loop breaks.
     */
    public final void drawAnchorPairs(ArrayList<AnchorArMesh> anchorArMeshList, int pairIndex, float[] projectionMatrix, float[] viewmtx, ARCamera camera) {
        int size = anchorArMeshList.size();
        int i = 0;
        while (i < size) {
            // When the only group has fewer than two points, the area result is hidden and nothing
            // is added.
            if (anchorGroupList.size() == 0 || anchorGroupList.size() == 1 && anchorGroupList.get(0).size() < 2) {
                hideAreaResultOnUi();
                break;
            }
            AnchorArMesh tempMesh = anchorArMeshList.get(i);
            i++;
            if (i >= anchorArMeshList.size()) {
                break;
            }

            AnchorArMesh nextAnchorMesh = anchorArMeshList.get(i);
            ArLabelRenderer labelRenderer = new ArLabelRenderer(activity);
            labelRenderer.startPose = new ArPoseHolder(tempMesh.getAnchor().getPose());
            labelRenderer.setFurtherPose(new ArPoseHolder(nextAnchorMesh.getAnchor().getPose()), true);
            arLabels.add(labelRenderer);

            //Update UI
            if (findLastPairIndex() == pairIndex) {
                updateDistanceOnUi(tempMesh.getPose(), nextAnchorMesh.getPose());
            }
        }
    }

    public final void hideAreaResultOnUi() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideAreaResult();
            }
        });
    }


    //查找最后一个完整测量组的下标
    public final int findLastPairIndex() {
        // Scans from the end so the newest full group wins.
        for (int i = anchorGroupList.size() - 1; i >= 0; i--) {
            if (anchorGroupList.get(i).size() == MEASURE_POINT_COUNT) {
                return i;
            }
        }
        return DEFAULT_INDEX;
    }

    public final void updateEnvironmentProbe() {
        // setedEnvTexture is never reset here, so the probe and the AUTO update mode are applied
        // once for the renderer's lifetime.
        if (!setedEnvTexture) {
            float[] environmentTextureProbe = backgroundRendererTwo.getEnvironmentProbe();
            arSession.setEnvironmentTextureProbe(environmentTextureProbe);
            LogUtils.dTag(TAG, "setEnvironmentTextureProbe = " + Arrays.toString(environmentTextureProbe));
            arSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            setedEnvTexture = true;
        }
    }

    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
    }

    public int displayRotation;

    /**
     * A null queue is logged and ignored, keeping any earlier queue.
     */
    public void setMotionEventQueue(ArrayBlockingQueue<SdkInitializer> motionEventQueue) {
        if (motionEventQueue == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        }
        this.motionEventQueue = motionEventQueue;
    }

    /**
     * Anchors are released before the list is cleared so none are left attached to the session;
     * the UI then returns to its starting tip.
     */
    public void clearAnchors() {
        if (anchorGroupList == null || anchorGroupList.size() == 0) {
            return;
        }
        releaseAllAnchors();
        anchorGroupList.clear();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTakePhotoEnabled(false);
                activity.updateTipText(1);
                activity.hideLengthTip();
            }
        });
    }


    /**
     * Handles at most one queued motion event per call. Type 3 moves the active mesh's anchor to
     * the hit under the move event, type 5 hides and clears the active mesh, and type 4 clears it
     * and then hit-tests the tap.
     */
    public final void processMotionEvents(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix, float[] viewMatrix) {
        SdkInitializer motionEvents = motionEventQueue.poll();
        if (motionEvents == null) {
            return;
        }

        // The event has already been polled, so an event that arrives while the camera is not
        // tracking is dropped rather than retried.
        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }

        int motionType = motionEvents.getType();
        switch (motionType) {
            case 3:
                if (activeMesh != null) {
                    ARHitResult hitResult = findTouchHit(arFrame, arCamera, motionEvents.getMoveEvent());
                    if (hitResult != null) {
                        activeMesh.setAnchor((hitResult.createAnchor()));
                    }
                }
                break;

            case 5:
                releaseActiveNode(viewMatrix, projectionMatrix, motionEvents);
                break;

            case 4:
                if (activeMesh != null) {
                    activeMesh.setVisible(false);
                    activeMesh = null;
                }

                ARHitResult hitResult = findTouchHit(arFrame, arCamera, motionEvents.getTapEvent());
                if (hitResult != null) {
                    handleHitResult(hitResult);
                }
                break;
            default:
                LogUtils.eTag(TAG, "Unknown motion event type, and do nothing.");
                break;
        }

    }

    public final void handleHitResult(ARHitResult hitResult) {
    }

    public final void releaseActiveNode(float[] viewMatrix, float[] projectionMatrix, SdkInitializer motionEvents) {
        if (activeMesh != null) {
            activeMesh.setVisible(false);
            activeMesh = null;
        }

    }

    /**
     * Returns the first qualifying plane hit, or else the last qualifying feature point. Example:
     * hits point A, point B and then plane C, all qualifying, give C; hits A and B alone give B;
     * no qualifying hit gives null.
     */
    public final ARHitResult findTouchHit(ARFrame arFrame, ARCamera arCamera, MotionEvent event) {
        List<ARHitResult> hitResult = arFrame.hitTest(event);
        ARHitResult resultHit = null;
        for (int i = 0; i < hitResult.size(); i++) {
            ARHitResult individualHitResult = hitResult.get(i);
            if (individualHitResult == null) {
                continue;
            }
            ARTrackable arTrackable = individualHitResult.getTrackable();
            boolean hitPlane = false;
            if ((arTrackable instanceof ARPlane
                    && ((ARPlane) arTrackable).isPoseInPolygon(individualHitResult.getHitPose())
                    && projectedHeight(individualHitResult.getHitPose(), arCamera.getPose()) > 0)) {
                hitPlane = true;
            }

            boolean hitFeature = false;
            if (arTrackable instanceof ARPoint
                    && ((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL) {
                hitFeature = true;
            }

            if (hitPlane || hitFeature) {
                resultHit = individualHitResult;
                // Plane hits take priority over feature points.
                if (arTrackable instanceof ARPlane) {
                    break;
                }
            }
        }
        return resultHit;
    }

    /**
     * Only the newest group is affected; an empty group list is a no-op.
     */
    public void undoLastPoint() {
        if (anchorGroupList == null || anchorGroupList.size() == 0) {
            return;
        }

        ArrayList<AnchorArMesh> anchorArMeshList = anchorGroupList.get(anchorGroupList.size() - 1);
        removeLastAnchor(anchorArMeshList);

    }

    /**
     * Expects a non-empty list, which holds for the last group because empty groups are removed
     * below and new groups get a point right after creation. Releasing before removal keeps the
     * anchor from staying attached once the list forgets it.
     */
    public final void removeLastAnchor(ArrayList<AnchorArMesh> anchorArMeshList) {

        //选中最后一个点，并删除
        anchorArMeshList.get(anchorArMeshList.size() - 1).release();
        anchorArMeshList.remove(anchorArMeshList.size() - 1);

        //若整组已无点，则该组也删除
        if (anchorArMeshList.size() == 0) {
            // Assumes the list passed in is the last group, as undoLastPoint supplies.
            anchorGroupList.remove(anchorGroupList.size() - 1);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs later on the UI thread and reads the group size at that time.
                if (anchorArMeshList.size() < 2) {
                    activity.setTakePhotoEnabled(false);
                }
                if (anchorArMeshList.size() == 1) {
                    activity.updateTipText(2);
                }
                if (anchorArMeshList.size() == 0) {
                    activity.updateTipText(1);
                }
            }
        });
    }

    /**
     * Releases every anchor but leaves the lists in place; clearAnchors clears them afterwards.
     */
    public void releaseAllAnchors() {
        if (anchorGroupList == null) {
            return;
        }

        for (ArrayList<AnchorArMesh> group : anchorGroupList) {
            for (AnchorArMesh anchorArMesh : group) {
                anchorArMesh.release();
            }
        }
    }

    /**
     * One action per frame; an action polled while tracking is lost is discarded.
     */
    public void processQueuedAction(ARFrame arFrame, ARCamera arCamera) {
        if (mQueuedActions == null) {
            LogUtils.d("mQueuedActions is null");
            return;
        }

        Integer action = mQueuedActions.poll();
        if (action == null) {
            return;
        }

        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }

        if (action == ACTION_PLACE) {
            tryPlaceAnchor(arFrame, arCamera);
        }
    }

    /**
     * Places at most one anchor at the first qualifying center hit, using the same plane and
     * feature-point tests as processCenterHit. If no hit qualifies, nothing is placed and the
     * queued action is already consumed.
     */
    public void tryPlaceAnchor(ARFrame arFrame, ARCamera arCamera) {
        List<ARHitResult> hitResultList = arFrame.hitTest(centerX, centerY);
        for (int i = 0; i < hitResultList.size(); i++) {
            ARHitResult individualHitResult = hitResultList.get(i);
            if (individualHitResult == null) {
                continue;
            }
            ARTrackable arTrackable = individualHitResult.getTrackable();
            boolean hitPlane = false;
            if ((arTrackable instanceof ARPlane
                    && ((ARPlane) arTrackable).isPoseInPolygon(individualHitResult.getHitPose())
                    && projectedHeight(individualHitResult.getHitPose(), arCamera.getPose()) > 0)) {
                hitPlane = true;
            }

            boolean hitIcon = false;
            if (arTrackable instanceof ARPoint
                    && ((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL) {
                hitIcon = true;
            }

            if (!hitPlane && !hitIcon) {
                continue;
            }
            if (anchorGroupList.size() == 0) {
                ArrayList<AnchorArMesh> temp = new ArrayList<>();
                anchorGroupList.add(temp);
            } else {
                // A full group of two starts a new group, so each measurement stays a separate
                // pair.
                if (anchorGroupList.get(anchorGroupList.size() - 1).size() == 2) {
                    ArrayList<AnchorArMesh> nextTemp = new ArrayList<>();
                    anchorGroupList.add(nextTemp);
                }
            }

            final int groupIndex = anchorGroupList.size() - 1;
            anchorGroupList.get(groupIndex).add(new AnchorArMesh(individualHitResult.createAnchor(), anchorColor));

            // A second point completes a pair and enables the photo button; a first point only
            // changes the tip text.
            if (anchorGroupList.get(groupIndex).size() > 1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setTakePhotoEnabled(true);
                        activity.updateTipText(3);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.updateTipText(2);
                    }
                });
            }
            break;
        }
    }

    /**
     * Prefers the hit pose and falls back to endPose when there is no hit. A non-qualifying hit
     * still moves the cursor, but showTargetTip keeps it hidden.
     */
    public final void updateCursorNode(ARHitResult hitResult, boolean showTargetTip, ARPose endPose, float[] projmtx, float[] viewmtx, float lightIntensity) {
        if (hitResult != null) {
            if (cursorMesh == null) {
                cursorMesh = new AnchorArMesh(hitResult.getHitPose(), cursorColor, anchorColor);
            } else {
                cursorMesh.setPose(hitResult.getHitPose());
            }
        } else {
            if (cursorMesh == null) {
                cursorMesh = new AnchorArMesh(endPose, cursorColor, anchorColor);
            } else {
                cursorMesh.setPose(endPose);
            }
        }

        cursorMesh.setVisible(showTargetTip);


    }

    /**
     * Formats distances under 1 as centimeters and from 1 up as meters, using the default locale.
     * Example: 0.4567 gives 45.67cm and 1.234 gives 1.23m.
     */
    public final void drawMeasureLine(ARPose startPose, ARPose endPose, float[] projmtx, float[] viewmtx, ARCamera arCamera, boolean showDistance) {
        backgroundRenderer.updateFromPoses(startPose, endPose);
        backgroundRenderer.draw(projmtx, viewmtx);

        if (!showDistance) {
            return;
        }
        double distance =
                PoseUtils.distance(startPose, endPose);
        String distanceLabel = String.format("%.2fcm", distance * 100);
        if (distance >= 1) {
            distanceLabel = String.format("%.2fm", distance);
        }
        // Midpoint plus offsets. Example: x from 0.2 to 0.6 gives 0.2 + 0.4 / 2 = 0.4.
        float distancePoseX = startPose.tx() + (endPose.tx() - startPose.tx()) / 2;
        float distancePoseY = startPose.ty() + (endPose.ty() - startPose.ty()) / 2 + Y_OFFSET;
        float distancePoseZ = startPose.tz() + (endPose.tz() - startPose.tz()) / 2 + Z_OFFSET;
        ARPose distancePose = ARPose.makeTranslation(distancePoseX, distancePoseY, distancePoseZ);

        arLabelRenderer.drawLabel(distancePose, makeSocketConnectionRenderer(distanceLabel).get(0), arCamera, viewmtx);
    }

    /**
     * Dot product of the hit pose's Y axis (axis 1) with the vector from the hit to the camera.
     * Example: axis (0,1,0), hit at y 0 and camera at y 1.4 give 1.4, so the camera is above the
     * surface.
     */
    public static float projectedHeight(ARPose hitPose, ARPose cameraPose) {
        float[] vecA = new float[3];
        hitPose.getTransformedAxis(1, 1.0f, vecA, 0);
        float[] vecB = new float[3];
        vecB[0] = cameraPose.tx() - hitPose.tx();
        vecB[1] = cameraPose.ty() - hitPose.ty();
        vecB[2] = cameraPose.tz() - hitPose.tz();
        return vecA[0] * vecB[0] + vecA[1] * vecB[1] + vecA[2] * vecB[2];
    }

    public final void updateDistanceOnUi(ARPose startPose, final ARPose endPose) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Computed on the UI thread from poses captured when the Runnable was created.
                double distance = PoseUtils.distance(startPose, endPose);
                activity.showLengthResult(distance);
            }
        });
    }

    public final Bitmap captureViewBitmap(int viewId) {
        // The cast throws ClassCastException if the id names a view that is not a TextView.
        View view = (TextView) activity.findViewById(viewId);
        view.setDrawingCacheEnabled(true);
        // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so the view measures to its content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap drawingCache = view.getDrawingCache();
        // Mirror the captured view on both axes.
        Matrix matrix = new Matrix();
        // Scaling by -1 on both axes equals a 180-degree turn of the bitmap; a null drawing cache
        // is returned as null.
        matrix.setScale(-1.0F, -1.0F);
        return drawingCache != null
                ? Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix,
                true) : drawingCache;
    }

    /**
     * Renders text into a bitmap through a freshly inflated text view. The list is empty when
     * inflation yields null and otherwise holds one element, which is null if no drawing cache was
     * produced.
     */
    public final ArrayList<Bitmap> makeSocketConnectionRenderer(String text) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>(1);
        TextView textView = (TextView) activity.getLayoutInflater()
                .inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (textView == null) {
            return bitmaps;
        }
        // A plain float size is read in scaled pixels.
        textView.setTextSize(8.0F);
        if (!text.isEmpty()) {
            textView.setText(text);
        }
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setDrawingCacheEnabled(true);
        // Destroying before building forces the cache to reflect the text and layout just set.
        textView.destroyDrawingCache();
        textView.buildDrawingCache();
        Bitmap drawingCache = textView.getDrawingCache();
        // Mirror the rendered text on both axes.
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0F, -1.0F);
        bitmaps.add(drawingCache != null
                ? Bitmap.createBitmap(drawingCache, 0, 0, drawingCache.getWidth(), drawingCache.getHeight(), matrix,
                true) : drawingCache);
        return bitmaps;
    }


    public final void showLabelPlaceholder(String bitmapString, final float width, final float height) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * A null session is logged and ignored, so an earlier session stays in use.
     */
    public void setSession(ARSession arSession) {
        if (arSession == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        }
        this.arSession = arSession;
    }

    /**
     * A null value is logged and ignored; the field must still be non-null before onSurfaceChanged
     * runs.
     */
    public void setDisplayRotationManager(ArDemoDisplayRotationManager displayRotationManager) {
        if (displayRotationManager == null) {
            LogUtils.eTag(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        this.displayRotationManager = displayRotationManager;
    }

    /**
     * A null config is ignored, leaving any earlier config in place.
     */
    public void setArWorldTrackingConfig(ARWorldTrackingConfig arWorldTrackingConfig) {
        if (arWorldTrackingConfig == null) {
            LogUtils.eTag(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        this.arWorldTrackingConfig = arWorldTrackingConfig;
    }


    /**
     * Draws nothing unless the camera is tracking. Each target must itself be tracking, have a
     * valid shape type and have a renderer for that shape type; its size label is rendered into a
     * bitmap per target per call.
     */
    public final void drawAugmentedTargets(Collection<ARTarget> targetList, ARCamera camera, float[] projectionMatrix,
                                      float[] viewMatrix) {
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            LogUtils.dTag(TAG, "ARCamera isn't TRACKING.");
            return;
        }

        for (ARTarget target : targetList) {
            if (target.getTrackingState() != ARTrackable.TrackingState.TRACKING
                    || target.getShapeType() == ARTarget.TargetShapeType.TARGET_SHAPE_INVALID) {
                continue;
            }
            ArTargetBase arTarget = shapeRenderer.getTargetFor(target.getShapeType());
            if (arTarget == null) {
                continue;
            }
            arTarget.update(target);

            arTarget.draw(projectionMatrix, viewMatrix);
            String labelString = arTarget.getSizeLabel();
            shapeRenderer.getDrawer().drawTarget(target,
                    makeSocketConnectionRenderer(labelString).get(0), camera, viewMatrix);
        }
    }

    /**
     * Copies the environment texture only for a valid estimate with the environment bit set, on
     * every tenth call that finds a texture. Example: counter values 0 and 10 copy and 1 to 9
     * skip, and the UI-thread reset restarts the count.
     */
    public final void updateEnvironmentTexture(ARLightEstimate lightEstimate) {
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        if ((arWorldTrackingConfig.getLightingMode() & LIGHTING_ENV_TEXTURE_FLAG) != 0) {
            ByteBuffer envTexture = lightEstimate.acquireEnvironmentTexture();
            if (envTexture != null) {
                //每10帧拷贝一次环境纹理
                if (frameCountTwo % 10 == 0) {
                    // A fresh array per copy gives the posted Runnable its own bytes while the GL
                    // thread moves on. ByteBuffer.get throws BufferUnderflowException if fewer
                    // than this many bytes remain.
                    final byte[] envTextureBytes = new byte[ENV_TEXTURE_BYTES];
                    envTexture.get(envTextureBytes);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onEnvironmentBytes(envTextureBytes);
                            frameCountTwo = 0;
                        }
                    });
                }
                frameCountTwo++;
            }
        }
    }

    public final void onEnvironmentBytes(byte[] envTextureBytes) {

    }

    public final void onFrameStart() {

    }

    /**
     * Recomputes fps only after more than half a second has passed and otherwise returns the
     * previous value. Example: 30 frames over 600 ms give 30 / 0.6 = 50.
     */
    public final float updateFps() {
        frameCount++;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mLastFpsTimeMillis) / 1000.0f > 0.5f) {
            fps = frameCount / ((currentTime - mLastFpsTimeMillis) / 1000.0f);
            frameCount = 0;
            mLastFpsTimeMillis = currentTime;
        }
        return fps;
    }

    /**
     * FPS is always appended. The light values follow only for a valid estimate, with bit 1 gating
     * pixel intensity and bit 2 gating the primary light and shadow values.
     */
    public final void appendLightDebugInfo(ARFrame arFrame, StringBuilder outBuffer) {
        float fps = updateFps();
        outBuffer.append("FPS=").append(fps).append(System.lineSeparator());
        ARLightEstimate lightEstimate = arFrame.getLightEstimate();
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }

        if ((arWorldTrackingConfig.getLightingMode() & 1) != 0) {
            float pixelIntensity = lightEstimate.getPixelIntensity();
            outBuffer.append("PixelIntensity=")
                    .append(pixelIntensity)
                    .append(System.lineSeparator());
        }
        if ((arWorldTrackingConfig.getLightingMode() & 2) != 0) {
            outBuffer.append("PrimaryLightIntensity=")
                    .append(lightEstimate.getPrimaryLightIntensity())
                    .append(System.lineSeparator());
            outBuffer.append("PrimaryLightDirection=")
                    .append(Arrays.toString(lightEstimate.getPrimaryLightDirection()))
                    .append(System.lineSeparator());
            outBuffer.append("PrimaryLightColor=")
                    .append(Arrays.toString(lightEstimate.getPrimaryLightColor()))
                    .append(System.lineSeparator());
            outBuffer.append("LightShadowType=")
                    .append(lightEstimate.getLightShadowType())
                    .append(System.lineSeparator());
            outBuffer.append("LightShadowStrength=")
                    .append(lightEstimate.getShadowStrength())
                    .append(System.lineSeparator());
            outBuffer.append("LightSphericalHarmonicCoefficients=")
                    .append(Arrays.toString(lightEstimate.getSphericalHarmonicCoefficients()))
                    .append(System.lineSeparator());
        }
    }


    /**
     * A null queue is ignored; until a queue is set, processQueuedAction logs and returns every
     * frame.
     */
    public void setQueuedActions(ArrayBlockingQueue<Integer> mQueuedActions) {
        if (mQueuedActions == null) {
            return;
        }
        this.mQueuedActions = mQueuedActions;
    }
}
