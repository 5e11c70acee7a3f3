/*
 * Drives a measuring AR view on a GLSurfaceView with the HUAWEI AR Engine. The owner hands in the
 * session, the rotation helper, the tracking config and the action and touch queues through
 * setters before frames arrive. Each frame, onDrawFrame updates the session, draws the camera
 * image, handles at most one queued action, hit-tests the screen center for a cursor pose, and
 * draws segments between the anchors with markers and labels. mAnchorList, mPreAnchor,
 * mAnchorLock, isNearTheAnchor and mPlacementMode are shared by these steps. Results such as
 * distance, area and guide text go to the activity through runOnUiThread, since the renderer
 * callbacks run on the GL thread.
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
 * The GLSurfaceView callbacks run on the GL thread. Every activity method is called inside a
 * runOnUiThread runnable, so the GL thread never touches views directly, except when bitmaps are
 * rendered from views.
 */
public class BelriLiaRenderer implements GLSurfaceView.Renderer{


    /** 当前日志所属类名. */
    public static final String LOG_TAG = BelriLiaRenderer.class.getSimpleName();

    /**
     * These are the values for mPlacementMode. Several checks compare it with the literals 1 and
     * 2, which equal MODE_SINGLE and MODE_CONTINUOUS, so changing these numbers would make those
     * checks and the named ones disagree.
     */
    public static final int MODE_IDLE = 0;

    public static final int MODE_SINGLE = 1;

    public static final int MODE_CONTINUOUS = 2;

    public static final int MODE_MEASURE_COMPLETE = 3;

    /** Light ENVIRONMENT mode. */
    public static final int LIGHTING_FLAG_ENVIRONMENT = 0x0004;
    /** 光照环境texture. */
    public static final int ENV_TEXTURE_SIZE = 128;

    /**
     * Invalid coord value.
     */
    public static final float INVALID_COORD = -1.0f;

    /** Invalid Distance. */
    public static final float INVALID_DISTANCE = -1.0F;
    /** 声明目标跟踪相关 Shape Renderer 类实例. */
    public TargetRenderers mTargetRenderers = new TargetRenderers();


    /** Whether the environment texture probe has been set. */
    public boolean mEnvTextureDataReady = false;

    /**
     * Counter used by updateEnvironmentTexture. A texture copy is taken when it is a multiple of
     * 10, and the posted UI runnable sets it back to 0.
     */
    public int mEnvFrameCount = 0;

    /**
     * Near distance passed to getProjectionMatrix every frame; together with FAR_CLIP_PLANE it
     * bounds what the projection keeps.
     */
    public static final float NEAR_CLIP_PLANE = 0.1f;

    public static final float FAR_CLIP_PLANE = 100.f;

    /**
     * Held as ARActivity because the renderer calls its overlay, distance, area, photo and
     * guide-text methods.
     */
    public ARActivity mActivity;

    /**
     * Screen width and height, unit: pixels.
     */
    public int screenWidth, screenHeight;
    /**
     * The width and height of the screen center.
     */
    public float SCREEN_CENTER_WIDTH, SCREEN_CENTER_HIGHT;

    public static final float[] CURSOR_COLOR = {66.0f, 133.0f, 244.0f, 255.0f};

    /**
     * Color given to anchors created through addAnchor, whether the hit was on a point or a plane.
     */
    public static final float[] ANCHOR_COLOR_GREEN = {66.0f, 244.0f, 133.0f, 255.0f};

    /**
     * Length of the byte array copied out of the environment texture buffer. ByteBuffer.get throws
     * BufferUnderflowException if fewer bytes remain.
     */
    public static final int ENV_TEXTURE_BYTE_COUNT = 294912;

    public static final int RGB_IMAGE_BYTE_COUNT = 49152;

    public Context mApplicationContext;

    /**
     * Its lighting-mode bits are read by resolvePixelIntensity on every frame, so this must be set
     * before the first frame that has a session.
     */
    public ARWorldTrackingConfig mArWorldTrackingConfig;

    /**
     * Frames counted since the last FPS sample. updateFps resets it together with mLastTime.
     */
    public int mFrameCount = 0;

    /**
     * Millisecond timestamp of the last FPS sample. It starts at 0, so the first sample spans the
     * whole epoch time.
     */
    public long mLastTime;

    public float mFps = 0;

    /**
     * Filled elsewhere. processQueuedAction polls one entry per frame, and only the value 1 has an
     * effect.
     */
    public ArrayBlockingQueue<Integer> mQueuedActions;
    /**
     * Consumed one event per call by handleMotionEvent; each event is removed even when it ends up
     * ignored.
     */
    public ArrayBlockingQueue<TouchEvent> mMotionEventQueue;
    /**
     * A helper to detect the touched point.
     */
    public AnchorHitChecker mPointerHitChecker = new AnchorHitChecker();
    /**
     * AR session instance, which is used to maintain the connection between HUAWEI AR Engine Server
     * and HUAWEI AR Engine application.
     */
    public ARSession mArSession;
    /**
     * Tracks display rotation and viewport changes.
     */
    public DisplayRotationHelper mDisplayRotationHelper;

    public DisplayRenderer mDisplayRenderer = new DisplayRenderer();

    public TargetBoxRenderer mFontRenderer = new TargetBoxRenderer();

    /**
     * Renders the camera preview background.
     */
    public BackgroundRenderer mBackgroundRenderer = new BackgroundRenderer();

    /**
     * Renders the cursor at the screen center.
     */
    public CentreRenderer mCentreRenderer = new CentreRenderer();
    /**
     * Cursor hit result
     */
    public ARHitResult mCursorHitResult = null;
    /**
     * Anchor placement to be confirmed.
     */
    public AnchorMarker mPreAnchor = null;
    /**
     * Current placement mode, see the MODE_* constants.
     */
    public int mPlacementMode;
    /**
     * The anchor selected by the user's touch.
     */
    public AnchorMarker mSelectedAnchor = null;

