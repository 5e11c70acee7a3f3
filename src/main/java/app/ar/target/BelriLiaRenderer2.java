/*
 * Renders a camera-based distance-measuring view on the GL thread of a GLSurfaceView, driven by a
 * HiAR session. Each onDrawFrame updates the session, draws the camera background, hit-tests the
 * centre of the view to move a reticle point, runs at most one queued action that anchors a
 * measurement point, and then draws every measured segment plus a live segment from the last open
 * point to the reticle. Points live in measurementSegments, which holds pairs of anchors;
 * drawableSegments is rebuilt from it each frame. Guide text, distances and buttons are pushed to
 * the ARActivity through runOnUiThread. The setters must supply the session, config, rotation
 * helper and queues before the surface callbacks run.
 */
package app.ar.target;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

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

import com.blankj.utilcode.util.ScreenUtils;
import app.ar.util.ArUtils;
import app.ar.util.GeometryException;
import geometry.GeometryUtils;
import posewrapper.PoseHolder;
import app.ar2.Marker;
import app.shared.image.ResourcesKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import me.charity.core.R;

public class BelriLiaRenderer2 implements GLSurfaceView.Renderer {
    public static final String TAG = BelriLiaRenderer2.class.getSimpleName();

    public static final float NO_VALUE = -1.0f;
    public static final int THREE = 3;
    public static final int DEFAULT_FOUR = 4;
    public static final float NO_VALUE_ALT = -1.0f;
    public static final int ONE = 1;
    public static final int ZERO = 0;
    /**
     * Multiplies a distance in metres, as returned by GeometryUtils.arPoseDistance, to get
     * centimetres for the label in drawDistanceLabel.
     */
    public static final float CM_PER_M = 100.0f;
    public static final int DEFAULT_TWO = 2;
    /**
     * Equals six times ENVIRONMENT_FACE_BYTES (6 × 49152); captureEnvironmentTexture allocates
     * exactly this many bytes for each copy it reads from the texture buffer.
     */
    public static final int ENVIRONMENT_TEXTURE_BYTES = 294912;
    public static final int ENVIRONMENT_FACE_BYTES = 49152;
    public static final int ENVIRONMENT_TEXTURE_SIZE = 128;
    /**
     * Near clip distance passed to getProjectionMatrix in onDrawFrame; the far distance there is
     * 100.0f.
     */
    public static final float NEAR_PLANE = 0.1f;
    /**
     * Colour channels are given on a 0–255 scale; the instance field GREEN_FILL_COLOR holds the
     * same values and is the one passed to AnchorMarker.
     */
    public static final float[] GREEN_COLOR = new float[]{66.0f, 133.0f, 244.0f, 255.0f};
    public static final float[] ALT_GREEN_COLOR = new float[]{66.0f, 244.0f, 133.0f, 255.0f};

    public ARSession arSession;

    /**
     * frameCount, lastFpsTimeMillis and fps are shared state for computeFps; lastFpsTimeMillis
     * starts at zero, so the first call sees a very large elapsed time and reports a value near
     * zero.
     */
    public int frameCount = 0;

    public long lastFpsTimeMillis;

    public float fps = 0;

    public ARActivity activity;

    public Context context;

    public AnchorMarkerRenderer anchorMarkerRenderer = new AnchorMarkerRenderer();

    public CallbackHolder callbackHolder = new CallbackHolder();

    public ARWorldTrackingConfig arWorldTrackingConfig;

    public BitmapListSaver bitmapListSaver = new BitmapListSaver();

    public AnchorHitChecker anchorHitChecker = new AnchorHitChecker();

    public DisplayRenderer displayRenderer = new DisplayRenderer();

    /**
     * Counts environment textures received in captureEnvironmentTexture; a copy is taken whenever
     * it is a multiple of ten, and the UI-thread callback sets it back to zero.
     */
    public int environmentFrameCounter = 0;

    /**
     * Anchor being dragged by a touch; handleTouchEvent moves it on type 3 events, and both type 4
     * and cancelPendingAnchor stop its tracking and clear it.
     */
    public AnchorMarker pendingAnchorPoint = null;

    /**
     * Ordered measurement segments of one or two AnchorMarkers each. detectPlanesForMeasure starts
     * a new list only when the last one already has two points, and removeLastPoint drops a list
     * once it empties, so only the last list can hold a single point and no list stays empty.
     */
    public ArrayList<ArrayList<AnchorMarker>> measurementSegments = new ArrayList<>();

    public TargetRenderers targetRenderers = new TargetRenderers();

    public TargetBoxRenderer targetBoxRenderer = new TargetBoxRenderer();

    /**
     * Set once the environment probe has been configured, so setupEnvironmentProbe talks to the
     * session only on the first frame.
     */
    public boolean environmentProbeSet = false;

    public CentreRenderer centreRenderer = new CentreRenderer();

    public PathRenderer pathRenderer = new PathRenderer();

    public MarkerRenderer markerRenderer = new MarkerRenderer();

