/*
 * Runs an AR distance measurement on the GL thread. Each frame it updates the session, draws the
 * camera image and hit-tests the screen centre to place a preview point. Actions arrive as
 * integers in an ArrayBlockingQueue, and at most one is taken per frame; while the camera tracks,
 * action 1 anchors a measurement point. Points are kept in measureGroups as two-point groups.
 * drawScene turns these into Marker lines every frame, adds a pending line to the preview point,
 * and passes them to the line, marker and label renderers. Activity updates are posted through
 * runOnUiThread because rendering happens on the GL thread.
 */
package app.belrilia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.ar.core.Camera;
import com.google.ar.core.Config;
import com.google.ar.core.Frame;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Point;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.core.Trackable;
import com.google.ar.core.TrackingState;
import com.blankj.utilcode.util.LogUtils;
import com.huawei.hiar.ARPoint;
import com.elvivan.ar.activity.ARActivity;

import app.ar.util.ArUtils;
import app.ar.util.GeometryException;
import app.ar.util.GeometryUtils;

import app.ar.geometry.Point3;
import app.ar2.Marker;
import app.shared.image.ResourcesKt;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ar.target.BackgroundRenderer;
import app.ar.target.CentreRenderer;
import app.ar.target.DisplayRotationHelper;
import app.ar.target.LabelRenderer;
import app.ar.target.MarkerRenderer;
import app.ar.target.PathRenderer;
import app.ar.target.TargetBoxRenderer;
import app.ar.target.TargetRenderers;

import me.charity.core.R;

/**
 * A session, a DisplayRotationHelper and a queue are supplied through the setters.
 * displayRotationManager must be set before the surface changes, because onSurfaceChanged calls it
 * directly, and onDrawFrame draws nothing while arSession is null.
 */