    /**
     * Used for anchors placed through the center cursor and for the preview anchor built in
     * updateCursorAnchor.
     */
    public final float[] ANCHOR_COLOR = {66.0f, 133.0f, 244.0f, 255.0f};

    public final float[] CURSOR_COLOR_GRAY = {204.0f, 204.0f, 204.0f, 225.0f};

    /**
     * Anchors are kept in placement order, and each adjacent pair forms one drawn segment. After a
     * continuous polygon is closed, the last entry wraps the same ARAnchor as entry 0.
     */
    public ArrayList<AnchorMarker> mAnchorList = new ArrayList<>();

    /**
     * Rebuilt from scratch in every drawMeasureSegments call: one entry per real segment, then at
     * most one preview entry.
     */
    public ArrayList<RenderItem.RenderItemState> mConnectLineInfos = new ArrayList<>();
    /**
     * Renders the anchor line of measurement.
     */
    public PathRenderer mSegmentPathRenderer = new PathRenderer();

    public CallbackHolder mSegmentRenderer = new CallbackHolder();

    public LineRenderer mLineRenderer = new LineRenderer();

    public BitmapListSaver mLabelPicture = new BitmapListSaver();

    /**
     * Draws a marker for each connect line.
     */
    public MarkerRenderer mAreaRenderer = new MarkerRenderer();


    /**
     * Draws a label for each connect line.
     */
    public LabelRenderer mLabelRenderer = new LabelRenderer();

    /**
     * Set when a continuous-mode polygon is closed. While set, snapping is off, the preview
     * segment and distance are hidden, no length is reported, and the next center placement in
     * continuous mode first clears all anchors.
     */
    public boolean mAnchorLock = false;


    // Whether the cursor is close to the first anchor.
    public boolean isNearTheAnchor = false;

    /**
     * The cast means the activity passed in must be an ARActivity, otherwise construction throws
     * ClassCastException.
     */
    public BelriLiaRenderer(Activity activity, Context applicationContext) {
        this.mActivity = (ARActivity) activity;
        this.mApplicationContext = applicationContext;
        screenWidth = ScreenUtils.getScreenWidth();
        // The usable height subtracts the dp_138 dimension, so the cursor hit-test point is the
        // middle of the remaining area. For example, a 2400 px screen with that dimension at 414
        // px gives 1986 and a center height of 993.
        screenHeight = ScreenUtils.getScreenHeight() - dimens.DimenUtils.getDimensionPixelSize(activity, R.dimen.dp_138);
        SCREEN_CENTER_WIDTH = screenWidth * 1f / 2;
        SCREEN_CENTER_HIGHT = screenHeight * 1f / 2;
    }



