/*
 * Drives an AR measuring view on the GL thread. Each frame updates the AR session, draws the
 * camera image, hit-tests the screen centre to move a preview point, and handles at most one
 * queued tap action to place an anchor. It then draws line segments, markers and distance labels
 * between consecutive anchors. The anchor list, the closed-polygon flag and the snap flag are
 * shared between the frame path and the undo and clear methods. Every UI change is posted to the
 * activity's UI thread. The session, rotation helper and action queue are set through setters
 * before rendering starts.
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

import com.blankj.utilcode.util.LogUtils;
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
import com.huawei.hiar.ARPoint;
import com.elvivan.ar.activity.ARActivity;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.ar2.Marker;
import app.ar.geometry.Point3;
import app.ar.target.MarkerRenderer;
import app.ar.target.TargetBoxRenderer;
import app.ar.target.TargetRenderers;
import app.ar.target.CentreRenderer;
import app.ar.target.BackgroundRenderer;
import app.ar.target.DisplayRotationHelper;
import app.ar.target.PathRenderer;
import app.ar.target.LabelRenderer;
import app.ar.util.ArUtils;
import app.ar.util.GeometryException;
import app.ar.util.GeometryUtils;
import app.shared.image.ResourcesKt;

import me.charity.core.R;

public class BelriLiaRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = BelriLiaRenderer.class.getSimpleName();
    
    /**
     * Modes are chosen with setMode. The value of MODE_SINGLE, 1, is also the queued action code
     * that processQueuedActions treats as a request to place an anchor.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_CONTINUOUS = 2;
    
    /**
     * 48 × 1024 = 49152 bytes, so RENDER_BUFFER_SIZE is 6 × 49152 = 294912 bytes.
     */
    public static final int MAX_VERTEX_BYTES = 48 * 1024;
    public static final int TEXT_BITMAP_SIZE = 128;
    public static final int RENDER_BUFFER_SIZE = 6 * MAX_VERTEX_BYTES;
    
    public static final float INVALID_DISTANCE = -1.0f;
    public static final float NO_HIT_VALUE = -1.0f;
    public static final int COORDS_PER_POINT = 3;
    public static final int POINTS_PER_SEGMENT = 4;
    
    public static final float CAMERA_NEAR_PLANE = 0.1f;
    public static final float CAMERA_FAR_PLANE = 100.0f;
    
    /**
     * Colour components are on a 0–255 scale, alpha included.
     */
    public static final float[] COLOR_PRIMARY = { 66.0f, 133.0f, 244.0f, 255.0f };
    public static final float[] COLOR_SECONDARY = { 66.0f, 244.0f, 133.0f, 255.0f };

    
    /**
     * Passed to CameraUIListener for placed anchors and for the preview anchor; gray is given only
     * to the preview anchor.
     */
    public final float[] primaryColor = { 66.0f, 133.0f, 244.0f, 255.0f };
    public final float[] grayColor = { 204f, 204f, 204f, 225f };
    
    // ========== Member Variables ==========
    
    public ARActivity activity;
    public Context context;
    public Session arSession;
    public Config arConfig;
    public DisplayRotationHelper displayRotationManager;
    /**
     * Polled at most once per frame in processQueuedActions, so rapid taps are handled one per
     * frame.
     */
    public ArrayBlockingQueue<Integer> queuedActions;

    /**
     * Ordered anchors; each adjacent pair becomes one segment. After a polygon is closed, the last
     * entry wraps the same anchor as entry 0.
     */
    public ArrayList<CameraUIListener> anchorNodes;
    public HitResult currentHitResult = null;
    /**
     * Set by a continuous-mode placement while snapping. Cleared by clearAllAnchors and
     * undoLastAnchor.
     */
    public boolean polygonClosed = false;
    /**
     * Recomputed on every frame by snapToFirstAnchor and read by the next placement.
     */
    public boolean snapActive = false;
    public int mode;
    /**
     * The centre of the measuring area; every hit test uses this screen point.
     */
    public float centerX;
    public float centerY;

    public TargetBoxRenderer shaderRenderer;
    public CentreRenderer objectRenderer;
    public PathRenderer lineRenderer;
    public MarkerRenderer labelRenderer;
    public BackgroundRenderer backgroundRenderer;
    public LabelRenderer measureRenderer;
    /**
     * Rebuilt from scratch on every frame in drawAnchorLines.
     */
    public ArrayList<Marker> lineSegments;
    public TargetRenderers textRenderer;
    /**
     * Created lazily on the first hit test and then only moved.
     */
    public CameraUIListener previewAnchor = null;

    public int frameCount = 0;
    public long lastFpsTimeMillis;
    public float fps;

    /**
     * The height excludes the dp_138 dimension. For example, a 2400 px screen at density 3 loses
     * 414 px, giving 1986 px and centerY 993.
     */
    public int screenWidth;
    public int screenHeight;


    /**
     * The cast needs an ARActivity. The renderers are only constructed here; their GL resources
     * are made in onSurfaceCreated.
     */
    public BelriLiaRenderer(Activity activity, Context context) {
        this.activity = (ARActivity) activity;
        this.context = context;

        this.anchorNodes = new ArrayList<>();
        this.textRenderer = new TargetRenderers();
        this.shaderRenderer = new TargetBoxRenderer();
        this.objectRenderer = new CentreRenderer();
        this.lineRenderer = new PathRenderer();
        this.labelRenderer = new MarkerRenderer();
        this.backgroundRenderer = new BackgroundRenderer();
        this.measureRenderer = new LabelRenderer();
        this.lineSegments = new ArrayList<>();

        this.screenWidth = ScreenUtils.getScreenWidth();
        this.screenHeight = ScreenUtils.getScreenHeight() - ResourcesKt.getContextDimensionPixelSize(activity, R.dimen.dp_138);
        this.centerX = screenWidth * 1.0f / 2.0f;
        this.centerY = screenHeight * 1.0f / 2.0f;
    }

    /**
     * A null argument is logged and ignored, so the earlier value stays in place. The same holds
     * for the three setters below.
     */
    public void setDisplayRotationManager(DisplayRotationHelper displayRotationManager) {
        if (displayRotationManager == null) {
            LogUtils.eTag(TAG, "SetDisplayRotationManage error, displayRotationManage is null!");
            return;
        }
        this.displayRotationManager = displayRotationManager;
    }

    public void setArSession(Session arSession) {
        if (arSession == null) {
            LogUtils.eTag(TAG, "setSession error, arSession is null!");
            return;
        }
        this.arSession = arSession;
    }

    public void setArConfig(Config arConfig) {
        if (arConfig == null) {
            LogUtils.eTag(TAG, "setArWorldTrackingConfig error, arConfig is null!");
            return;
        }
        this.arConfig = arConfig;
    }

    public void setQueuedActions(ArrayBlockingQueue<Integer> queuedActions) {
        if (queuedActions == null) {
            return;
        }
        this.queuedActions = queuedActions;
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        // The screen is cleared before the session check, so a frame without a session still shows
        // the clear colour.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        
        if (arSession == null) {
            return;
        }

        // 处理屏幕旋转
        if (displayRotationManager.getViewportChanged()) {
            // The new viewport is pushed to the session before update so that the frame's geometry
            // matches the surface size.
            displayRotationManager.updateSession(arSession);
        }

        try {
            // 更新AR会话
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
            Frame frame = arSession.update();
            Camera camera = frame.getCamera();


            // 获取投影矩阵
            float[] projectionMatrix = new float[16];
            // The near and far planes are 0.1 and 100 pose units; geometry outside this range is
            // clipped.
            camera.getProjectionMatrix(projectionMatrix, //
                    0, //
                    CAMERA_NEAR_PLANE, //
                    CAMERA_FAR_PLANE);

            // 更新纹理坐标
            backgroundRenderer.updateTexCoords(frame);

            // 绘制摄像头背景
            backgroundRenderer.draw();

            float[] viewMatrix = new float[16];
            camera.getViewMatrix(viewMatrix, 0);

            // 检查是否检测到平面
            Collection<Plane> planes = frame.getUpdatedTrackables(Plane.class);
            // The hint is posted at most once per frame, when any plane updated in this frame is
            // tracking.
            for (Plane plane : planes) {
                if (plane.getTrackingState() == TrackingState.TRACKING) {
                    showPlaneFoundHint();
                    break;
                }
            }
            // 处理用户操作队列
            processQueuedActions(frame, camera);
            performHitTest(frame, camera, projectionMatrix, viewMatrix);
            // Drawn after the hit test so that the preview line ends at this frame's preview pose.
            drawAnchorLines(projectionMatrix, viewMatrix, camera);
        }catch (GeometryException r) {
            LogUtils.eTag(TAG, "Exception on the ArDemoRuntimeException!");
        }catch (Throwable t) {
            LogUtils.eTag(TAG, "Exception on the OpenGL thread.");
        }
    }

    /**
     * Builds one Marker per adjacent anchor pair; for example, 3 anchors give segments 0–1 and
     * 1–2. It then adds the preview segment and draws the line and each marker and label with the
     * camera position.
     */
    public final void drawAnchorLines(float[] projectionMatrix, float[] viewMatrix, Camera camera) {
        int anchorCount = anchorNodes.size();

        // 清除旧的线段
        if (lineSegments.size() > 0) {
            lineSegments.clear();
        }
        // 如果有2个以上锚点，绘制间距,和线段集合
        for (int i = 0; i < anchorCount; ++i) {
            // With a single anchor the area result is hidden once. With no anchors the loop body
            // never runs.
            if (anchorCount < 2) {
                showLessThanTwoPoints();
                continue;
            }

            CameraUIListener anchorNode = anchorNodes.get(i);
            if ((i + 1) >= anchorNodes.size()) {
                break;
            }
            CameraUIListener anchorNodeLast = anchorNodes.get(i + 1);

            Marker marker = new Marker(this.activity);
            marker.startPoint = new Point3(anchorNode.getAnchor().getPose());
            marker.setEndpoints(//
                    new Point3(anchorNodeLast.getAnchor().getPose()), //
                    true);
            lineSegments.add(marker);

            // 显示线段长度
            if (i == anchorCount - 2 && !polygonClosed) {
                Pose orgPose = anchorNode.getPose();
                Pose startPose = anchorNodeLast.getPose();
                showDistanceOnUi(orgPose,  startPose);
            }
        }
        // 如果有预览锚点，绘制连接预览锚点的线
        addPreviewLine();

        // 获取摄像机位姿
        Pose cameraPose = camera.getDisplayOrientedPose();
        // The camera position is passed to the marker and label renderers for each segment.
        float tx = cameraPose.tx();
        float ty = cameraPose.ty();
        float tz = cameraPose.tz();

        // 绘制距离和标签
        if (lineSegments.size() > 0) {
            lineRenderer.setPoints(lineSegments);
            lineRenderer.draw(viewMatrix, projectionMatrix);

            for (Marker marker : lineSegments) {
                labelRenderer.drawMarker(viewMatrix, projectionMatrix, marker, tx, ty, tz);
                measureRenderer.drawLabel(viewMatrix, projectionMatrix, marker, tx, ty, tz);
            }
        }
    }

    /**
     * 绘制预览线（从最后一个锚点到屏幕中心点）
     */
    public final void addPreviewLine() {
        int anchorCount = anchorNodes.size();
        if (anchorCount == 0 || previewAnchor == null || (mode == MODE_CONTINUOUS && polygonClosed)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLengthTip();
                }
            });
            return;
        }

        CameraUIListener orgAnchor = anchorNodes.get(anchorCount - 1);
        if (orgAnchor == null) {
            return;
        }

        // Both poses are captured now. The distance is then computed on the UI thread from these
        // captured values.
        Pose orgPose = orgAnchor.getAnchor().getPose();
        Pose startPose = previewAnchor.getPose();

        Marker marker = new Marker(this.activity);
        marker.startPoint = new Point3(orgPose);
        // The false flag marks this segment as the preview, unlike the true passed for segments
        // between anchors.
        marker.setEndpoints(new Point3(startPose), false);
        lineSegments.add(marker);
        //显示实时距离文字
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = GeometryUtils.poseDistance(orgPose, startPose);
                activity.showLengthTip(distance);

            }
        });
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Forwards the new size to the rotation helper, which sets the viewport-changed flag that
        // onDrawFrame checks.
        displayRotationManager.onSurfaceChanged(width, height);
        GLES20.glViewport(0, 0, width, height);
        
        // 更新中心点物体渲染器状态
        objectRenderer.onSizeChanged(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        
        // 初始化背景渲染器
        backgroundRenderer.createOnGlThread(context);
        // The session may not be set yet. onDrawFrame sets the texture name again on every frame
        // anyway.
        if (arSession != null) {
            arSession.setCameraTextureName(backgroundRenderer.getTextureId());
        }

        // 初始化场景渲染器
        objectRenderer.init(context);
        lineRenderer.initLocations(context);
        labelRenderer.initLocations(context);
        measureRenderer.initLocations(context);
        textRenderer.clearAll();
        // Seeds the text renderer with one bitmap. An empty string leaves the layout's own text in
        // place.
        textRenderer.saveBitmaps(renderTextToBitmaps(""));
        shaderRenderer.init();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showMeasureViews();
            }
        });
    }

    /**
     * 将文本渲染为Bitmap列表
     *
     * @param text 要渲染的文本
     * @return Bitmap列表
     */
    public final ArrayList<Bitmap> renderTextToBitmaps(String text) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>(1);

        // 创建TextView并设置文本
        TextView textView = (TextView) activity.getLayoutInflater().inflate(com.elvivan.ar.R.layout.huawei_renderable_text, null, false);

        if (textView == null) {
            return bitmaps;
        }

        textView.setTextSize(8);

        if (!text.isEmpty()) {
            textView.setText(text);
        }
        
        // 测量和布局
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        
        // 渲染为Bitmap
        textView.setDrawingCacheEnabled(true);
        // Destroying the cache first forces buildDrawingCache to draw the current text rather than
        // reuse an old cache.
        textView.destroyDrawingCache();
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        
        // 翻转Bitmap
        Matrix bitmapMatrix = new Matrix();
        // Scaling by −1 on both axes turns the bitmap through 180 degrees.
        bitmapMatrix.setScale(-1.0F, -1.0F);
        
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), bitmapMatrix, true);
        }
        // The drawing-cache result is added as it is, so the entry is null when no cache was
        // produced.
        bitmaps.add(bitmap);

        return bitmaps;
    }

    /**
     * 计算当前距离并显示
     */
    public final void showDistanceOnUi(Pose orgPose, Pose targetPose) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                double distance = GeometryUtils.poseDistance(orgPose, targetPose);
                activity.showLengthResult(distance);
            }
        });
    }

    /**
     * Looks for the first centre hit that is a plane hit inside the plane's polygon and in front
     * of the camera, or an estimated-normal point. On success it draws the centre object; in every
     * case it then updates the preview anchor.
     */
    public final void performHitTest(Frame frame, Camera camera, float[] projectionMatrix , float[] viewMatrix) {
        List<HitResult> hitResults = frame.hitTest(centerX, centerY);
        currentHitResult = null;
        boolean targetFound = false;
        
        for (int i = 0; i < hitResults.size(); i++) {
            HitResult result = hitResults.get(i);
            if (result == null) {
                continue;
            }
            
            Trackable trackable = result.getTrackable();
            boolean isValidPlane = (trackable instanceof Plane)  //
                    && ((Plane) trackable).isPoseInPolygon(result.getHitPose()) //
                    && (computeSignedDistance(result.getHitPose(), camera.getPose()) > 0);
            
            boolean isValidPoint = (trackable instanceof ARPoint) //
                    && ((ARPoint) trackable).getOrientationMode() == ARPoint.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            
            // 命中面或点（通过方向矢量筛选Point）符合筛选条件，使用HitTest得到的位姿。
            currentHitResult = result;
            if (isValidPoint || isValidPlane) {
                targetFound = true;
                showPlaneFoundHint();
                break;
            }
        }
        if (targetFound) {
            // 绘制中心点物体
            objectRenderer.draw(viewMatrix, projectionMatrix);
        }
        // 使用自定义方法获取位姿
        Pose customPose = ArUtils.screenPointToPose(centerX, centerY, projectionMatrix, viewMatrix, screenWidth, screenHeight);

        // 更新预览锚点状态
        updatePreviewAnchor(currentHitResult, targetFound, customPose);
    }

    public final void showLessThanTwoPoints() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideAreaResult();
            }
        });
    }

    /**
     * 更新预览锚点位置
     */
    public final void updatePreviewAnchor(HitResult hitResult, boolean valid, Pose customPose) {
        // 如果未检测到表面，使用自定义位姿,如果检测到表面，使用命中位姿
        Pose currentPose = (hitResult == null) ? customPose : hitResult.getHitPose();
        Pose actualPose = snapToFirstAnchor(currentPose);

        if (previewAnchor == null) {
            previewAnchor = new CameraUIListener(actualPose, grayColor, primaryColor);
        } else {
            previewAnchor.setPose(actualPose);
        }

        // The valid flag is true only when a qualifying surface or point was hit this frame.
        previewAnchor.setHighlighted(valid);
    }

    /**
     * 通知界面已检测到平面
     */
    public final void showPlaneFoundHint() {
        // Hides the views shown by onSurfaceCreated once tracking finds a surface.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideMeasureViews();
            }
        });
    }

    /**
     * 吸附到第一个锚点
     */
    public final Pose snapToFirstAnchor(Pose currentPose) {
        int anchorCount = anchorNodes.size();
        snapActive = false;
        // Snapping needs at least 3 anchors, an open polygon and a mode other than single.
        if (anchorCount >= 3 && !polygonClosed && mode != MODE_SINGLE) {
            Pose firstAnchorPose = anchorNodes.get(0).getAnchor().getPose();
            double distance = GeometryUtils.poseDistance(currentPose, firstAnchorPose);
            
            if (distance <= 0.03) {
                snapActive = true;
                return firstAnchorPose;
            }
            snapActive = false;
        }
        return currentPose;
    }

    /**
     * 处理队列中的操作
     */
    public void processQueuedActions(Frame frame, Camera camera) {
        if (queuedActions == null) {
            LogUtils.d("mQueuedActions is null");
            return;
        }
        // poll does not block, so a frame with no pending action returns here at once.
        Integer action = queuedActions.poll();
        if (action == null) {
            return;
        }
        
        // 检测物体来放置对象
        if (camera.getTrackingState() == TrackingState.TRACKING) {
            if (action == MODE_SINGLE) {
                tryPlaceAnchor(frame, camera);
            }
        }
    }

    /**
     * 尝试放置锚点
     */
    public void tryPlaceAnchor(Frame frame, Camera camera) {
        // Closing path: a new entry wrapping the first anchor is appended, so drawAnchorLines
        // draws the closing edge. The area is then computed over the repeated point.
        if (mode == MODE_CONTINUOUS && snapActive) {
            // 吸附到第一个锚点，闭合多边形
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setTakePhotoEnabled(true);
                    activity.updateTipText(3);
                }
            });

            polygonClosed = true;
            snapActive = false;
            
            CameraUIListener newAnchor = new CameraUIListener(anchorNodes.get(0).getAnchor(), primaryColor);
            anchorNodes.add(newAnchor);
            updateArea();
            return;
        }

        // 执行命中测试
        List<HitResult> hitResults = frame.hitTest(centerX, centerY);
        HitResult targetHit = null;
        
        for (int i = 0; i < hitResults.size(); i++) {
            HitResult result = hitResults.get(i);
            if (result == null) {
                continue;
            }
            
            Trackable trackable = result.getTrackable();
            boolean isValidPlane = (trackable instanceof Plane) //
                    && ((Plane) trackable).isPoseInPolygon(result.getHitPose()) //
                    && (computeSignedDistance(result.getHitPose(), camera.getPose()) > 0);
            
            boolean isValidPoint = (trackable instanceof Point) //
                    && ((Point) trackable).getOrientationMode() == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL;
            
            if (isValidPlane || isValidPoint) {
                targetHit = result;
                break;
            }
        }

        if (targetHit != null) {
            // 如果是持续模式且多边形已闭合，清除所有锚点
            if (polygonClosed && mode == MODE_CONTINUOUS) {
                clearAllAnchors();
            }
            
            // 创建新锚点
            CameraUIListener newAnchor = new CameraUIListener(//
                    targetHit.createAnchor(), //
                    primaryColor);

            anchorNodes.add(newAnchor);

            // 多点测距，增加锚点，显示点位信息
            if (mode == MODE_CONTINUOUS && anchorNodes.size() >= 1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.updateTipText(2);
                    }
                });
            }
            //单点测距，1个锚点以上，可截屏
            if (mode == MODE_SINGLE && anchorNodes.size() > 1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.setTakePhotoEnabled(true);
                        activity.updateTipText(3);
                    }
                });
            }
        }
    }

    public void clearAllAnchors() {
        if (anchorNodes == null || anchorNodes.size() == 0) {
            return;
        }

        // Anchors are detached before the list is emptied, since releaseAnchorNodes only detaches
        // them.
        releaseAnchorNodes();
        anchorNodes.clear();
        polygonClosed = false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setTakePhotoEnabled(false);
                activity.updateTipText(1);
            }
        });
    }

    /**
     * 撤销最后一个锚点
     */
    public void undoLastAnchor() {
        if (anchorNodes == null || anchorNodes.size() == 0) {
            return; // 如果没有锚点，直接返回
        }

        // When the polygon is closed, the last entry shares anchor 0, so detaching it would detach
        // the first anchor too. It is only removed from the list.
        if (!polygonClosed) {
            anchorNodes.get(anchorNodes.size() - 1).detach();
        }
        anchorNodes.remove(anchorNodes.size() - 1);
        polygonClosed = false;
        snapActive = false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The runnable reads the list size when it runs on the UI thread, which is after
                // the removal. When the list is empty, tip 1 is applied last and wins over tip 2.
                if (mode == MODE_CONTINUOUS || anchorNodes.size() < 2) {
                    activity.setTakePhotoEnabled(false);
                }
                if (anchorNodes.size() == 1 || mode == MODE_CONTINUOUS) {
                    activity.updateTipText(2);
                }
                if (anchorNodes.size() == 0) {
                    activity.updateTipText(1);
                }
            }
        });
    }

    /**
     * 释放所有锚点节点
     */
    public void releaseAnchorNodes() {
        // Detaches every anchor but leaves the list unchanged; callers clear it.
        if (anchorNodes == null) {
            return;
        }
        
        for (CameraUIListener node : anchorNodes) {
            node.detach();
        }
    }

    /**
     * 设置渲染模式
     *
     * @param mode 渲染模式
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 计算相机沿命中位姿Y轴方向的有符号距离
     */
    public static float computeSignedDistance(Pose hitResult, Pose cameraPose) {
        float[] normals = new float[3];
        hitResult.getTransformedAxis(1, 1.0f, normals, 0);
        
        float dx = cameraPose.tx() - hitResult.tx();
        float dy = cameraPose.ty() - hitResult.ty();
        float dz = cameraPose.tz() - hitResult.tz();
        
        return dx * normals[0] + dy * normals[1] + dz * normals[2];
    }

    /**
     * 计算面积
     */
    public final void updateArea() {
        int anchorCount = anchorNodes.size();
        if (anchorCount < 3) {
            return;
        }

        double[][] positions = new double[anchorCount][COORDS_PER_POINT];
        for (int i = 0; i < anchorCount; i++) {
            Pose pose = anchorNodes.get(i).getAnchor().getPose();
            positions[i][0] = pose.tx();
            positions[i][1] = pose.ty();
            positions[i][2] = pose.tz();
        }
        
        // 计算面积
        final double area = GeometryUtils.vectorAreaMagnitude(positions);
        LogUtils.d(String.format("Area is :%.8f", area));
        
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showAreaResult(area);
            }
        });
    }


    public final ArrayList<Bitmap> createEmptyBitmapList() {
        return new ArrayList<>();
    }

    /**
     * 向界面线程提交一个空任务
     */
    public final void showTextOnUi(String text, float x, float y) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {}
        });
    }

    /**
     * 统计帧率，间隔超过0.5秒时更新
     */
    public final float calculateFps() {
        // Counts frames and recomputes fps once more than 0.5 s has passed. For example, 30 frames
        // over 600 ms gives 30 / 0.6 = 50. The first call measures from a start time of 0, so its
        // value is near zero.
        frameCount++;
        long currentTimeMillis = System.currentTimeMillis();
        long lastTimeMillis = this.lastFpsTimeMillis;
        if ((currentTimeMillis - lastTimeMillis) / 1000.0f > 0.5f) {
            fps = frameCount / ((currentTimeMillis - lastTimeMillis) / 1000.0f);
            frameCount = 0;
            this.lastFpsTimeMillis = currentTimeMillis;
        }
        return fps;
    }
}