public class ArRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = ArRenderer.class.getSimpleName();
    public static final int STATE_IDLE = 0;
    public static final int STATE_START = 1;
    public static final int GL_TEXTURE_MASK = 49152;
    public static final int GL_COLOR_MASK = 294912;
    public static final int BITMAP_SIZE = 128;
    /**
     * These three fields are read and written only by updateFps: the frames counted since
     * lastFpsTimeMillis and the last computed rate.
     */
    public int frameCount = 0;
    public float fps;
    public long lastFpsTimeMillis;
    public Context appContext;

    public Config arConfig;
    public Session arSession;
    public DisplayRotationHelper displayRotationManager;
    public int viewWidth;
    public int viewHeight;
    /**
     * These hold the centre of the measuring area in pixels; both hit tests and screenPointToPose
     * use this point as the crosshair.
     */
    public float halfWidth;
    public float halfHeight;
    public int displayRotation;

    /**
     * Only the value 1 (add a point) has an effect, and handleQueuedActions consumes at most one
     * entry per frame.
     */
    public ArrayBlockingQueue<Integer> queuedActions;

    /**
     * 每条 ArrayList 都描述了测量集线，
     * 此集线的端点（Point）个数即为 ArrayList 的长度 measureGroups 中维护了多条集线，
     * 不过最后一条集线可能是尚未完成的，即该集线只有一个端点
     */
    public ArrayList<ArrayList<CameraUIListener>> measureGroups = new ArrayList<>();
    /**
     * 刻度线上的文字
     */
    public TargetRenderers labelRenderer = new TargetRenderers();
    public TargetBoxRenderer pointRenderer = new TargetBoxRenderer();
    public CentreRenderer lineRenderer = new CentreRenderer();
    public PathRenderer measureLineRenderer = new PathRenderer();
    public MarkerRenderer measureTextRenderer = new MarkerRenderer();
    public BackgroundRenderer backgroundRenderer = new BackgroundRenderer();
    public LabelRenderer arrowRenderer = new LabelRenderer();

    public ARActivity activity;
    /**
     * 测距的点的颜色
     */
    public final float[] measureColor = COLOR_PRIMARY.clone();
    /**
     * 预览点的颜色
     */
    public final float[] previewColor = {204.0f, 204.0f, 204.0f, 225.0f};
    public static final int MEASURE_POINT_LIMIT = 3;
    /**
     * 每条集线的两个点
     */
    public static final int TWO_POINT_COUNT = 2;
    /**
     * 近裁剪面的距离
     */
    public static final float NEAR_PLANE = 0.1f;
    /**
     * 远裁剪面的距离
     */
    public static final float FAR_PLANE = 100.0f;

    /**
     * 预览点以及其命中结果
     */
    public CameraUIListener previewAnchorPoint = null;
    /**
     * This is reset before each preview hit test and then holds the first qualifying hit, or else
     * the last non-null hit examined.
     */
    public HitResult currentHitResult = null;

    public static final int CHANNEL_COUNT = 4;
    /**
     * 根据当前帧数据，虚线和其他线重新计算，重新生成最新的用于渲染的所有点的集合
     */
    public ArrayList<Marker> measureLines = new ArrayList<>();

    public boolean measuring = false;

    public ArRenderer(Activity context, Context appContext) {
        activity = (ARActivity) context;
        this.appContext = appContext;
        // The height excludes a bottom area sized by dp_138, so the crosshair sits at the centre
        // of the remaining area; for example, a 2000 px screen with a 414 px area gives viewHeight
        // 1586 and halfHeight 793.
        viewWidth = ScreenUtils.getScreenWidth();
        viewHeight = ScreenUtils.getScreenHeight() - ResourcesKt.getContextDimensionPixelSize(context, R.dimen.dp_138);
        halfWidth = viewWidth * 1.0f / 2.0f;
        halfHeight = viewHeight * 1.0f / 2.0f;
    }

    /**
     * Colours are RGBA components on a 0 to 255 scale.
     */
    public static final float[] COLOR_PRIMARY = {66, 133, 244, 255};
    public static final float[] COLOR_SECONDARY = {66, 244, 133, 255};

    public static final float INVALID_VALUE = -1.0f;
    public static final float INVALID_INDEX = -1;

    /**
     * A null argument is ignored, so any queue set earlier stays in use.
     */
    public void setQueuedActions(ArrayBlockingQueue<Integer> queuedActions) {
        if (queuedActions == null) {
            return;
        }
        this.queuedActions = queuedActions;
    }

    /**
     * Removes the newest point of the newest group; with no groups it does nothing.
     */
    public void undoLastPoint() {
        // 获取最后一条中的最后一个测量点撤销
        if (measureGroups != null && measureGroups.size() != 0) {
            ArrayList<CameraUIListener> group = measureGroups.get(measureGroups.size() - 1);
            removeLastPoint(group);
        }
    }

    /**
     * 设置 mDisplayRotationManage
     *
     * @param displayRotationManage 设置 mDisplayRotationManage
     */
    public void setDisplayRotationManager(DisplayRotationHelper displayRotationManage) {
        // Null is logged and ignored, so the previously set helper is kept.
        if (displayRotationManage == null) {
            LogUtils.eTag(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        } else {
            this.displayRotationManager = displayRotationManage;
        }
    }

    public void setDisplayRotation(int displayRotation) {
        this.displayRotation = displayRotation;
    }

    public void setArConfig(Config arConfig) {
        if (arConfig == null) {
            LogUtils.eTag(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        } else {
            this.arConfig = arConfig;
        }
    }

    /**
     * 设置Session
     *
     * @param session Session
     */
    public void setArSession(Session session) {
        if (session == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        } else {
            arSession = session;
        }
    }

    /**
     * 计算 cameraPose 相对 planePose 沿其 Y 轴方向的距离，正值表示相机在平面上方
     */
    public static float calculatePoseDistance(Pose planePose, Pose cameraPose) {
        // Uses the plane pose's local Y axis as the normal and returns its dot product with the
        // vector from plane to camera, which is the signed height; for example, normal (0,1,0),
        // plane at y=0 and camera at y=1.4 give 1.4, and a camera below the plane gives a negative
        // value.
        float[] normal = new float[3];
        planePose.getTransformedAxis(1, 1.0f, normal, 0);
        return (cameraPose.tx() - planePose.tx()) * normal[0]
                + (cameraPose.ty() - planePose.ty()) * normal[1]
                + (cameraPose.tz() - planePose.tz()) * normal[2];
    }

    /**
     * 在屏幕中心做命中测试，命中有效的平面或点时添加一个测量点
     */
    public void processHitTest(Frame frame, Camera camera) {
        // The loop returns after the first qualifying hit, so one queued action adds at most one
        // point.
        List<HitResult> hitResults = frame.hitTest(halfWidth, (float) halfHeight);
        for (int idx = 0; idx < hitResults.size(); ++idx) {
            HitResult hitResult = hitResults.get(idx);
            if (hitResult == null) {
                continue;
            }
            Trackable trackable = hitResult.getTrackable();
            // A plane hit counts only when it lies inside the plane's polygon and the camera is on
            // the positive side of the hit pose's Y axis; a point hit counts only when its
            // orientation is an estimated surface normal.
            boolean onPlane = trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hitResult.getHitPose()) && calculatePoseDistance(hitResult.getHitPose(), camera.getPose()) > 0.0F;
            boolean onPoint = trackable instanceof Point && ((Point) trackable).getOrientationMode() == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            if (onPlane || onPoint) {
                // 若当前的集线组合集为空 或
                // 最后一条集线已满(已经用前一次click完成创建了一条集线)
                if (measureGroups.size() == 0) {
                    ArrayList<CameraUIListener> newGroup = new ArrayList<>();
                    this.measureGroups.add(newGroup);
                } else if (this.measureGroups.get(this.measureGroups.size() - 1).size() == TWO_POINT_COUNT) {
                    ArrayList<CameraUIListener> newGroup = new ArrayList<>();
                    this.measureGroups.add(newGroup);
                }
                // A group is opened only when none exists or the last one is full, so every group
                // except possibly the last holds exactly two points, and the new point always goes
                // into the last group.
                int lastMeasureGroupIdx = this.measureGroups.size() - 1;
                ArrayList<CameraUIListener> group = this.measureGroups.get(lastMeasureGroupIdx);
                // 创建新的Anchor
                CameraUIListener point = new CameraUIListener(hitResult.createAnchor(), this.measureColor);
                group.add(point);
                // A second point completes a measurement, which enables photo capture and shows
                // tip 3; a first point shows tip 2 instead.
                if (this.measureGroups.get(lastMeasureGroupIdx).size() > 1) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            ArRenderer.getActivity(ArRenderer.this).setTakePhotoEnabled(true);
                            ArRenderer.getActivity(ArRenderer.this).updateTipText(3);
                        }
                    });

                    return;
                }

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        ArRenderer.getActivity(ArRenderer.this).updateTipText(2);
                    }
                });
                return;
            }
        }
    }

    public final void emptyUiUpdate(String text, float distance, float total) {
        activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    /**
     * This static accessor lets the anonymous Runnables reach the activity through
     * ArRenderer.this.
     */
    public static ARActivity getActivity(ArRenderer object) {
        return object.activity;
    }

    /**
     * rebuildMeasureLines calls this while no group is complete, so the area result stays hidden
     * until a measurement is finished.
     */
    public final void refreshActivityUi() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ArRenderer.getActivity(ArRenderer.this).hideAreaResult();
            }
        });
    }

    /**
     * Scans from the newest group backwards for the first one holding two points. It also returns
     * 0 when none is complete: sizes [2,2,1] give 1, and [1] gives 0.
     */
    public final int findLastCompleteGroupIndex() {
        for (int i = measureGroups.size() - 1; i >= 0; i--) {
            if (measureGroups.get(i).size() == TWO_POINT_COUNT) {
                return i;
            }
        }

        return 0;
    }

    // 测量
    public final void updateMeasureResult(Pose start, Pose end) {
        // The distance is computed inside the posted Runnable from the two captured poses and
        // shown as the current length.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // 完成两点的集线后会触发
                double distance = GeometryUtils.poseDistance(start, end);
                // 更新当前显示结果为最后一集线的结果
                ArRenderer.getActivity(ArRenderer.this).showLengthResult(distance);
            }
        });
    }


    // 命令队列的任务执行分发
    public void handleQueuedActions(Frame frame, Camera camera) {
        // poll removes the action before tracking is checked, so an action taken while the camera
        // is not tracking is dropped, not retried.
        Integer action;
        if (this.queuedActions == null) {
            LogUtils.d("mQueuedActions is null");
            return;
        }

        action = this.queuedActions.poll();
        if (action == null) {
            return;
        }

        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return;
        }
        // Values other than 1 are consumed and ignored.
        if (action == 1) {
            processHitTest(frame, camera);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        // A new GL context needs every renderer to create its GL resources here. The camera
        // texture id goes to the session only if the session already exists; onDrawFrame sets it
        // again on every frame.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        {
            backgroundRenderer.createOnGlThread(appContext);
            if (arSession != null) {
                arSession.setCameraTextureName(this.backgroundRenderer.getTextureId());
            }
        }

        lineRenderer.init(appContext);
        measureLineRenderer.initLocations(appContext);
        measureTextRenderer.initLocations(appContext);
        arrowRenderer.initLocations(appContext);
        labelRenderer.clearAll();
        // Builds one label bitmap from the layout's default text, since an empty argument leaves
        // the text unset, and gives it to the label renderer.
        ArrayList<Bitmap> bitmaps = createLabelBitmap("");
        labelRenderer.saveBitmaps(bitmaps);
        pointRenderer.init();


        // The measure views stay visible until notifyPlaneDetected hides them once a tracked plane
        // or a qualifying hit appears.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ArRenderer.getActivity(ArRenderer.this).showMeasureViews();
            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // displayRotationManager must already be set, because it is called here without a check.
        displayRotationManager.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
        lineRenderer.onSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // 清除屏幕和深度缓存
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT | GLES20.GL_COLOR_BUFFER_BIT);
        // The screen is cleared before the session check, so the view stays blank while no session
        // is set.
        if (arSession == null) {
            return;
        }
        // Session display geometry is refreshed only when the helper reports a changed viewport.
        if (displayRotationManager.getViewportChanged()) {
            displayRotationManager.updateSession(arSession);
        }

        Frame frame;
        try {
            // The texture is set on every frame because onSurfaceCreated may have run before the
            // session was set.
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
            // Everything below reads the camera and trackables of this one frame.
            frame = arSession.update();
            Camera camera = frame.getCamera();
            // The projection uses a near plane of 0.1 and a far plane of 100 in world units, which
            // bounds what can be drawn.
            float[] projectionMatrix = new float[16];
            camera.getProjectionMatrix(projectionMatrix, 0, NEAR_PLANE, FAR_PLANE);
            // The background is drawn first so that lines and labels drawn later appear over the
            // camera image.
            backgroundRenderer.updateTexCoords(frame);
            backgroundRenderer.draw();
            float[] viewMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);
            // Only trackables updated in this frame are checked; the first one in TRACKING state
            // triggers notifyPlaneDetected and ends the loop.
            Collection<Plane> planes = frame.getUpdatedTrackables(Plane.class);
            Iterator<Plane> iterator = planes.iterator();
            while (iterator.hasNext()) {
                Plane plane = iterator.next();
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    notifyPlaneDetected();
                    break;
                }
            }

            // Queued actions run before the preview hit test and drawScene, so a point added in
            // this frame is drawn in the same frame.
            handleQueuedActions(frame, camera);

            updatePreviewHitTest(frame, camera, projectionMatrix, viewMatrix);

            drawScene(projectionMatrix, viewMatrix, camera);

        } catch (GeometryException geometryException) {
            // Any error is logged and the rest of the frame is skipped; the background may already
            // be on screen.
            LogUtils.eTag(TAG, "Exception on the ArDemoRuntimeException!");
        } catch (Throwable ex) {
            LogUtils.eTag(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * This may be posted on every frame, so hideMeasureViews is called repeatedly once something
     * is tracked.
     */
    public final void notifyPlaneDetected() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // 确定可以开始测量
                ArRenderer.getActivity(ArRenderer.this).hideMeasureViews();
            }
        });
    }

    /**
     * 在屏幕中心做命中测试，更新预览点
     */
    public final void updatePreviewHitTest(Frame frame, Camera camera, float[] projectionMatrix, float[] viewMatrix) {
        // Tests the same screen-centre point as processHitTest, so the preview shows where a new
        // point would land.
        List<HitResult> hitResults = frame.hitTest(halfWidth, halfHeight);
        boolean hitOnPlane = false;

        currentHitResult = null;

        for (int idx = 0; idx < hitResults.size(); ++idx) {
            HitResult hitResult = hitResults.get(idx);
            if (hitResult != null) {
                Trackable trackable = hitResult.getTrackable();
                // 在Plane上 或Point模式是标定又或相机在Hit点上面 均可标定
                boolean onPlane = trackable instanceof Plane && ((Plane) trackable).isPoseInPolygon(hitResult.getHitPose()) && calculatePoseDistance(hitResult.getHitPose(), camera.getPose()) > 0.0F;
                boolean onPoint = trackable instanceof ARPoint && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
                // The assignment happens before the qualification test, so without a qualifying
                // hit the preview still moves to the last non-null hit but is not highlighted.
                currentHitResult = hitResult;
                if (onPlane || onPoint) {
                    notifyPlaneDetected();
                    hitOnPlane = true;
                    break;
                }
            }
        }

        // The centre marker from lineRenderer is drawn only when a hit qualifies.
        if (hitOnPlane) {
            lineRenderer.draw(viewMatrix, projectionMatrix);
        }

        // This unprojected centre pose is used only when the hit list has no non-null entry, since
        // updatePreviewAnchor prefers the hit pose.
        Pose screenPose = ArUtils.screenPointToPose(halfWidth, (float) halfHeight, projectionMatrix, viewMatrix, viewWidth, viewHeight);
        updatePreviewAnchor(currentHitResult, hitOnPlane, screenPose);
    }

    /**
     * The preview point is created once and then moved on every frame; highlighted tells whether
     * the hit qualified.
     */
    public final void updatePreviewAnchor(HitResult hitResult, boolean highlighted, Pose pose) {

        if (hitResult != null) {
            pose = hitResult.getHitPose();
        }

        if (previewAnchorPoint == null) {
            previewAnchorPoint = new CameraUIListener(pose, previewColor, measureColor);
        } else {
            previewAnchorPoint.setPose(pose);
        }

        previewAnchorPoint.setHighlighted(highlighted);
    }

    /**
     * 渲染几何+文字
     */
    // 集线的主渲染函数
    public final void drawScene(float[] projectionMatrix, float[] viewMatrix, Camera camera) {
        // measureLines is rebuilt from scratch on each frame, so refined anchor poses show up at
        // once.
        if (measureLines.size() > 0) {
            measureLines.clear();
        }

        // A two-point group adds one line, and a single-point group adds none.
        for (int i = 0; i < measureGroups.size(); i++) {
            ArrayList<CameraUIListener> measurePoints = measureGroups.get(i);
            rebuildMeasureLines(measurePoints, i);
        }

        // Check whether pending measure line should draw or not.
        updatePendingMeasure();

        // The display-oriented camera position is passed along with every line to the marker and
        // label renderers.
        Pose pose = camera.getDisplayOrientedPose();
        float tx = pose.tx();
        float ty = pose.ty();
        float tz = pose.tz();

        // The path renderer draws all lines in one call, then each line gets its own text and
        // label draw.
        if (measureLines.size() > 0) {
            // 显示点和集线
            measureLineRenderer.setPoints(measureLines);
            measureLineRenderer.draw(viewMatrix, projectionMatrix);
            for (int i = 0; i < measureLines.size(); i++) {
                Marker marker = measureLines.get(i);
                measureTextRenderer.drawMarker(viewMatrix, projectionMatrix, marker, tx, ty, tz);
                arrowRenderer.drawLabel(viewMatrix, projectionMatrix, marker, tx, ty, tz);
            }
        }
    }

    // 最后一条集线未完成时，从其最后一个端点到预览点添加一条线并显示距离，否则隐藏距离
    public final void updatePendingMeasure() {
        // This adds a pending line only when the last group holds an odd number of points, which
        // in practice is one, and a preview point exists.
        boolean stillPending;
        final Pose point2;
        ArrayList<CameraUIListener> lastNS;
        // An even size, including a full two-point group, means nothing is pending, so the live
        // length tip is hidden.
        if (measureGroups.size() == 0 || previewAnchorPoint == null || measureGroups.get(measureGroups.size() - 1).size() % 2 == 0) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // 隐藏测量结果
                    ArRenderer.getActivity(ArRenderer.this).hideLengthTip();
                }
            });
            return;
        }
        lastNS = measureGroups.get(measureGroups.size() - 1);
        // Returns without adding a line if the last stored entry is null.
        stillPending = lastNS.get(lastNS.size() - 1) == null;
        if (stillPending) {
            return;
        }
        // The start follows the anchor's current pose and the end is the preview pose from this
        // frame. The second setEndpoints argument is false here, whereas completed lines pass
        // true.
        Marker pendingLine = new Marker(activity);
        Pose lastPointPose = lastNS.get(lastNS.size() - 1).getAnchor().getPose();
        Pose previewPose = previewAnchorPoint.getPose();
        pendingLine.startPoint = new Point3(lastPointPose);
        pendingLine.setEndpoints(new Point3(previewPose), false);
        measureLines.add(pendingLine);
        // The poses are kept in final locals so that the Runnable can compute the distance on the
        // UI thread.
        final Pose point1 = lastPointPose;
        point2 = previewPose;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                double distance = GeometryUtils.poseDistance(point1, point2);
                ArRenderer.getActivity(ArRenderer.this).showLengthTip(distance);
            }
        });
    }


    /**
     * Pairs consecutive points, 0 with 1, then 1 with 2 and so on, into lines; with groups capped
     * at two points this yields one line per complete group.
     */
    public final void rebuildMeasureLines(ArrayList<CameraUIListener> measurePoints, final int groupIndex) {
        int idx = 0;
        // The early exit checks measureGroups as a whole, not the passed group: while the only
        // group is incomplete, the area result is hidden and nothing is drawn.
        while (idx < measurePoints.size()) {
            // 当集线组合为空，或只有一条且不完整的集线时，刷新界面
            if (measureGroups.size() == 0 || measureGroups.size() == 1 && measureGroups.get(0).size() < TWO_POINT_COUNT) {
                refreshActivityUi();
                return;
            } else {
                CameraUIListener startPoint = measurePoints.get(idx);
                ++idx;
                if (idx >= measurePoints.size()) {
                    return;
                } else {
                    CameraUIListener endPoint = measurePoints.get(idx);
                    Marker line = new Marker(activity);
                    Point3 startPose = new Point3(startPoint.getAnchor().getPose());
                    line.startPoint = startPose;
                    Point3 endPose = new Point3(endPoint.getAnchor().getPose());
                    line.setEndpoints(endPose, true);
                    measureLines.add(line);
                    // Only the newest complete group reports its length, so with groups [2,2] only
                    // index 1 updates the display, and this is posted again every frame.
                    if (findLastCompleteGroupIndex() == groupIndex) {
                        updateMeasureResult(startPoint.getPose(), endPoint.getPose());
                    }
                }
            }
        }
    }

    /**
     * Recomputes the rate once more than 0.5 s has passed; for example, 18 frames in 600 ms gives
     * 30 fps, and between updates the previous value is returned.
     */
    public final float updateFps() {
        frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        // On the first call lastFpsTimeMillis is still 0, so the elapsed time is huge and the
        // first rate is close to zero.
        if ((float) (currentTimeMillis - lastFpsTimeMillis) / 1000.0F > 0.5F) {
            this.fps = (float) frameCount / ((float) (currentTimeMillis - lastFpsTimeMillis) / 1000.0F);
            this.frameCount = 0;
            this.lastFpsTimeMillis = currentTimeMillis;
        }
        return fps;
    }

    /**
     * Detaches every anchor but keeps the groups; clearMeasurements empties them afterwards.
     */
    public void clearAllAnchors() {
        if (measureGroups == null) {
            return;
        }
        for (ArrayList<CameraUIListener> s : measureGroups) {
            for (CameraUIListener marker : s) {
                marker.detach();
            }
        }
    }


    /**
     * With no groups this returns at once, leaving the tip and the photo button unchanged.
     */
    public void clearMeasurements() {
        if (measureGroups == null || measureGroups.size() == 0) {
            return;
        }
        clearAllAnchors();
        measureGroups.clear();
        measuring = false;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ArRenderer.getActivity(ArRenderer.this).setTakePhotoEnabled(false);
                ArRenderer.getActivity(ArRenderer.this).updateTipText(1);
            }
        });
    }


    public final ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }


    /**
     * The group must be non-empty and must be the last entry of measureGroups, because an emptied
     * group is removed by dropping the last entry. Detaching comes before removal so the anchor is
     * released while it is still referenced.
     */
    public final void removeLastPoint(final ArrayList<CameraUIListener> group) {
        group.get(group.size() - 1).detach();
        group.remove(group.size() - 1);
        if (group.size() == 0) {
            measureGroups.remove(measureGroups.size() - 1);
        }

        // The Runnable reads the group size after the removal. Fewer than two points disables
        // photo capture, one remaining point shows tip 2, and none shows tip 1.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (group.size() < 2) {
                    // 当集线先锋点<2时，不允许截图
                    ArRenderer.getActivity(ArRenderer.this).setTakePhotoEnabled(false);
                }

                if (group.size() == 1) {
                    ArRenderer.getActivity(ArRenderer.this).updateTipText(2);
                }

                if (group.size() == 0) {
                    // 无集线时提示添加集线
                    ArRenderer.getActivity(ArRenderer.this).updateTipText(1);
                }
            }
        });
    }


    /**
     * Renders a TextView off screen into a bitmap: it is inflated without a parent, measured
     * unconstrained, laid out at its measured size and captured through the drawing cache.
     */
    public final ArrayList<Bitmap> createLabelBitmap(String text) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>(1);
        TextView textView = (TextView) activity.getLayoutInflater().inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);
        if (textView == null) {
            return bitmaps;
        }

        textView.setTextSize(8.0f);
        if (!text.isEmpty()) {
            textView.setText(text);
        }

        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        textView.setDrawingCacheEnabled(true);
        // Destroying the cache before building it forces a fresh capture of the current text.
        textView.destroyDrawingCache();
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        Matrix scaleMatrix = new Matrix();
        // Scaling both axes by -1 turns the captured image 180 degrees before it reaches the label
        // renderer.
        scaleMatrix.setScale(-1.0f, -1.0f);
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
        }

        // A null capture is still added, so the list holds one entry unless inflation returned
        // null.
        bitmaps.add(bitmap);
        return bitmaps;
    }
}