    // Set session.
    public void setSession(ARSession arSession) {
        // A null argument is logged and ignored, so an earlier session stays in place. The setters
        // below follow the same rule.
        if (arSession == null) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG, "setSession error, arSession is null!");
            return;
        }
        mArSession = arSession;
    }
    // Set anchor operation queue.
    public void setQueuedActions(ArrayBlockingQueue<Integer> queuedQueue) {
        if (queuedQueue == null) {
            return;
        }
        this.mQueuedActions = queuedQueue;
    }

    // Set motion event queue.
    public void setMotionEventQueue(ArrayBlockingQueue<TouchEvent> queuedSingleTaps) {
        if (queuedSingleTaps == null) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG, "setSession error, arSession is null!");
            return;
        }
        mMotionEventQueue = queuedSingleTaps;
    }

    // Set AR config.
    public void setArWorldTrackingConfig(ARWorldTrackingConfig arWorldTrackingConfig) {
        if (arWorldTrackingConfig == null) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG,
                    "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        mArWorldTrackingConfig = arWorldTrackingConfig;
    }

    // Set display rotation helper.
    public void setDisplayRotationHelper(DisplayRotationHelper displayRotationHelper) {
        if (displayRotationHelper == null) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG,
                    "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        mDisplayRotationHelper = displayRotationHelper;
    }

    /**
     * The value is stored as is with no range check; values other than the MODE_* constants fall
     * through every mode test.
     */
    public void setPlacementMode(int placementMode) {
        this.mPlacementMode = placementMode;
    }

    // Judge whether the touch event hits other objects，such as model、plane etc.
    public final ARHitResult hitTestPlaneOrPoint(ARFrame arFrame, ARCamera arCamera, MotionEvent event) {
        // A plane hit counts only when the pose lies inside the plane polygon and the camera is on
        // the positive side of the hit's Y axis. A point hit counts only with an estimated surface
        // normal. A point hit is kept but the scan continues, so a later plane hit replaces it.
        // For results [point, plane] the plane is returned; with no match the result is null.
        ARHitResult arHitResultRet = null;
        List<ARHitResult> hitTestResults = arFrame.hitTest(event);
        for (int i = 0; i < hitTestResults.size(); i++) {
            ARHitResult hitTestResult = hitTestResults.get(i);
            if (hitTestResult == null) {
                continue;
            }
            ARTrackable trackable = hitTestResult.getTrackable();
            // A positive height difference means the camera is on the side the hit's Y axis points
            // to, which rejects hits seen from the back of a plane.
            boolean isPlanHit = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(hitTestResult
                    .getHitPose()) && (computeHeightDifference(hitTestResult.getHitPose(), arCamera.getPose()) > 0.0f);
            boolean isOrientationPointHit = (trackable instanceof ARPoint) && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (isPlanHit || isOrientationPointHit) {
                // Remember the hit.
                arHitResultRet = hitTestResult;
                // The plane is preferred.
                if (trackable instanceof ARPlane) {
                    break;
                }
            }
        }
        return arHitResultRet;
    }

    // Add a new anchor to list.
    public final void addAnchor(ARHitResult hitResult) {
        // This caps the list at 16 entries. The oldest anchor is detached and removed before the
        // trackable type is checked, so eviction also happens when the hit is neither a point nor
        // a plane and nothing is added.
        if (mAnchorList.size() >= 16) {
            mAnchorList.get(0).getAnchor().detach();
            mAnchorList.remove(0);
        }
        ARTrackable trackable = hitResult.getTrackable();
        if (trackable instanceof ARPoint) {
            mAnchorList.add(new AnchorMarker(hitResult.createAnchor(),ANCHOR_COLOR_GREEN));
            return;
        }
        if (trackable instanceof ARPlane) {
            mAnchorList.add(new AnchorMarker(hitResult.createAnchor(), ANCHOR_COLOR_GREEN));
            return;
        }
        com.blankj.utilcode.util.LogUtils.iTag(LOG_TAG, "Hit result is not plane or point.");
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clear screen to notify driver it should not load any pixels from previous frame.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Without a session only the clear runs, so the surface stays black.
        if (mArSession == null) {
            return;
        }

        // mDisplayRotationHelper is dereferenced before the try block, so it must be set before
        // the first frame with a session, or the exception leaves onDrawFrame.
        if (mDisplayRotationHelper.getViewportChanged()) {
            mDisplayRotationHelper.updateSession(mArSession);
        }

        try {
            // Set the camera texture name to the ARSession.
            mArSession.setCameraTextureName(mBackgroundRenderer.getTextureId());
            // update must follow setCameraTextureName so the new camera image lands in the
            // background texture; the returned frame feeds every later step of this frame.
            ARFrame arFrame = mArSession.update();
            // This does work only on the first frame after the session is set up; later calls
            // return at once.
            setupEnvironmentTexture();

            ARCamera arCamera = arFrame.getCamera();

            // The size of the projection matrix is 4 * 4.
            float[] projectionMatrix = new float[16];
            arCamera.getProjectionMatrix(projectionMatrix, 0, NEAR_CLIP_PLANE, FAR_CLIP_PLANE);

            // Draw the camera background.
            mBackgroundRenderer.updateTexCoords(arFrame);
            // The background is drawn first so the cursor, segments, markers and labels drawn
            // afterwards appear on top of the camera image.
            mBackgroundRenderer.draw();

            // Get camera matrix.
            float[] viewmatrix = new float[16];
            arCamera.getViewMatrix(viewmatrix, 0);

            // Notify once a tracked plane with a known facing is found.
            Collection<ARPlane> planes = mArSession.getAllTrackables(ARPlane.class);
            // The overlay is hidden as soon as any plane with a known facing is being tracked; at
            // most one notification is posted per frame from this loop.
            for (ARPlane plane : planes) {
                if (plane.getType() == ARPlane.PlaneType.UNKNOWN_FACING) {
                    continue;
                }
                if (plane.getTrackingState() == ARTrackable.TrackingState.TRACKING) {
                    notifyPlaneDetected();
                    break;
                }
            }

            // Queued placement runs before updateCenterHit, so handleAnchorPlacement sees the
            // isNearTheAnchor value set by the previous frame's snap.
            processQueuedAction(arFrame, arCamera);

            ARLightEstimate estimate = arFrame.getLightEstimate();
            float pixelIntensity = resolvePixelIntensity(estimate);

            // This must run before drawMeasureSegments because it moves mPreAnchor, whose pose
            // ends the preview segment.
            updateCenterHit(arFrame, arCamera, projectionMatrix, viewmatrix, pixelIntensity);

            drawMeasureSegments(projectionMatrix, viewmatrix, arCamera);

        } catch (GeometryUtils.GeometryException e) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable t) {
            com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG, "Exception on the OpenGL thread.");
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The same surface size goes to the rotation helper, the GL viewport, the cursor renderer
        // and the touch hit checker, so projection and touch mapping agree.
        mDisplayRotationHelper.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
        mCentreRenderer.onSizeChanged(width, height);
        mPointerHitChecker.setViewport(width, height);
    }


    /**
     * GL resources must be created here on the GL thread with a live context. The session texture
     * name is set only if a session already exists; otherwise onDrawFrame sets it on every frame.
     */
    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Set the background color and depth test mode for the surface.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Prepare the rendering object when creating a thread,
        //such as reading the shader and setting the texture.
        mBackgroundRenderer.createOnGlThread(mApplicationContext);

        // Set the camera texture name to the ARSession.
        if (mArSession != null) {
            mArSession.setCameraTextureName(mBackgroundRenderer.getTextureId());
        }

        mCentreRenderer.init(mApplicationContext);
        mSegmentPathRenderer.initLocations(mApplicationContext);
        mAreaRenderer.initLocations(mApplicationContext);
        mLabelRenderer.initLocations(mApplicationContext);
        mLabelPicture.setBitmaps(createEmptyBitmapList());

        mPointerHitChecker.init(mApplicationContext);

        mDisplayRenderer.init(mApplicationContext);

        // Target renderers are reset and seeded with one bitmap of the layout's default text,
        // because renderTextToBitmap keeps the inflated text when given an empty string.
        mTargetRenderers.clearAll();
        {
            ArrayList<Bitmap> bitmaps = renderTextToBitmap("");
            mTargetRenderers.saveBitmaps(bitmaps);
        }

        mFontRenderer.initGl();

        // The overlay shown here stays until notifyPlaneDetected hides it when a tracked plane is
        // found.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showOverlayViews();
            }
        });
    }

    public final void appendLightInfo(ARFrame arFrame, StringBuilder stringBuilder) {
        // The FPS line is always appended first, even when the light estimate turns out to be
        // invalid and nothing else is added.
        float fps = updateFps();
        stringBuilder.append("FPS=").append(fps).append(System.lineSeparator());

        ARLightEstimate lightEstimate = arFrame.getLightEstimate();
        // After acquiring the light estimation of a frame, first determine whether the light estimation is available.
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        // Obtain the global light intensity.
        if ((mArWorldTrackingConfig.getLightingMode() & 1) != 0) {
            float pixelIntensity = lightEstimate.getPixelIntensity();
            stringBuilder.append("PixelIntensity=").append(pixelIntensity).append(System.lineSeparator());
        }

        if ((mArWorldTrackingConfig.getLightingMode() & 2) != 0) {
            // Obtain the primary light intensity.
            float primaryLightIntensity = lightEstimate.getPrimaryLightIntensity();
            stringBuilder.append("PrimaryLightIntensity=").append(primaryLightIntensity).append(System.lineSeparator());
            // Obtains the light direction of the main light source.
            float[] primaryLightDirection = lightEstimate.getPrimaryLightDirection();
            stringBuilder.append("PrimaryLightDirection=")
                    .append(Arrays.toString(primaryLightDirection))
                    .append(System.lineSeparator());
            //Obtains the color of the main light source.
            float[] primaryLightColor = lightEstimate.getPrimaryLightColor();
            stringBuilder.append("PrimaryLightColor=")
                    .append(Arrays.toString(primaryLightColor))
                    .append(System.lineSeparator());
            // Obtain the shadow type.
            stringBuilder.append("LightShadowType=").append(lightEstimate.getLightShadowType())
                    .append(System.lineSeparator());
            // Obtain the shadow factor.
            float shadowStrength = lightEstimate.getShadowStrength();
            stringBuilder.append("LightShadowStrength=").append(shadowStrength).append(System.lineSeparator());
            // Obtain the spherical harmonic coefficient.
            float[] sphericalHarmonicCoefficients = lightEstimate.getSphericalHarmonicCoefficients();
            stringBuilder.append("LightSphericalHarmonicCoefficients=")
                    .append(Arrays.toString(sphericalHarmonicCoefficients))
                    .append(System.lineSeparator());
        }
    }

    /**
     * Rolling rate over windows longer than half a second. For example, 30 frames counted in 600
     * ms gives 30 / 0.6 = 50. Within a window the previous rate is returned unchanged.
     */
    public final float updateFps() {
        mFrameCount++;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mLastTime) / 1000.0f > 0.5f) {
            mFps = mFrameCount / ((currentTime - mLastTime) / 1000.0f);
            mFrameCount = 0;
            mLastTime = currentTime;
        }
        return mFps;
    }

    /**
     * Nothing is drawn unless the camera is tracking. Each target must itself be tracking, have a
     * valid shape type and have a renderer registered for that shape; other targets are skipped.
     */
    public final void drawAugmentedImages(Collection<ARTarget> arTargets,
            ARCamera arCamera, float[] projViewMatrix,
            float[] cameraView) {
        // Check tracking state.
        ARTrackable.TrackingState trackingState = arCamera.getTrackingState();
        if (trackingState != ARTrackable.TrackingState.TRACKING) {
            com.blankj.utilcode.util.LogUtils.dTag(LOG_TAG, "ARCamera isn't TRACKING.");
            return;
        }

        // Draw registered target
        for (ARTarget registeredTarget : arTargets) {
            // Only draw tracking target
            if (registeredTarget.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
                continue;
            }

            // Check target type
            if (registeredTarget.getShapeType() == ARTarget.TargetShapeType.TARGET_SHAPE_INVALID) {
                continue;
            }

            // Draw shape
            ArShape shapeRenderer = mTargetRenderers.getRenderer(registeredTarget.getShapeType());
            if (shapeRenderer == null) {
                continue;
            }

            shapeRenderer.setTarget(registeredTarget);
            shapeRenderer.draw(projViewMatrix, cameraView);

            // Set image bitmaps.
            ArrayList<Bitmap> bitmaps =
                    renderTextToBitmap(shapeRenderer.getDescription());

            // Only the first bitmap is used, so renderTextToBitmap must have returned a non-empty
            // list for each drawn target.
            mTargetRenderers.getBitmapSaver().addTargetBitmap(registeredTarget, bitmaps.get(0),
                    arCamera, cameraView);
        }
    }

    /**
     * Finds the cursor pose at the screen center with the same acceptance rules as
     * hitTestPlaneOrPoint, but it stops at the first qualifying hit, whether plane or point.
     */
    public final void updateCenterHit(ARFrame arFrame, ARCamera arCamera, float[] projectionMatrix,
                                 float[] viewMatrix, float pixelIntensity) {
        boolean isCursorVisible = false;
        boolean isPoseInPolygon = false;
        boolean isEstimatedSurfaceNormal = false;
        // Reset each frame so a frame with no hits makes updateCursorAnchor fall back to the
        // projected center pose.
        mCursorHitResult = null;
        List<ARHitResult> hitTestResults = arFrame.hitTest(SCREEN_CENTER_WIDTH, SCREEN_CENTER_HIGHT);
        ARTrackable trackable = null;
        for (int i = 0; i < hitTestResults.size(); i++) {
            ARHitResult hitTestResult = hitTestResults.get(i);
            if (hitTestResult == null) {
                continue;
            }
            trackable = hitTestResult.getTrackable();

            isPoseInPolygon = (trackable instanceof ARPlane) && ((ARPlane) trackable).isPoseInPolygon(hitTestResult
                    .getHitPose()) && (computeHeightDifference(hitTestResult.getHitPose(), arCamera.getPose()) > 0.0f);

            isEstimatedSurfaceNormal = (trackable instanceof ARPoint) && ((ARPoint) trackable).getOrientationMode()
                    == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

            // Every non-null hit is recorded, even one that is rejected. If none qualifies, the
            // last hit checked remains and is used for the cursor pose with visibility false.
            mCursorHitResult = hitTestResult;

            if (isPoseInPolygon || isEstimatedSurfaceNormal) {
                isCursorVisible = true;
                // This can post a second notification in the same frame as the plane loop in
                // onDrawFrame; each call posts its own UI runnable.
                notifyPlaneDetected();
                break;
            } else {
                isCursorVisible = false;
            }
        }
        if (isCursorVisible) {
            mCentreRenderer.draw(viewMatrix, projectionMatrix);
        }

        // Computed every frame, but it is used only when there was no hit at all, because
        // updateCursorAnchor prefers the hit pose.
        ARPose displayOrientedPose = GeometryUtils.ArUtils.screenPointToArPose(SCREEN_CENTER_WIDTH, SCREEN_CENTER_HIGHT,
                projectionMatrix, viewMatrix, screenWidth, screenHeight);
        // Update the location of the anchor.

        updateCursorAnchor(mCursorHitResult, isCursorVisible, displayOrientedPose, projectionMatrix, viewMatrix,
                pixelIntensity, arCamera);
    }

    public final void notifyPlaneDetected() {
        // The UI thread may run several of these posts; each one just hides the overlay again.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.hideOverlayViews();
            }
        });
    }

    /**
     * Snaps the cursor to the first anchor so a polygon can be closed. This happens only outside
     * single mode, with at least three anchors and no lock. Within 0.03 of the first anchor, its
     * pose is returned and isNearTheAnchor is set. On the early return the flag is cleared.
     */
    public final ARPose snapToFirstAnchor(ARPose cursorPose) {
        if (mAnchorList.size() < 3 || mAnchorLock || mPlacementMode == MODE_SINGLE) {
            isNearTheAnchor = false;
            return cursorPose;
        }
        ARPose firstAnchorPose = mAnchorList.get(0).getAnchor().getPose();
        double distance = GeometryUtils.GeometryUtils.arPoseDistance(cursorPose, firstAnchorPose);
        // Only distances strictly above 0.03 return early, so a cursor exactly 0.03 from the first
        // anchor still snaps.
        if (distance > 0.03) {
            isNearTheAnchor = false;
            return cursorPose;
        }
        isNearTheAnchor = true;
        return firstAnchorPose;
    }


    public final void updateCursorAnchor(ARHitResult arHitResult,boolean isCursorVisible, ARPose pose, float[] projectionMatrix,
                                    float[] viewMatrix, float pixelIntensity, ARCamera camera) {
        // The hit pose wins over the projected center pose, and then snapping may replace either
        // one with the first anchor's pose.
        pose = snapToFirstAnchor(arHitResult != null ? arHitResult.getHitPose() : pose);
        // The preview anchor is created lazily on the first frame and then only moved, so the same
        // object persists for the renderer's lifetime.
        if (mPreAnchor == null) {
            mPreAnchor = new AnchorMarker(pose, CURSOR_COLOR_GRAY ,ANCHOR_COLOR);
        } else {
            mPreAnchor.setPose(pose);
        }
        // The tracking flag mirrors cursor visibility, so a rejected or missing hit keeps the
        // preview anchor with tracking off.
        mPreAnchor.setTracking(isCursorVisible);
    }


    // Select the anchor touched by the user.
    public final void selectTouchedAnchor(float[] viewmatrix, float[] projectionmatrix, TouchEvent tap) {
        // The previous selection is always cleared first, so a tap that hits no anchor leaves
        // nothing selected.
        if (mSelectedAnchor != null) {
            mSelectedAnchor.setTracking(false);
            mSelectedAnchor = null;
        }
        // Anchors are tested in list order and the first one hit wins, so the earlier of two
        // overlapping anchors is chosen.
        for (AnchorMarker anchor : mAnchorList) {
            if (mPointerHitChecker.isTouchHitting(viewmatrix, projectionmatrix, anchor, tap.getEvent())) {
                anchor.setTracking(true);
                mSelectedAnchor = anchor;
                break;
            }
        }
    }
    public final float resolvePixelIntensity(ARLightEstimate lightEstimate) {
        // Falls back to 1.0 when bit 1 of the lighting mode is off; otherwise the estimate's
        // intensity is logged on every frame.
        float pixelIntensity = 1.0F;
        if ((mArWorldTrackingConfig.getLightingMode() & 1) != 0) {
            // Gets the light intensity for the world.
            pixelIntensity = lightEstimate.getPixelIntensity();
            com.blankj.utilcode.util.LogUtils.iTag(LOG_TAG,
                    "onDrawFrame: lightEstimate getPixelIntensity =" + pixelIntensity);
        }
        return pixelIntensity;
    }
    // Deal with the operation queue for touch screen.
    public final void handleMotionEvent(ARFrame arFrame, ARCamera arCamera, float[] projectionmatrix, float[] viewmatrix) {
        // At most one event is handled per call. It is already removed from the queue, so it is
        // dropped when the camera is not tracking.
        TouchEvent tap = mMotionEventQueue.poll();
        if (tap == null) {
            return;
        }

        // Check tracking state.
        ARTrackable.TrackingState failureReason = arCamera.getTrackingState();
        if (failureReason != ARTrackable.TrackingState.TRACKING) {
            return;
        }

        switch (tap.getType()) {
            case 5:
                // Select the touched anchor.
                selectTouchedAnchor(viewmatrix, projectionmatrix, tap);
                break;
            // Moving uses getOtherEvent for the hit test and replaces the selected marker's anchor
            // with a new one at the hit; a miss leaves it where it was.
            case 3:
                // Move the selected anchor.
                if (mSelectedAnchor != null) {
                    ARHitResult hitResult = hitTestPlaneOrPoint(arFrame, arCamera, tap.getOtherEvent());
                    if (hitResult != null) {
                        mSelectedAnchor.setAnchor(hitResult.createAnchor());
                    }
                }
                break;
            case 4:
                // Add a new anchor.
                if (mSelectedAnchor != null) {
                    mSelectedAnchor.setTracking(false);
                    mSelectedAnchor = null;
                }
                ARHitResult hitResult = hitTestPlaneOrPoint(arFrame, arCamera, tap.getEvent());
                if (hitResult != null) {
                    addAnchor(hitResult);
                }
                break;
            default:
                com.blankj.utilcode.util.LogUtils.eTag(LOG_TAG,
                        "Unknown motion event type, and do nothing.");
                break;
        }
    }

    public final void setupEnvironmentTexture() {
        // The probe is set only once. Nothing in this class clears the flag, so later frames skip
        // this block.
        if (!mEnvTextureDataReady) {
            float[] pose = mPointerHitChecker.getProbeTransform();
            mArSession.setEnvironmentTextureProbe(pose);
            com.blankj.utilcode.util.LogUtils.iTag(LOG_TAG,
                    "setEnvironmentTextureProbe = " + Arrays.toString(pose));
            mArSession.setEnvironmentTextureUpdateMode(ARSession.EnvironmentTextureUpdateMode.AUTO);
            mEnvTextureDataReady = true;
        }
    }

    // Computes the area enclosed by the anchors and shows it.
    public final void computeArea() {
        // Fewer than three anchors cannot enclose an area, so nothing is shown. After closing, the
        // list includes the repeated first anchor; for example, four corners give five points
        // whose last equals the first.
        int size = mAnchorList.size();
        if (size < 3) {
            return;
        }
        double[][] points = new double[size][3];
        for (int i = 0; i < size; i++) {
            ARPose pose = mAnchorList.get(i).getAnchor().getPose();
            points[i][0] = pose.tx();
            points[i][1] = pose.ty();
            points[i][2] = pose.tz();
        }
        final double area = GeometryUtils.GeometryUtils.polygonArea(points);
        com.blankj.utilcode.util.LogUtils.d(String.format("Area is :%.8f", Double.valueOf(area)));
        // The area is final so the UI runnable can use the value captured here.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.showArea(area);
            }
        });
    }

    /**
     * Rebuilds the line data every frame from the current anchor poses, so anchors moved by
     * tracking updates are redrawn in their new place.
     */
    public final void drawMeasureSegments(float[] projectionmatrix, float[] viewmatrix, ARCamera camera) {
        int anchorNum = mAnchorList.size();
        if (mConnectLineInfos.size() > 0) {
            mConnectLineInfos.clear();
        }

        for (int index = 0; index < anchorNum; index++) {
            // With exactly one anchor the loop runs once and hides the area. With zero anchors the
            // loop does not run, so the area is not hidden here.
            if (anchorNum < 2) {
                // Can't spawn segment until there are at least two anchors.
                resetActivityUi();
            } else if ((index + 1) < mAnchorList.size()) {
                // Draw segment line
                AnchorMarker anchor_then = mAnchorList.get(index);
                AnchorMarker anchor_next = mAnchorList.get(index + 1);

                // Set connect line infos with anchor pose in world coordinate system.
                RenderItem.RenderItemState lineInfo = new RenderItem.RenderItemState(mActivity);
                lineInfo.startPoint = new PoseWrapper.PoseHolder(anchor_then.getAnchor().getPose());
                lineInfo.setEndPoint(new PoseWrapper.PoseHolder(anchor_next.getAnchor().getPose()), true);
                mConnectLineInfos.add(lineInfo);

                //Draw line between anchor.
                drawAnchorSegment(anchor_then.getAnchor().getPose(), anchor_next.getAnchor().getPose(),
                        viewmatrix, projectionmatrix, camera, true);

                // Only the newest real segment reports a length. For three anchors that is the
                // segment from index 1 to index 2, and it is suppressed while the polygon is
                // locked.
                if (index == mAnchorList.size() - 2 && !mAnchorLock) {
                    notifyDistance(anchor_then.getPose(), anchor_next.getPose());
                }
            }
        }
        // Draw segement line to virtual position.
        addPreviewSegment(projectionmatrix, viewmatrix, camera);

        // The camera position is passed to the marker and label renderers with each segment.
        ARPose arPose = camera.getDisplayOrientedPose();
        float cameraX = arPose.tx();
        float cameraY = arPose.ty();
        float cameraZ = arPose.tz();

        if (mConnectLineInfos.size() > 0) {
            mSegmentPathRenderer.setPoints(mConnectLineInfos);
            mSegmentPathRenderer.draw(viewmatrix, projectionmatrix);
            for (RenderItem.RenderItemState item : mConnectLineInfos) {
                mAreaRenderer.drawMarker(viewmatrix, projectionmatrix, item, cameraX, cameraY, cameraZ);
                mLabelRenderer.drawLabel(viewmatrix, projectionmatrix, item, cameraX, cameraY, cameraZ);
            }
        }

    }

    public final ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }

    /**
     * 移除所有锚点. <br>
     */
    public void clearAllAnchors() {
        // An empty list returns early, so the lock, the photo button and the guide text are left
        // unchanged.
        if (mAnchorList == null || mAnchorList.size() == 0) {
            return;
        }
        this.detachAllAnchors();
        mAnchorList.clear();
        mAnchorLock = false;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.setTakePhotoEnabled(false);
                mActivity.showGuideText(1);
            }
        });
    }

    // Removes the most recently placed anchor.
    public void removeLastAnchor() {
        // Removes only the last entry and resets the lock, then updates the photo button and guide
        // text from the remaining count and the mode.
        if (mAnchorList == null || mAnchorList.size() == 0) {
            return;
        }
        // While locked, the last entry wraps the same ARAnchor as entry 0, so it is removed
        // without detaching to keep the first anchor alive.
        if (!mAnchorLock) {
            mAnchorList.get(mAnchorList.size() - 1).detachAnchor();
        }
        mAnchorList.remove(mAnchorList.size() - 1);
        mAnchorLock = false;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In continuous mode the photo button is always disabled. For example, removing
                // the closing entry of a four-corner polygon leaves four anchors, disables the
                // photo and shows guide text 2.
                if (mPlacementMode == 2 || mAnchorList.size() < 2) {
                    mActivity.setTakePhotoEnabled(false);
                }
                if (mAnchorList.size() == 1 || mPlacementMode == 2) {
                    mActivity.showGuideText(2);
                }
                if (mAnchorList.size() == 0) {
                    mActivity.showGuideText(1);
                }
            }
        });
    }

    /**
     * Detaches every entry's anchor but leaves the list intact; clearAllAnchors clears it right
     * after.
     */
    public void detachAllAnchors() {
        if (mAnchorList == null) {
            return;
        }
        for (AnchorMarker anchor : mAnchorList) {
            anchor.detachAnchor();
        }
    }

    public void handleAnchorPlacement(ARFrame arFrame, ARCamera arCamera) {

        // isNearTheAnchor comes from the previous frame's snap, so a continuous-mode placement
        // while the cursor sits on the first anchor closes the polygon instead of adding a new
        // point.
        if (mPlacementMode == 2 && isNearTheAnchor) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.setTakePhotoEnabled(true);
                    mActivity.showGuideText(3);
                }
            });
            mAnchorLock = true;
            isNearTheAnchor = false;

            // Close the polygon by repeating the first anchor.
            AnchorMarker pawn = new AnchorMarker(mAnchorList.get(0).getAnchor(),ANCHOR_COLOR);
            mAnchorList.add(pawn);
            computeArea();
        } else {
            // Same acceptance rules as updateCenterHit, but here the hit list is fresh from this
            // frame and only the first qualifying hit places an anchor.
            List<ARHitResult> hitTestResults = arFrame.hitTest(SCREEN_CENTER_WIDTH, SCREEN_CENTER_HIGHT);
            for (int i = 0; i < hitTestResults.size(); i++) {
                ARHitResult hitTestResult = hitTestResults.get(i);
                if (hitTestResult == null) {
                    continue;
                }
                ARTrackable trackable = hitTestResult.getTrackable();

                boolean isPoseInPolygon = (trackable instanceof ARPlane) &&
                        ((ARPlane) trackable).isPoseInPolygon(hitTestResult.getHitPose()) &&
                        (computeHeightDifference(hitTestResult.getHitPose(), arCamera.getPose())
                                > 0.0f);

                boolean isEstimatedSurfaceNormal = (trackable instanceof ARPoint) &&
                        ((ARPoint) trackable).getOrientationMode() ==
                                ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;

                if (isPoseInPolygon || isEstimatedSurfaceNormal) {
                    // A new placement after a closed polygon starts over: clearAllAnchors empties
                    // the list and unlocks before the new anchor is added.
                    if (mAnchorLock && mPlacementMode == 2) {
                        clearAllAnchors();
                    }
                    AnchorMarker anchor =
                            new AnchorMarker(hitTestResult.createAnchor(),ANCHOR_COLOR);
                    mAnchorList.add(anchor);
                    if (mPlacementMode == 2 && mAnchorList.size() >= 1) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.showGuideText(2);
                            }
                        });
                    }
                    // In single mode a second anchor completes a measurement, so the photo button
                    // is enabled; further anchors keep it enabled.
                    if (mPlacementMode == 1 && mAnchorList.size() > 1) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mActivity.setTakePhotoEnabled(true);
                                mActivity.showGuideText(3);
                            }
                        });
                    }
                    break;
                }
            }
        }
    }

    // Deal with the queued anchor actions.
    public void processQueuedAction(ARFrame arFrame, ARCamera arCamera) {
        // The field is read once into a local so the null check and the poll use the same queue.
        ArrayBlockingQueue<Integer> queuedActions = mQueuedActions;
        if (queuedActions == null) {
            com.blankj.utilcode.util.LogUtils.d("mQueuedActions is null");
            return;
        }
        Integer action = queuedActions.poll();
        if (action == null) {
            return;
        }
        // An action polled while the camera is not tracking is dropped, not retried on a later
        // frame.
        if (arCamera.getTrackingState() != ARTrackable.TrackingState.TRACKING) {
            return;
        }
        if (action.intValue() == 1) {
            handleAnchorPlacement(arFrame, arCamera);
        }
    }


    /**
     * The hit pose's Y axis serves as the surface normal. The result is the dot product of (camera
     * - hit) with it. For example, a hit at the origin with normal (0,1,0) and the camera at
     * (0,1.5,0.3) gives 1.5.
     */
    public static float computeHeightDifference(ARPose hit, ARPose camera) {
        float[] planeNormal = new float[3];
        hit.getTransformedAxis(1, 1.0f, planeNormal, 0);

        float dx = camera.tx() - hit.tx();
        float dy = camera.ty() - hit.ty();
        float dz = camera.tz() - hit.tz();

        return (dx * planeNormal[0]) + (dy * planeNormal[1]) + (dz * planeNormal[2]);
    }

    // Builds a quaternion from a rotation axis and an angle in degrees.
    public static float[] axisAngleToQuaternion(float[] axis, float angleDegrees) {
        float[] quaternion = new float[4];
        double halfAngle = Math.toRadians(angleDegrees) / 2.0;
        double sin = Math.sin(halfAngle);
        quaternion[0] = (float) (axis[0] * sin);
        quaternion[1] = (float) (axis[1] * sin);
        quaternion[2] = (float) (axis[2] * sin);
        quaternion[3] = (float) Math.cos(halfAngle);
        return quaternion;
    }

    public final void addPreviewSegment(float[] projectionmatrix, float[] viewmatrix, ARCamera camera) {
        int anchorNum = mAnchorList.size();

        // With no anchors or no preview anchor yet, the distance readout is hidden and no preview
        // entry is added.
        if (anchorNum == 0 || mPreAnchor == null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.hideDistance();
                }
            });

            return;
        }

        // After a continuous polygon is closed, the rubber-band line from the last anchor to the
        // cursor is not drawn and the distance is hidden.
        if (mPlacementMode == MODE_CONTINUOUS && mAnchorLock) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mActivity.hideDistance();
                }
            });
            return;
        }
        final AnchorMarker anchor_then = mAnchorList.get(anchorNum - 1);


        if (anchor_then == null)
            return;

        final ARPose thenPose = anchor_then.getAnchor().getPose();
        final ARPose nextPose = mPreAnchor.getPose();

        // Set connect line infos with the preview anchor pose in world coordinate system.
        RenderItem.RenderItemState lineInfo2 = new RenderItem.RenderItemState(mActivity);
        lineInfo2.startPoint = new PoseWrapper.PoseHolder(thenPose);
        // The preview entry passes false where real segments pass true, which is what separates it
        // from the fixed segments.
        lineInfo2.setEndPoint(new PoseWrapper.PoseHolder(nextPose), false);
        mConnectLineInfos.add(lineInfo2);

        // Display distance.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = GeometryUtils.GeometryUtils.arPoseDistance(thenPose, nextPose);
                mActivity.showDistance(distance);
            }
        });
    }

    public final void resetActivityUi() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.hideArea();
            }
        });
    }

    /**
     * Both poses are captured by the runnable, and the distance between them is measured when the
     * UI thread runs it.
     */
    public final void notifyDistance(ARPose start, ARPose end) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = GeometryUtils.GeometryUtils.arPoseDistance(start, end);
                mActivity.showLength(distance);
            }
        });
    }

    public final void showLable(String lable, float x, float y) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public final void drawAnchorSegment(
            ARPose start, ARPose end, float[] viewMatrix, float[] projectionMatrix, ARCamera camera,
            boolean isReal) {
    }

    // Receives the environment texture data on the UI thread.
    public final void handleEnvironmentTextureData(byte[] data) {
    }

    // Copies the environment texture every tenth update.
    public final void updateEnvironmentTexture(ARLightEstimate lightEstimate) {
        // Nothing is copied unless the estimate is valid and the environment lighting bit is set
        // in the config.
        if (lightEstimate.getState() != ARLightEstimate.State.VALID) {
            return;
        }
        if ((mArWorldTrackingConfig.getLightingMode() & LIGHTING_FLAG_ENVIRONMENT) != 0) {
            ByteBuffer buffer = lightEstimate.acquireEnvironmentTexture();
            if (buffer != null) {
                // A copy is taken when the counter is a multiple of 10. The posted runnable also
                // sets the counter to 0 when it runs, so the spacing between copies depends on
                // when the UI thread runs it relative to later frames.
                if (mEnvFrameCount % 10 == 0) {
                    byte[] textureData = new byte[ENV_TEXTURE_BYTE_COUNT];
                    buffer.get(textureData);
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleEnvironmentTextureData(textureData);
                            mEnvFrameCount = 0;
                        }
                    });
                }
                mEnvFrameCount++;
            }
        }
    }

    /**
     * Renders the view with the given id into a flipped bitmap.
     */
    public final Bitmap renderViewToBitmap(int viewId) {
        // The view with this id must be a TextView or the cast throws. It is measured with no size
        // limits and laid out at its natural size before its drawing cache is read.
        TextView view = (TextView) mActivity.findViewById(viewId);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap1 = view.getDrawingCache();
        Matrix matrix = new Matrix();
        // A scale of -1 on both axes mirrors horizontally and vertically, which turns the image by
        // 180 degrees. A null cache is returned as null without flipping.
        matrix.setScale(-1.0F, -1.0F);
        if (bitmap1 != null) {
            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
        }
        return bitmap1;
    }


    /**
     * 背景渲染：文字生成个Bitmap
     */
    public final ArrayList<Bitmap> renderTextToBitmap(String text) {

        ArrayList<Bitmap> bitmapArrayList = new ArrayList<>(1);
        // A fresh TextView is inflated on each call, so text set here never leaks into other
        // calls; an inflate that returns null gives an empty list.
        TextView textView = (TextView) mActivity.getLayoutInflater()
                .inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (textView == null) {
            return bitmapArrayList;
        }
        // setTextSize(float) takes scaled pixels, so the bitmap size follows the device's font
        // scale.
        textView.setTextSize(8F);

        // An empty string keeps the text from the layout, which is how onSurfaceCreated gets its
        // default target bitmap.
        if (!text.isEmpty()) {
            textView.setText(text);
        }

        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setDrawingCacheEnabled(true);
        // The cache is destroyed and rebuilt after layout so the bitmap reflects the new text and
        // size, not an earlier snapshot.
        textView.destroyDrawingCache();
        textView.buildDrawingCache();
        Bitmap bitmap1 = textView.getDrawingCache();
        Matrix matrix = new Matrix();
        matrix.setScale(-1.0F, -1.0F);
        if (bitmap1 != null) {
            bitmap1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), matrix, true);
        }

        // The list always has one entry once the view is inflated, but that entry is null when the
        // drawing cache could not be built.
        bitmapArrayList.add(bitmap1);
        return bitmapArrayList;

    }
}