    public BackgroundRenderer backgroundRenderer = new BackgroundRenderer();

    public LabelRenderer labelRenderer = new LabelRenderer();

    /**
     * Screen height minus the dp_138 dimension; together with screenWidth it defines the area
     * whose centre is hit-tested for the reticle.
     */
    public int viewHeight;

    public int screenWidth;

    /**
     * Markers to draw in the current frame; drawMeasurements clears and refills this list every
     * frame from measurementSegments.
     */
    public ArrayList<Marker> drawableSegments = new ArrayList<>();

    public float halfScreenWidth;

    public float halfViewHeight;

    /**
     * Reset to null at the start of each updateReticle call and then set to each non-null centre
     * hit in turn, so it can end as a hit that did not qualify.
     */
    public ARHitResult lastHitResult = null;

    /**
     * Reticle point that follows the centre hit; created on the first updateMarker call and reused
     * afterwards. finishMeasurement uses its pose as the free end of the open segment.
     */
    public AnchorMarker activePoint = null;

    public int measureMode;

    /**
     * Per-instance colours handed to AnchorMarker: green for placed points, and gray plus green
     * for the reticle point built in updateMarker.
     */
    public final float[] GREEN_FILL_COLOR = new float[]{66.0f, 133.0f, 244.0f, 255.0f};

    public final float[] GRAY_FILL_COLOR = new float[]{204.0f, 204.0f, 204.0f, 225.0f};

    public DisplayRotationHelper displayRotationManager;

    /**
     * Touch events produced elsewhere; handleTouchEvent takes at most one per call on the GL
     * thread.
     */
    public ArrayBlockingQueue<MotionEventWrapper> motionEventQueue;

    /**
     * Action codes produced elsewhere; dispatchQueuedAction takes at most one per frame, and only
     * code 1 has an effect.
     */
    public ArrayBlockingQueue<Integer> actionQueue;

    /**
     * The activity must be an ARActivity or the cast throws. Example: a 1080×2340 screen with
     * dp_138 resolving to 414 px gives viewHeight 1926 and a hit-test centre of (540, 963).
     */
    public BelriLiaRenderer2(Activity activity, Context context) {
        this.activity = (ARActivity) activity;
        this.context = context;
        this.screenWidth = ScreenUtils.getScreenWidth();
        viewHeight = ScreenUtils.getScreenHeight() - ResourcesKt.getContextDimensionPixelSize(activity, R.dimen.dp_138);
        halfScreenWidth = (screenWidth * 1.0f) / 2;
        halfViewHeight = (viewHeight * 1.0f) / 2;
    }

    /**
     * A null argument is logged and ignored, leaving any earlier helper in place; onSurfaceChanged
     * and onDrawFrame dereference this helper, so it must be set before the surface is used.
     */
    public void setDisplayRotationManager(DisplayRotationHelper displayRotationManager) {
        if (displayRotationManager == null) {
            LogUtils.eTag(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        this.displayRotationManager = displayRotationManager;
    }

    /**
     * A null queue is ignored; handleTouchEvent polls this queue without a null check, so it must
     * be set before that method runs.
     */
    public void setMotionEventQueue(ArrayBlockingQueue<MotionEventWrapper> motionEventQueue) {
        if (motionEventQueue == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        }
        this.motionEventQueue = motionEventQueue;
    }

    /**
     * A null queue is ignored without logging; dispatchQueuedAction then logs and returns each
     * frame.
     */
    public void setActionQueue(ArrayBlockingQueue<Integer> queues) {
        if (queues == null) {
            return;
        }
        this.actionQueue = queues;
    }

    /**
     * A null session is ignored; onDrawFrame skips all work except clearing the buffers while the
     * session is still null.
     */
    public void setArSession(ARSession arSession) {
        if (arSession == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        }
        this.arSession = arSession;
    }

    /**
     * getLightIntensity, appendDebugInfo and captureEnvironmentTexture read the lighting mode from
     * this config without a null check.
     */
    public void setArWorldTrackingConfig(ARWorldTrackingConfig arConfig) {
        if (arConfig == null) {
            LogUtils.eTag(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        this.arWorldTrackingConfig = arConfig;
    }

    public void setMeasureMode(int mode) {
        this.measureMode = mode;
    }

    /**
     * Hit-tests the view centre and anchors a new measurement point at the first hit that is
     * either inside a plane's polygon with the camera on the plane's positive-Y side, or a point
     * with an estimated surface normal. At most one point is added per call.
     */
    public void detectPlanesForMeasure(ARFrame frame, ARCamera camera) {
        List<ARHitResult> semResults = frame.hitTest(halfScreenWidth, halfViewHeight);
        for (int index = 0; index < semResults.size(); index++) {
            ARHitResult hit = semResults.get(index);
            if (hit != null) {
                ARTrackable trackable = hit.getTrackable();
                boolean isArPlane = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(hit.getHitPose()) && ARPoseDistance(hit.getHitPose(), camera.getPose()) > 0;
                boolean isArPoint = (trackable instanceof ARPoint) && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
                if (isArPlane || isArPoint) {
                    // Picks the segment to fill. Example: [[a,b]] is full, so a new list is opened
                    // and c lands in it as [[a,b],[c]]; a further point d joins it as
                    // [[a,b],[c,d]].
                    if (measurementSegments.size() == ZERO) {
                        ArrayList<AnchorMarker> segment = new ArrayList<>();
                        measurementSegments.add(segment);
                    } else if (measurementSegments.get(measurementSegments.size() - 1).size() == DEFAULT_TWO) {
                        ArrayList<AnchorMarker> newSegment = new ArrayList<>();
                        measurementSegments.add(newSegment);
                    }
                    int currentSegmentIndex = measurementSegments.size() - 1;
                    measurementSegments.get(currentSegmentIndex).add(new AnchorMarker(hit.createAnchor(), GREEN_FILL_COLOR));
                    // A segment that now has two points completes a measurement, which enables
                    // taking a photo and shows guide text 3; a lone point shows guide text 2.
                    // Returning here stops any later hits from adding a second point in the same
                    // call.
                    if (measurementSegments.get(currentSegmentIndex).size() > ONE) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.setTakePhotoEnabled(true);
                                activity.showGuideText(THREE);
                            }
                        });
                        return;
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.showGuideText(DEFAULT_TWO);
                            }
                        });
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the most recently placed point; nothing happens when there are no segments.
     */
    public void undoLastAnchor() {
        if (measurementSegments == null || measurementSegments.size() == 0) {
            return;
        }
        ArrayList<AnchorMarker> segments = measurementSegments.get(measurementSegments.size() - 1);
        removeLastPoint(segments);
    }

    /**
     * Expects a non-empty list that is the last element of measurementSegments, because an emptied
     * list is removed from the end of measurementSegments by index. The anchor is detached before
     * the marker is dropped so the session stops tracking it.
     */
    public final void removeLastPoint(final ArrayList<AnchorMarker> segments) {
        segments.get(segments.size() - ONE).detachAnchor();
        segments.remove(segments.size() - ONE);
        if (segments.size() == ZERO) {
            measurementSegments.remove(measurementSegments.size() - ONE);
        }

        // The UI update reads the list size after the removal. Example: [a,b] becomes [a], so
        // photo is disabled and guide text 2 shows; [a] becomes [], which is also removed from
        // measurementSegments, and guide text 1 shows.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (segments.size() < DEFAULT_TWO) {
                    activity.setTakePhotoEnabled(false);
                }
                if (segments.size() == ONE) {
                    activity.showGuideText(DEFAULT_TWO);
                }
                if (segments.size() == ZERO) {
                    activity.showGuideText(ONE);
                }
            }
        });
    }

    /**
     * Detaches every anchor before clearing the lists, then resets the UI to the first guide step
     * with photo disabled and the distance hidden; an empty or null list returns without touching
     * the UI.
     */
    public void clearMeasurements() {
        if (measurementSegments == null || measurementSegments.size() == 0) {
            return;
        }
        releaseAllAnchors();
        measurementSegments.clear();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTakePhotoEnabled(false);
                activity.showGuideText(ONE);
                activity.hideDistance();
            }
        });
    }

    /**
     * Detaches anchors only; the lists themselves stay until clearMeasurements clears them.
     */
    public void releaseAllAnchors() {
        if (measurementSegments == null) {
            return;
        }
        for (ArrayList<AnchorMarker> element : measurementSegments) {
            for (AnchorMarker anchorMarker : element) {
                anchorMarker.detachAnchor();
            }
        }
    }

    public final ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }

    /**
     * Renders text into a bitmap by inflating a TextView, laying it out off-screen and reading its
     * drawing cache. The returned list holds one entry, which is null when the cache is null; it
     * is empty only if inflation returns null. An empty description leaves the layout's own text
     * in place.
     */
    public final ArrayList<Bitmap> createTextBitmaps(String targetDescription) {
        ArrayList<Bitmap> bitmapContainer = new ArrayList<>(ONE);
        TextView viewA = (TextView) this.activity.getLayoutInflater().inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (viewA == null) {
            return bitmapContainer;
        }
        viewA.setTextSize(8.0f);
        if (!targetDescription.isEmpty()) {
            viewA.setText(targetDescription);
        }
        // A measure spec of mode 0 is UNSPECIFIED, so the view takes its natural text size and
        // layout places it at the origin with that size.
        viewA.measure(View.MeasureSpec.makeMeasureSpec(ZERO, ZERO), View.MeasureSpec.makeMeasureSpec(ZERO, ZERO));
        viewA.layout(ZERO, ZERO, viewA.getMeasuredWidth(), viewA.getMeasuredHeight());
        // Destroying the cache before building it forces a fresh render of the current text
        // instead of a cached earlier one.
        viewA.setDrawingCacheEnabled(true);
        viewA.destroyDrawingCache();
        viewA.buildDrawingCache();
        Bitmap bitmap = viewA.getDrawingCache();
        Matrix matrix = new Matrix();
        // Scaling by −1 on both axes turns the image by 180 degrees; createBitmap applies this
        // while copying, so the result is a separate bitmap from the drawing cache.
        matrix.setScale(-1.0f, -1.0f);
        Bitmap mirroredBitmap = bitmap == null ? bitmap : Bitmap.createBitmap(bitmap, ZERO, ZERO, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmapContainer.add(mirroredBitmap);
        return bitmapContainer;
    }

    /**
     * Same render-and-turn steps as createTextBitmaps, but on a view already in the activity; the
     * id must name a TextView that exists, since the lookup result is cast and used without a
     * check.
     */
    public final Bitmap captureViewBitmap(int viewId) {
        TextView pieceOfView = (TextView) this.activity.findViewById(viewId);
        pieceOfView.setDrawingCacheEnabled(true);
        pieceOfView.measure(View.MeasureSpec.makeMeasureSpec(ZERO, ZERO), View.MeasureSpec.makeMeasureSpec(ZERO, ZERO));
        pieceOfView.layout(ZERO, ZERO, pieceOfView.getMeasuredWidth(), pieceOfView.getMeasuredHeight());
        Bitmap capturedBitmap = pieceOfView.getDrawingCache();
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0f, -1.0f);
        Bitmap mirroredText = capturedBitmap == null ? capturedBitmap : Bitmap.createBitmap(capturedBitmap, ZERO, ZERO, capturedBitmap.getWidth(), capturedBitmap
                .getHeight(), matrix, true);
        return mirroredText;
    }

    public final void onReleaseHook() {
    }

    public final void showPlaceholder(final String targetLabel, float startX, float endX) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public final void onHitResult(ARHitResult hitResult) {
    }

    public final void onEnvironmentBytes(byte[] environmentBytes) {
    }

    /**
     * Pulls one action per frame. The action is taken from the queue before the tracking check, so
     * an action arriving while the camera is not tracking is dropped rather than retried.
     */
    public void dispatchQueuedAction(ARFrame frame, ARCamera camera) {
        if (actionQueue == null) {
            LogUtils.d("mQueuedActions is null");
            return;
        }

        Integer action = actionQueue.poll();
        if (action == null) {
            return;
        }

        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        if (action == 1) {
            detectPlanesForMeasure(frame, camera);
        }
    }

    /**
     * Returns 1.0 unless bit 1 of the lighting mode is set, in which case the estimate's pixel
     * intensity is used; the estimate's state is not checked here.
     */
    public final float getLightIntensity(ARLightEstimate lightEstimate) {
        float pixelIntensity = 1.0f;
        if ((arWorldTrackingConfig.getLightingMode() & 1)
                != ZERO) {
            pixelIntensity = lightEstimate.getPixelIntensity();
            LogUtils.iTag(TAG, "onDrawFrame: lightEstimate getPixelIntensity =" + pixelIntensity);
        }
        return pixelIntensity;
    }

    /**
     * Always appends the FPS line; the lighting lines follow only for a VALID estimate, with bit 1
     * of the lighting mode adding pixel intensity and bit 2 adding the primary light, shadow and
     * spherical harmonic values.
     */
    public final void appendDebugInfo(ARFrame frame, StringBuilder builder) {
        float currentFps = computeFps();
        builder.append("FPS=");
        builder.append(currentFps);
        builder.append(System.lineSeparator());
        ARLightEstimate lightEstimate = frame.getLightEstimate();
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        if ((arWorldTrackingConfig.getLightingMode() & 1) != ZERO) {
            builder.append("PixelIntensity=");
            builder.append(lightEstimate.getPixelIntensity());
            builder.append(System.lineSeparator());
        }
        if ((arWorldTrackingConfig.getLightingMode() & 2) != ZERO) {
            builder.append("PrimaryLightIntensity=");
            builder.append(lightEstimate.getPrimaryLightIntensity());
            builder.append(System.lineSeparator());
            builder.append("PrimaryLightDirection=");
            builder.append(Arrays.toString(lightEstimate.getPrimaryLightDirection()));
            builder.append(System.lineSeparator());
            builder.append("PrimaryLightColor=");
            builder.append(Arrays.toString(lightEstimate.getPrimaryLightColor()));
            builder.append(System.lineSeparator());
            builder.append("LightShadowType=");
            builder.append(lightEstimate.getLightShadowType());
            builder.append(System.lineSeparator());
            builder.append("LightShadowStrength=");
            builder.append(lightEstimate.getShadowStrength());
            builder.append(System.lineSeparator());
            builder.append("LightSphericalHarmonicCoefficients=");
            builder.append(Arrays.toString(lightEstimate.getSphericalHarmonicCoefficients()));
            builder.append(System.lineSeparator());
        }
    }

    public final float computeFps() {
        frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        long lastTime = this.lastFpsTimeMillis;
        // Refresh the FPS value at most every half second.
        if ((currentTimeMillis - lastTime) / 1000.0f > 0.5f) {
            // Example: 30 frames counted over 600 ms gives 30 / 0.6 = 50 FPS, after which the
            // counter and timestamp restart.
            fps = frameCount / ((currentTimeMillis - lastTime) / 1000.0f);
            frameCount = 0;
            this.lastFpsTimeMillis = currentTimeMillis;
        }
        return fps;
    }

    /**
     * Only the pending anchor is used; the matrices and event are ignored. It stops tracking the
     * pending point and clears the reference.
     */
    public final void cancelPendingAnchor(float[] projectionMat, float[] viewMatrix, MotionEventWrapper motionEventWrapper) {
        if (this.pendingAnchorPoint != null) {
            this.pendingAnchorPoint.setTracking(false);
            this.pendingAnchorPoint = null;
        }
    }

    /**
     * Hit-tests the touch point with the same plane and point filters as the centre hit test. A
     * plane hit wins and ends the scan; otherwise the last qualifying point hit is returned, or
     * null if none qualifies.
     */
    public final ARHitResult findHitResult(ARFrame frame, ARCamera camera, MotionEvent event) {
        List<ARHitResult> record = frame.hitTest(event);
        ARHitResult bitMapObject = null;
        for (int index = ZERO; index < record.size(); index++) {
            ARHitResult arHitResult = record.get(index);
            if (arHitResult == null) {
                continue;
            }
            ARTrackable arTrackable = arHitResult.getTrackable();
            boolean isArPlane = (arTrackable instanceof ARPlane) && ((ARPlane) arTrackable).isPoseInPolygon(
                    arHitResult.getHitPose()) && ARPoseDistance(arHitResult.getHitPose(), camera.getPose()) > 0;
            boolean isArPoint = (arTrackable instanceof ARPoint) && ((ARPoint) arTrackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (!isArPlane && !isArPoint) {
                continue;
            }
            bitMapObject = arHitResult;
            if (isArPlane) {
                break;
            }
        }
        return bitMapObject;
    }

    /**
     * Handles at most one queued touch per frame, and an event taken while the camera is not
     * tracking is dropped. The switch uses the wrapper's numeric type codes 3, 4 and 5; any other
     * code is only logged.
     */
    public final void handleTouchEvent(ARFrame frame, ARCamera camera, float[] projectionMatrix, float[] viewMatrix) {
        MotionEventWrapper motionEventWrapper = motionEventQueue.poll();
        if (motionEventWrapper == null) {
            return;
        }

        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        switch (motionEventWrapper.getType()) {
            // Moves the pending point to a new anchor at the hit of getOtherEvent; without a
            // qualifying hit the point keeps its old anchor.
            case 3:
                if (pendingAnchorPoint != null) {
                    ARHitResult activePoint = findHitResult(frame, camera, motionEventWrapper.getOtherEvent());
                    if (activePoint != null) {
                        pendingAnchorPoint.setAnchor(activePoint.createAnchor());
                    }
                }
                break;
            // Ends any drag first, then hit-tests getEvent and passes a qualifying hit to
            // onHitResult.
            case 4:
                if (pendingAnchorPoint != null) {
                    pendingAnchorPoint.setTracking(false);
                    pendingAnchorPoint = null;
                }
                ARHitResult hitResult = findHitResult(frame, camera, motionEventWrapper.getEvent());
                if (hitResult != null) {
                    onHitResult(hitResult);
                }
                break;
            case 5:
                cancelPendingAnchor(viewMatrix, projectionMatrix, motionEventWrapper);
                break;
            default:
                LogUtils.eTag(TAG, "Unknown motion event type, and do nothing.");
                break;
        }
    }

    /**
     * Moves the reticle to the view centre each frame. The centre point is also converted to a
     * pose through ArUtils so the reticle has a position when no hit exists; the centre graphic is
     * drawn only when a qualifying plane or point is hit.
     */
    public final void updateReticle(ARFrame frame, ARCamera camera, float[] projectionMatrix, float[] viewMatrix, float lightIntensity) {
        List<ARHitResult> results = frame.hitTest(this.halfScreenWidth, this.halfViewHeight);
        ARPose markerPose = ArUtils.screenPointToArPose(this.halfScreenWidth, this.halfViewHeight, projectionMatrix, viewMatrix, this.screenWidth, this.viewHeight);
        boolean showingCenter = false;

        lastHitResult = null;
        for (int index = 0; index < results.size(); index++) {
            ARHitResult hitResult = results.get(index);
            if (hitResult == null) {
                continue;
            }
            ARTrackable trackable = hitResult.getTrackable();
            boolean isArPlane = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(
                    hitResult.getHitPose()) && (ARPoseDistance(hitResult.getHitPose(), camera.getPose()) > 0);
            boolean isArPoint = (trackable instanceof ARPoint) && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            // Assigned before the filter check, so even a hit that fails both filters becomes the
            // pose source for updateMarker.
            lastHitResult = hitResult;
            if (isArPlane || isArPoint) {
                notifyPlaneDetected();
                showingCenter = true;
                break;
            }
        }
        if (showingCenter) {
            centreRenderer.draw(viewMatrix, projectionMatrix);
        }
        updateMarker(lastHitResult, showingCenter, markerPose, projectionMatrix, viewMatrix, lightIntensity);
    }

    /**
     * A hit's pose overrides the projected fallback pose. The tracking flag decides how the
     * reticle point is shown and whether its pose is a trusted surface position.
     */
    public final void updateMarker(ARHitResult arHitResult, boolean tracking, ARPose markerPose, float[] projectionMatrix, float[] viewMatrix, float lightIntensity) {
        if (arHitResult != null) {
            markerPose = arHitResult.getHitPose();
        }
        if (activePoint == null) {
            activePoint = new AnchorMarker(markerPose, GRAY_FILL_COLOR, GREEN_FILL_COLOR);
        } else {
            activePoint.setPose(markerPose);
        }
        activePoint.setTracking(tracking);
    }

    /**
     * Rebuilds drawableSegments from scratch: one marker per complete pair, then the open segment
     * to the reticle, and draws the path, markers and labels with the display-oriented camera
     * position for facing.
     */
    public final void drawMeasurements(float[] projectionMat, float[] viewMatrix, ARCamera camera) {
        if (drawableSegments.size() > 0) {
            drawableSegments.clear();
        }
        for (int index = 0; index < measurementSegments.size(); index++) {
            buildSegments(measurementSegments.get(index), index, projectionMat, viewMatrix, camera);
        }
        finishMeasurement(projectionMat, viewMatrix, camera);

        ARPose cameraPose = camera.getDisplayOrientedPose();
        float camX = cameraPose.tx();
        float camY = cameraPose.ty();
        float camZ = cameraPose.tz();

        if (drawableSegments.size() > ZERO) {
            pathRenderer.setPoints(drawableSegments);
            pathRenderer.draw(viewMatrix, projectionMat);
            for (Marker marker : drawableSegments) {
                markerRenderer.drawMarker(viewMatrix, projectionMat, marker, camX, camY, camZ);
                labelRenderer.draw(viewMatrix, projectionMat, marker, camX, camY, camZ);
            }
        }
    }

    // Joins each point of the segment to the next one; only the latest complete pair updates the length label.
    public final void buildSegments(ArrayList<AnchorMarker> anchorPoints, int segmentIndex, float[] projectionMat, float[] viewMatrix, ARCamera camera) {
        ARPose startPose;
        ARPose endPose;
        int pairCount = anchorPoints.size();
        for (int pointIndex = 0; pointIndex < pairCount; ) {
            // With no segments, or a single segment holding one point, there is nothing to join;
            // the area display is hidden and no marker is built.
            if (measurementSegments.size() == ZERO || (measurementSegments.size() == ONE && measurementSegments
                    .get(ZERO).size() < DEFAULT_TWO)) {
                showTrackingHint();
                break;
            } else {
                AnchorMarker from = anchorPoints.get(pointIndex);
                // The index advances before the second point is read, so each pass joins points i
                // and i+1; a list of two points yields one marker and the next pass ends at the
                // size check.
                pointIndex++;
                if (pointIndex >= anchorPoints.size()) {
                    break;
                } else {
                    AnchorMarker to = anchorPoints.get(pointIndex);
                    // The marker is built from the anchors' current poses, so it follows the
                    // session's refinements of those anchors every frame.
                    startPose = from.getAnchor().getPose();
                    endPose = to.getAnchor().getPose();
                    Marker marker = new Marker(activity);
                    marker.startPoint = new PoseHolder(startPose);
                    marker.setEndpoints(new PoseHolder(endPose), true);
                    drawableSegments.add(marker);

                    // Example: with [[a,b],[c,d],[e]] the last complete pair is at index 1, so
                    // only segment 1 pushes its length to the activity.
                    if (findLastPairIndex() == segmentIndex) {
                        updateDistanceLabel(from.getPose(), to.getPose());
                    }
                }
            }
        }
    }

    /**
     * Scans from the end for the last list of exactly two points. When none exists it returns 0,
     * which is the same value as a real match at index 0.
     */
    public final int findLastPairIndex() {
        for (int index = measurementSegments.size() - ONE; index >= ZERO; index--) {
            if (measurementSegments.get(index).size() == DEFAULT_TWO) {
                return index;
            }
        }
        return ZERO;
    }

    /**
     * Draws the open segment from the last placed point to the reticle. When there are no
     * segments, no reticle point, or the last segment has an even count (a completed pair), it
     * hides the distance instead.
     */
    public final void finishMeasurement(float[] projectionMat, float[] viewMatrix, ARCamera camera) {
        int segmentCount = measurementSegments.size();
        if (segmentCount == ZERO || activePoint == null || measurementSegments
                .get(segmentCount - ONE).size() % DEFAULT_TWO == ZERO) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideDistance();
                }
            });
            return;
        }

        ArrayList<AnchorMarker> points = measurementSegments.get(segmentCount - ONE);
        AnchorMarker lastPoint = points.get(points.size() - ONE);
        if (lastPoint == null) {
            return;
        }

        // The first pose comes from the anchor and the second from the reticle; setEndpoints gets
        // false here, where complete pairs in buildSegments pass true.
        ARPose firstPose  = lastPoint.getAnchor().getPose();
        ARPose secondPose = activePoint.getPose();
        Marker marker = new Marker(activity);
        marker.startPoint = new PoseHolder(firstPose);
        marker.setEndpoints(new PoseHolder(secondPose), false);
        drawableSegments.add(marker);

        // The poses are captured by the task, and the distance is computed on the UI thread from
        // those values.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double value = GeometryUtils.arPoseDistance(firstPose, secondPose);
                activity.showDistance(value);
            }
        });
    }

    /**
     * Draws the box between the two poses every time; the text label is added only when showLabel
     * is true.
     */
    public final void drawDistanceLabel(ARPose firstPose, ARPose secondPose, float[] viewMatrix, float[] projectionMatrix, ARCamera camera, boolean showLabel) {
        targetBoxRenderer.computeCorners(firstPose, secondPose);
        targetBoxRenderer.draw(viewMatrix, projectionMatrix);
        if (!showLabel) {
            return;
        }
        double distance = GeometryUtils.arPoseDistance(firstPose, secondPose);
        // Below one metre the label is in centimetres, at or above it in metres. Example: 0.4537 m
        // gives "45.37cm" and 1.2 m gives "1.20m".
        String caption = String.format("%.2fcm", CM_PER_M * distance);
        if (distance >= ONE) {
            caption = String.format("%.2fm", distance);
        }
        // Label sits at the midpoint raised 0.02 in Y and shifted 0.01 in Z. Example: from (0,0,0)
        // to (0.3,0,0) it is placed at (0.15, 0.02, 0.01).
        ARPose labelPose = ARPose.makeTranslation((secondPose.tx() - firstPose.tx()) / DEFAULT_TWO + firstPose
                .tx(), (secondPose.ty() - firstPose.ty()) / DEFAULT_TWO + firstPose.ty() + 0.02f, (secondPose
                .tz() - firstPose.tz()) / DEFAULT_TWO + firstPose.tz() + 0.01f);
        ArrayList<Bitmap> bitmaps = createTextBitmaps(caption);
        bitmapListSaver.drawLabel(labelPose, bitmaps.get(ZERO), camera, projectionMatrix);
    }

    /**
     * Runs on the UI thread because it updates the activity's views; the poses are final so the
     * task reads the same values the GL thread passed.
     */
    public final void updateDistanceLabel(final ARPose anchorOne, final ARPose anchorTwo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double value = GeometryUtils.arPoseDistance(anchorOne, anchorTwo);
                activity.showLength(value);
            }
        });
    }

    public final void showTrackingHint() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideArea();
            }
        });
    }

    /**
     * Draws tracked targets only while the camera is tracking; a target that is not tracking, has
     * an invalid shape, or has no renderer for its shape is skipped. Each drawn shape's
     * description is rendered to a bitmap and saved against its target.
     */
    public final void drawTargets(Collection<ARTarget> detectedTargets, ARCamera camera, float[] projectionMat, float[] viewMatrix) {
        if (camera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            LogUtils.dTag(TAG, "ARCamera isn't TRACKING.");
            return;
        }

        for (ARTarget target : detectedTargets) {
            if (target.getTrackingState() != ARTrackable.TrackingState.TRACKING
                    || target.getShapeType() == ARTarget.TargetShapeType.TARGET_SHAPE_INVALID) {
                continue;
            }
            ArShape arShape = targetRenderers.getRenderer(target.getShapeType());
            if (arShape == null) {
                continue;
            }
            arShape.setTarget(target);
            arShape.draw(projectionMat, viewMatrix);
            ArrayList<Bitmap> bitmaps = createTextBitmaps(arShape.getDescription());
            targetRenderers.getBitmapSaver().saveBitmaps(target, bitmaps.get(ZERO), camera, viewMatrix);
        }
    }

    public final void notifyPlaneDetected() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.onPlaneDetected();
            }
        });
    }

    /**
     * Sends the probe built by anchorHitChecker to the session and enables automatic environment
     * texture updates, once per renderer since the flag is never reset.
     */
    public final void setupEnvironmentProbe() {
        if (!environmentProbeSet) {
            float[] probeCoordinates = anchorHitChecker.buildProbe();
            arSession.setEnvironmentTextureProbe(probeCoordinates);
            LogUtils.iTag(TAG, "setEnvironmentTextureProbe = " + Arrays
                    .toString(probeCoordinates));
            arSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            environmentProbeSet = true;
        }
    }

    /**
     * Needs a VALID estimate and bit 4 of the lighting mode. The texture is read on the GL thread
     * into a new array, so the UI-thread callback receives its own copy.
     */
    public final void captureEnvironmentTexture(ARLightEstimate lightEstimate) {
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        if ((arWorldTrackingConfig.getLightingMode() & 4) != ZERO) {
            ByteBuffer environmentTexture = lightEstimate.acquireEnvironmentTexture();
            if (environmentTexture != null) {
                // Only every tenth texture is copied out.
                if (environmentFrameCounter % 10 == 0) {
                    final byte[] frameBytes = new byte[ENVIRONMENT_TEXTURE_BYTES];
                    // ByteBuffer.get(byte[]) reads a full 294912 bytes and throws
                    // BufferUnderflowException if fewer remain, which onDrawFrame would catch and
                    // log.
                    environmentTexture.get(frameBytes);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onEnvironmentBytes(frameBytes);
                            environmentFrameCounter = 0;
                        }
                    });
                }
                // Counted for every non-null texture. Example: counter 0 copies and becomes 1,
                // counters 1–9 skip, and counter 10 copies again unless the UI-thread reset has
                // already set it back to zero.
                environmentFrameCounter++;
            }
        }
    }

    // Signed distance from the pose to the other pose along the pose's Y axis.
    public static float ARPoseDistance(ARPose pose, ARPose cameraPose) {
        // Example: a pose at the origin whose Y axis points along (0,1,0) with the camera at
        // (0,1.5,2) gives 1.5; the hit filters keep planes only when this is positive.
        float[] viewVector = new float[THREE];
        pose.getTransformedAxis(ONE, 1.0f, viewVector, ZERO);
        return (cameraPose.tx() - pose.tx()) * viewVector[0] + (cameraPose.ty() - pose.ty()) * viewVector[ONE] + (cameraPose
                .tz() - pose.tz()) * viewVector[DEFAULT_TWO];
    }

    /**
     * The rotation helper must already be set or this throws; the size also goes to the centre
     * renderer and to anchorHitChecker.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        displayRotationManager.onSurfaceChanged(width, height);
        GLES20.glViewport(ZERO, ZERO, width, height);
        this.centreRenderer.onSizeChanged(width, height);
        this.anchorHitChecker.setViewSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clearing comes first so a frame without a session still shows a clean buffer.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (arSession == null) {
            return;
        }
        // Applies a pending rotation or size change to the session before update so the frame is
        // produced for the current display geometry.
        if (displayRotationManager.viewportChanged()) {
            displayRotationManager.updateSession(this.arSession);
        }
        try {
            // The camera texture name is set on every frame before update, so the camera image
            // reaches the background texture even when the session was set after onSurfaceCreated.
            arSession.setCameraTextureName(this.backgroundRenderer.getTextureId());

            ARFrame frame = this.arSession.update();

            setupEnvironmentProbe();
            ARCamera camera = frame.getCamera();

            float[] projectionMat = new float[16];
            camera.getProjectionMatrix(projectionMat, ZERO, NEAR_PLANE, 100.0f);

            // The background must be drawn before any overlay and after its texture coordinates
            // are updated from this frame.
            backgroundRenderer.updateTexCoords(frame);
            backgroundRenderer.draw();
            float[] viewMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, ZERO);

            Collection<ARPlane> allPlanes = this.arSession.getAllTrackables(ARPlane.class);
            // Notifies the activity at most once per frame, on the first plane with a known facing
            // that is being tracked.
            for (ARPlane plane : allPlanes) {
                if (plane.getType() == ARPlane.PlaneType.UNKNOWN_FACING) {
                    continue;
                }
                if (plane.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                    continue;
                }
                notifyPlaneDetected();
                break;
            }

            // Order matters: a queued point is added before the reticle moves, and measurements
            // are drawn last so the new point appears in this frame.
            dispatchQueuedAction(frame, camera);
            float intensity = getLightIntensity(frame.getLightEstimate());
            updateReticle(frame, camera, projectionMat, viewMatrix, intensity);
            drawMeasurements(projectionMat, viewMatrix, camera);
        } catch (GeometryException errorResult) {
            LogUtils.eTag(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable e) {
            LogUtils.eTag(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * Creates GL resources, which needs the GL context of this thread, before any frame is drawn.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f);
        backgroundRenderer.createOnGlThread(context);
        if (this.arSession != null) {
            this.arSession.setCameraTextureName(this.backgroundRenderer.getTextureId());
        }
        this.centreRenderer.init(context);
        pathRenderer.initLocations(context);
        markerRenderer.initLocations(context);
        labelRenderer.initLocations(context);
        // The bitmap saver starts with an empty list, and targetRenderers is cleared and seeded
        // with one bitmap rendered from an empty description, which shows the layout's own text.
        this.bitmapListSaver.setList(createEmptyBitmapList());
        this.anchorHitChecker.init(context);
        this.displayRenderer.init(context);
        this.targetRenderers.clearAll();
        this.targetRenderers.saveBitmaps(createTextBitmaps(""));
        this.targetBoxRenderer.init();
        // Overlay views are shown only after the GL resources exist, on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showOverlayViews();
            }
        });
    }
}
