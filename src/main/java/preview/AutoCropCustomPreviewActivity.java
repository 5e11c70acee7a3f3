/*
 * Runs a full-screen camera screen that finds a document's four corners in live preview frames,
 * takes a picture once the border holds steady, and has the native scanner trim,
 * perspective-correct, rotate and save each image as a JPEG listed in a horizontal thumbnail
 * strip. onPreview copies each frame into previewBuffer and posts this activity as a Runnable to a
 * "detect" HandlerThread. There run() calls detectBorderYuv, feeds the quad to frameManager and,
 * after detectState has stayed 1 for 200 ms, calls takePicture; onPicture hands the bytes to
 * trimPictureData. Gallery picks take the same decode, detect, trim, rotate, save and release
 * steps in trimImageList. The busy flag gates detection, and threadContextId is created only after
 * the asynchronous initSDK succeeds. Detection and the trim workers use the native context while
 * holding the activity's monitor, which onDestroy also takes before destroying it.
 */
package preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelrofen.imageprocessdemo.R;
import com.pelrofen.libcamera.CameraStatusCallback;
import com.pelrofen.libcamera.FrameManager;
import com.pelrofen.libcamera.LegacyCameraView;
import com.pelrofen.libcamera.OnRecogCardResultListener;
import com.pelrofen.libcamera.SensorManagerHelper;
import com.pelrofen.scanner.ScannerSDK;
import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AutoCropCustomPreviewActivity extends Activity implements CameraStatusCallback, Runnable,
        View.OnClickListener {
    public static final String TAG = "AutoCropCustomPreviewActivity";
    /**
     * Set through setRecogCardListener; initScanner passes any non-zero init code to it before
     * finishing the screen.
     */
    public static OnRecogCardResultListener recogCardListener;
    /**
     * Intent extra holding the key handed to initSDK in initScanner.
     */
    public static final String EXTRA_INIT_APPKEY_KEY = "EXTRA_INIT_APPKEY";
    /**
     * 是否初始化成功过，如果没有初始化成功过不会进行边缘检测避免报错
     */
    public boolean initSucceeded = false;
    /**
     * 是否需要裁剪
     */
    public boolean cropEnabled = true;

    /**
     * Created lazily in onPreview on its own "detect" HandlerThread, only while autoMode is on;
     * onDestroy quits its looper.
     */
    public Handler detectHandler;
    /**
     * Stays false until the first onResume ends, so only later resumes call setResumeCamera and
     * send the delayed message.
     */
    public boolean resumed = false;

    /**
     * Stroke colour of the drawn quad when detectState is 1; previewUnnormalColor is used for
     * every other non-zero state.
     */
    public int previewNormalColor = Color.WHITE;

    public int previewUnnormalColor = Color.RED;


    /**
     * Flash modes passed to setFlashMode; any other value is handled as FLASH_MODE_OFF.
     */
    public final static int FLASH_MODE_OFF = 0;
    public final static int FLASH_MODE_AUTO = 1;
    public final static int FLASH_MODE_ON = 2;
    /**
     * Filled by addOverlayView from the overlay layout each time it is inflated.
     */
    public TextView textView;
    public ImageView flashButton;
    public ImageView autoButton;
    public ImageView cancelButton;
    public ImageView takePhotoButton;
    public ImageView selectPictureButton;
    // 屏幕背景颜色
    public int screenBackColor = 0x22000000;
    // 检测结果稳定的起始时间
    public long stableStartTime = 0L;

    /**
     * Angle given to rotateAndScaleImageS: onPicture sets 90 for camera shots, and
     * onActivityResult sets 0 for gallery images.
     */
    public int rotation = 0;

    public RelativeLayout rootView;
    public LegacyCameraView cameraView;
    public TextView desText;
    public TextView nextStepText;
    public LinearLayout flashSettingLayout;
    public TextView flashOffText;
    public TextView flashAutoText;
    public TextView flashOnText;
    /**
     * Last value from frameManager.addFrame, or -4 while shaking. 0 makes onRender draw nothing, 1
     * draws in the normal colour, and negative codes are shown as text through getErrorMessage.
     */
    public int detectState = 0;

    public RecyclerView recyclerView;

    /**
     * Intent 可接受的参数
     */
    public static final String EXTRA_INIT_BOOL_OPEN_SHAKE_KEY = "EXTRA_INIT_BOOL_OPEN_SHAKE";
    /**
     * Window in milliseconds after the last shake during which run() reports -4 instead of the
     * frame result.
     */
    public static final String EXTRA_INIT_SHAKE_FLAG_VALUE_KEY = "EXTRA_INIT_SHAKE_FLAG_VALUE";
    public static final String EXTRA_TITLE_UNNORMAL_COLOR_KEY = "EXTRA_TITLE_UNNORMAL_COLOR";
    public static final String EXTRA_TITLE_UNNORMAL_RECT_COLOR_KEY = "EXTRA_TITLE_UNNORMAL_RECT_COLOR";
    public static final String EXTRA_PREVIEW_RECT_UNNORMAL_COLOR_KEY = "EXTRA_PREVIEW_RECT_UNNORMAL_COLOR";
    public static final String EXTRA_PREVIEW_RECT_NORMAL_COLOR_KEY = "EXTRA_PREVIEW_RECT_NORMAL_COLOR";
    public static final String EXTRA_SCREEN_PREVIEW_BACK_COLOR_KEY = "EXTRA_SCREEN_PREVIEW_BACK_COLOR";
    public static final String EXTRA_BOOL_NEED_CROPIMAGE_KEY = "EXTRA_BOOL_NEED_CROPIMAGE";
    public static final String EXTRA_BOOL_NEED_PRECISE_KEY = "EXTRA_BOOL_NEED_PRECISE";
    public static final String EXTRA_TITLE_TEXT_SIZE_KEY = "EXTRA_TITLE_TEXT_SIZE";
    /**
     * onCreate reads these extras with defaults. Text size and stroke width arrive in dp and are
     * multiplied by the display density in initWindow.
     */
    public static final String EXTRA_PREVIEW_RECT_STROKSIZE_KEY = "EXTRA_PREVIEW_RECT_STROKSIZE";

    /**
     * 检测异常时提示文字的颜色
     */
    public int titleUnnormalColor = Color.RED;
    /**
     * 检测异常时提示框的颜色
     */
    public int titleUnnormalRectColor = Color.argb(0x66, 0xFF, 0xFF, 0xFF);

    /**
     * appKey 由 app应用申请
     */
    public String appKey;
    /**
     * 预览界面相关参数
     */
    public FrameManager frameManager;
    /**
     * Reused by every onRender call and reset before the quad is traced.
     */
    public Path framePath = new Path();
    /**
     * Set by the shake listener; run() compares the current time against it using shakeFlagValue.
     */
    public long shakeTime = 0;
    /**
     * True while a frame is being detected, a capture is pending or a gallery batch is running;
     * onPreview drops frames while it is set.
     */
    public boolean busy = false;

    public boolean needCropImage = true;
    /**
     * 是否精确拍照
     */
    public boolean needPrecise = true;
    /**
     * Shared by onRender for both the quad lines and the message box and text.
     */
    public Paint paint = new Paint();
    public int titleTextSize = 18;

    /**
     * rectangle stroke size
     */
    public int previewStrokeSize = 2;

    public int shakeFlagValue = 500;

    /**
     * Dimensions of the frames in previewBuffer, taken from cameraView in onResume and refreshed
     * on every onPreview.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Copy of the latest preview frame, width*height*3/2 bytes (for example 1920x1080 gives
     * 3110400). It is allocated once and set to null in onPause, so the next onPreview allocates
     * it again.
     */
    public byte[] previewBuffer;
    public boolean openShake = false;
    public boolean shaking = false;
    public SensorManagerHelper sensorHelper;

    public static final int REQUEST_PICK_IMAGE = 512;

    /**
     * Starts in automatic capture. toggleAutoMode flips it and hides the shutter button while it
     * is on.
     */
    public boolean autoMode = true;

    private final static int SAVE_QUALITY_HIGH = 100;
    /**
     * JPEG quality passed to saveImage; the default is 100.
     */
    public static int saveQuality = SAVE_QUALITY_HIGH;

    public GalleryAdapter galleryAdapter;
    /**
     * Static, so it is shared by all instances. Trim results are appended on the UI thread and
     * onDestroy clears it. GalleryAdapter holds this same list, so notifyDataSetChanged shows new
     * entries.
     */
    public static List<String> resultList = new ArrayList<>();
    public ScannerSDK scannerSdk = null;
    /**
     * Path of the most recent saved result; each trim path overwrites it.
     */
    public String oriTrimImagePath;
    /**
     * Zero until initScanner's success branch calls initThreadContext; passed to every detect,
     * trim and rotate call.
     */
    public int threadContextId;
    /**
     * Created lazily by showProgress and reused afterwards.
     */
    public ProgressDialog progressDialog;
    /**
     * Set in onDestroy; the workers read it while holding the activity's monitor and stop if it is
     * true.
     */
    public boolean destroyed = false;
    /**
     * Static mode passed to trimImage; it holds 0 unless it is assigned.
     */
    public static int trimMode;


    /**
     * Reads the Intent's colours, sizes and flags, then calls initWindow, which scales the sizes
     * by density and so must follow the reads. It then creates scannerSdk, starts the asynchronous
     * init and binds the views. Frames are ignored until initSucceeded turns true.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LogUtils.log(TAG, "onCreate:");
        destroyed = false;
        // The fullscreen flag is set before super.onCreate and setContentView, so the first layout
        // already has no status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        rootView = (RelativeLayout) getLayoutInflater()
                .inflate(R.layout.activity_capture_custom, null);
        setContentView(rootView);
        cameraView = (LegacyCameraView) findViewById(R.id.cameraView);
        // Asks for every preview frame instead of a single one, because detection runs
        // continuously.
        cameraView.boolOneshotPreviewCallback = false;
        // 获取appkey
        appKey = getIntent().getStringExtra(EXTRA_INIT_APPKEY_KEY);

        // 获取前端设置颜色值
        titleUnnormalColor = getIntent().getIntExtra(EXTRA_TITLE_UNNORMAL_COLOR_KEY, Color.RED);
        titleUnnormalRectColor = getIntent().getIntExtra(EXTRA_TITLE_UNNORMAL_RECT_COLOR_KEY,
                Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        previewNormalColor = getIntent().getIntExtra(EXTRA_PREVIEW_RECT_NORMAL_COLOR_KEY, Color.WHITE);
        // The abnormal colour falls back to the normal one, so the quad keeps one colour unless
        // this extra is given.
        previewUnnormalColor = getIntent().getIntExtra(EXTRA_PREVIEW_RECT_UNNORMAL_COLOR_KEY, previewNormalColor);
        screenBackColor = getIntent().getIntExtra(EXTRA_SCREEN_PREVIEW_BACK_COLOR_KEY, 0x22000000);

        needCropImage = getIntent().getBooleanExtra(EXTRA_BOOL_NEED_CROPIMAGE_KEY, true);
        needPrecise = getIntent().getBooleanExtra(EXTRA_BOOL_NEED_PRECISE_KEY, true);

        // 设置提示文字大小
        titleTextSize = getIntent().getIntExtra(EXTRA_TITLE_TEXT_SIZE_KEY, 18);
        // 设置预览多边形的描边宽度
        previewStrokeSize = getIntent().getIntExtra(EXTRA_PREVIEW_RECT_STROKSIZE_KEY, 2);
        openShake = getIntent().getBooleanExtra(EXTRA_INIT_BOOL_OPEN_SHAKE_KEY, false);
        shakeFlagValue = getIntent().getIntExtra(EXTRA_INIT_SHAKE_FLAG_VALUE_KEY, 500);

        // init window
        initWindow();

        // init sdk
        scannerSdk = new ScannerSDK();
        LogUtils.log(TAG, "sdkVersion: " + scannerSdk.getSDKVersion());
        // Runs off the main thread; initSucceeded and threadContextId are set only when it reports
        // 0.
        initScanner(appKey);


        // initViews finds rootView and cameraView again and attaches click handling for every
        // control.
        initViews();
    }

    /**
     * 在 rootView 上添加覆盖层
     */
    public void addOverlayView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        LayoutInflater inflater = getLayoutInflater();
        View overlayView = inflater.inflate(R.layout.camera, null);
        textView = overlayView.findViewById(R.id.text_id);
        rootView.addView(overlayView, lp);
    }


    /**
     * Binds the controls, sends all their clicks to onClick, and makes the auto button image and
     * shutter visibility match autoMode.
     */
    public final void initViews() {
        rootView = findViewById(R.id.rootView);
        cameraView = findViewById(R.id.cameraView);
        cancelButton = findViewById(R.id.cancel_button);
        takePhotoButton = findViewById(R.id.take_photo_button);
        selectPictureButton = findViewById(R.id.select_picture_button);
        flashButton = findViewById(R.id.flash_button);
        autoButton = findViewById(R.id.auto_button);
        desText = findViewById(R.id.tv_des);
        nextStepText = findViewById(R.id.tv_nextStep);
        flashSettingLayout = findViewById(R.id.ll_show_flash_setting);
        flashOffText = findViewById(R.id.tv_flash_off);
        flashAutoText = findViewById(R.id.tv_flash_auto);
        flashOnText = findViewById(R.id.tv_flash_on);
        flashOffText.setOnClickListener(this);
        flashAutoText.setOnClickListener(this);
        flashOnText.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        selectPictureButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        cameraView.boolOneshotPreviewCallback = false;


        autoButton.setImageResource(autoMode ? R.drawable.auto_picture_on : R.drawable.auto_picture_off);
        // The manual shutter is hidden in auto mode, because run() takes the picture itself.
        takePhotoButton.setVisibility(autoMode ? View.GONE : View.VISIBLE);
        initRecyclerView();
    }

    /**
     * Shows the static resultList as a horizontal strip through GalleryAdapter.
     */
    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_horizontal);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        galleryAdapter = new GalleryAdapter(this, resultList);
        recyclerView.smoothScrollToPosition(galleryAdapter.getItemCount());
        //设置adapter
        recyclerView.setAdapter(galleryAdapter);
    }


    /**
     * 打开相册选择图片
     */
    public final void pickImages() {
        cameraView.mCamera.stopPreview();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Runs TrimTask on one image: source is a byte[] when fromBytes is true and a file path
     * otherwise.
     */
    public final void trimAsync(boolean fromBytes, Object source) {
        new TrimTask(fromBytes, source).execute();
    }

    /**
     * AsyncTask form of the trim pipeline. It shows the progress dialog first, processes in the
     * background, and appends the saved path on the UI thread.
     */
    public class TrimTask extends AsyncTask<Void, Void, Boolean> {
        public Object source;
        public boolean fromBytes;
        public long startTime;

        public TrimTask(boolean fromBytes, Object source) {
            this.source = source;
            this.fromBytes = fromBytes;
        }

        @Override
        public void onPreExecute() {
            showProgressDialogFor(AutoCropCustomPreviewActivity.this);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Checked under the screen's lock, which onDestroy takes to destroy the native
            // context, so the context is not destroyed while the task uses it.
            synchronized (AutoCropCustomPreviewActivity.this) {
                if (isActivityDestroyed(AutoCropCustomPreviewActivity.this)) {
                    return false;
                }
                LogUtils.log(getLogTag(), "TrimTask, doInBackground");
                startTime = System.currentTimeMillis();
                LogUtils.log("TrimTask, initThreadContext, cost time:" + (System.currentTimeMillis() -
                        startTime));
                long start = System.currentTimeMillis();
                boolean result = false;
                int imageSource = 0;
                if (fromBytes) {
                    imageSource = scannerSdk.decodeImageSData((byte[]) source);
                } else {
                    imageSource = scannerSdk.decodeImageS((String) source);
                }
                LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis() -
                        start));
                // A 0 handle means decoding failed, so nothing is saved and false is returned.
                if (imageSource != 0) {
                    start = System.currentTimeMillis();
                    int[] bound = scannerSdk.detectBorder(threadContextId, imageSource);
                    String boundstr = Arrays.toString(bound);
                    LogUtils.log(getLogTag(), "bound=" + boundstr);
                    //裁边并透视矫正
                    scannerSdk.trimImage(threadContextId, imageSource, bound, trimMode);

                    LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis() -
                            start));
                    // File name is the current epoch milliseconds followed by "oriTrimcamera.jpg"
                    // in the app's files directory, such as "<millis>oriTrimcamera.jpg".
                    oriTrimImagePath = getFilesDir() + File.separator + System.currentTimeMillis() +
                            "oriTrimcamera.jpg";
                    start = System.currentTimeMillis();
                    // Rotation is applied before saving, so the stored JPEG already has its final
                    // orientation.
                    scannerSdk.rotateAndScaleImageS(threadContextId, imageSource, rotation);
                    scannerSdk.saveImage(imageSource, oriTrimImagePath, saveQuality);
                    LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis()
                            - start));
                    start = System.currentTimeMillis();
                    // Released after saving; the handle is not used again.
                    scannerSdk.releaseImage(imageSource);
                    LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis()
                            - start));
                    result = true;
                }
                LogUtils.log("TrimTask, cost time:" + (System.currentTimeMillis() - startTime));
                return result;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            hideProgress();
            LogUtils.log(getLogTag(), "result=" + result);
            // On success, swaps the hint text for the next-step text and scrolls the strip to the
            // new last item.
            if (result) {
                desText.setVisibility(View.GONE);
                nextStepText.setVisibility(View.VISIBLE);
                resultList.add(oriTrimImagePath);
                recyclerView.smoothScrollToPosition(resultList.size() - 1);
                galleryAdapter.notifyDataSetChanged();
            } else {
                LogUtils.log(getLogTag(), "result=" + result);
            }
        }
    }

    /**
     * 图像多边形边缘坐标是否有效：有坐标为 0，或多边形的点坐标相同且坐标值都很小时视为无效
     */
    public boolean isValidBorder(int[] bounds) {
        if (bounds != null && bounds.length > 0) {
            for (int bound : bounds) {
                if (bound == 0) {
                    return false;
                }
            }
        }
        if ((bounds[0] == bounds[6])
                && (bounds[0] <= 20)) {
            if ((bounds[1] == bounds[3])
                    && (bounds[1] <= 20)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 描述：切换闪光灯设置选项的显示
     **/
    public final void toggleFlashSettings() {
        if (flashSettingLayout.getVisibility() == View.GONE) {
            flashSettingLayout.setVisibility(View.VISIBLE);
        } else {
            flashSettingLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 拍照 并裁剪
     */
    public void takePicture() {
        LogUtils.log(TAG, "arraycopy onPicture" + busy);
        busy = true;
        try {
            cameraView.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
            restartPreview();
        }
    }

    /**
     * Makes the window immersive full screen with translucent status and navigation bars, converts
     * the dp sizes to pixels, and registers the shake listener when openShake is set.
     */
    public void initWindow() {
        Window window = getWindow();
        // 全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        paint.setStrokeWidth(previewStrokeSize);
        // 根据设备分辨率转化为dp 为单位的大小
        titleTextSize *= getResources().getDisplayMetrics().density;
        // 根据设备分辨率转化为dp 为单位的大小
        previewStrokeSize *= getResources().getDisplayMetrics().density;
        // 开启防抖时监听设备晃动
        if (openShake) {
            // The listener keeps shaking and shakeTime up to date; run() reads shakeTime to force
            // state -4.
            sensorHelper = new SensorManagerHelper(this);
            sensorHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
                @Override
                public void onShake() {
                    AutoCropCustomPreviewActivity.this.shaking = true;
                    LogUtils.log("shake");
                    shakeTime = System.currentTimeMillis();
                }


                @Override
                public void onNoShake() {
                    AutoCropCustomPreviewActivity.this.shaking = false;
                }
            });
        }
    }

    /**
     * 设置 pv 大小
     *
     * @return Size
     */
    @Override
    public Size getPictureSize() {
        return new Size(1920, 1080);
    }

    @Override
    public Size getPreviewSize() {
        return null;
    }

    /**
     * Posts to the UI thread, so worker threads may call it; the dialog cannot be cancelled and is
     * reused.
     */
    public final void showProgress() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(AutoCropCustomPreviewActivity.this);
                    progressDialog.setProgress(0);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(AutoCropCustomPreviewActivity.this.getResources().getString(R.string.a_msg_working));
                }

                progressDialog.show();
            }
        });
    }


    /**
     * Also posted to the UI thread; it does nothing if the dialog was never created.
     */
    public void hideProgress() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 错误信息提示
     */
    @Override
    public void onError(int target) {

    }

    @Override
    public void onConnect(Camera.Size supportSize, Camera.Size dstSize) {

    }


    @Override
    public void onClose() {

    }

    /**
     * 生命周期（ pause ）
     */
    @Override
    public void onPause() {
        super.onPause();
        this.cameraView.stop();
        if (previewBuffer != null) {
            previewBuffer = null;
        }
    }

    /**
     * 生命周期 ( resume )
     */
    @Override
    public void onResume() {
        super.onResume();
        cameraView.start(this);
        Camera.Size size = cameraView.mPreviewSize;
        if (size != null) {
            previewWidth = size.width;
            previewHeight = size.height;
        }

        addOverlayView();
        if (resumed) {
            cameraView.setResumeCamera(cameraView);
            if (detectHandler != null) {
                detectHandler.sendEmptyMessageDelayed(100, 100);
            }
        }


        resumed = true;
    }

    /**
     * 生命周期( onDestroy )
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detectHandler != null) {
           // Quitting the looper drops any detection runs still queued.
           detectHandler.getLooper().quit();
        }
        if (sensorHelper != null) {
            sensorHelper.stop();
        }

        if (previewBuffer != null) {
            previewBuffer = null;
        }
        if (resultList != null) {
            resultList.clear();
        }
        destroyed = true;
        // A non-zero id means initThreadContext ran after a successful init. Only then is there a
        // context to destroy. Detection and the trims hold this lock while they use it, so it is
        // destroyed after the one under way ends.
        synchronized (this) {
            if (threadContextId != 0 && scannerSdk != null) {
                scannerSdk.destroyContext(threadContextId);
            }
        }
    }

    /**
     * 重新开启摄像头预览并进行边缘侦测
     */
    public final void restartPreview() {
        if (frameManager != null) {
            frameManager.resetFrame();
        }
        busy = false;
        stableStartTime = 0L;
        if (cameraView != null && cameraView.mCamera != null) {
            cameraView.mCamera.startPreview();
            cameraView.start(AutoCropCustomPreviewActivity.this);
        }
    }

    /**
     * Trims picked gallery images one after another on a single worker thread. busy blocks preview
     * detection until the last image is done, and the progress dialog is hidden once the loop
     * ends.
     */
    public final void trimImageList(List<String> imagePaths) {
        busy = true;
        showProgress();
        Thread thread = new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < imagePaths.size(); i++) {
                    // Each image holds the screen's lock while it uses the native context, so
                    // onDestroy destroys the context only between images, and no image starts
                    // after it.
                    synchronized (AutoCropCustomPreviewActivity.this) {
                        if (destroyed) {
                            break;
                        }
                        long startTime = System.currentTimeMillis();
                        long start = System.currentTimeMillis();
                        // A 0 handle means this path could not be decoded; the loop moves to the
                        // next one and nothing is added for it.
                        int imageSource = scannerSdk.decodeImageS(imagePaths.get(i));
                        if (imageSource == 0) {
                            continue;
                        }
                        LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis() -
                                start));
                        start = System.currentTimeMillis();
                        int[] bound = scannerSdk.detectBorder(threadContextId, imageSource);
                        String boundstr = Arrays.toString(bound);
                        LogUtils.log(getLogTag(), "bound=" + boundstr);
                        LogUtils.log("TrimTask, detectBorder, cost time:" + (System.currentTimeMillis() -
                                start));
                        start = System.currentTimeMillis();
                        //裁边并透视矫正
                        scannerSdk.trimImage(threadContextId, imageSource, bound, trimMode);
                        LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis
                                () - start));
                        // Kept as a final local so the posted UI update adds this image's own path
                        // even after the next image overwrites oriTrimImagePath.
                        final String savedPath = getFilesDir() + File.separator + System.currentTimeMillis() +
                                "oriTrimcamera.jpg";
                        oriTrimImagePath = savedPath;
                        LogUtils.log("mOriTrimImageEnchancePath " + oriTrimImagePath);
                        start = System.currentTimeMillis();
                        scannerSdk.rotateAndScaleImageS(threadContextId, imageSource, rotation);
                        LogUtils.log("TrimTask, rotateAndScaleImageS, cost time:" + (System
                                .currentTimeMillis() - start));
                        start = System.currentTimeMillis();
                        scannerSdk.saveImage(imageSource, oriTrimImagePath, saveQuality);
                        LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis()
                                - start));
                        start = System.currentTimeMillis();
                        scannerSdk.releaseImage(imageSource);
                        LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis
                                () - start));
                        LogUtils.log("TrimTask111, releaseImage, cost time:" + (System.currentTimeMillis() - startTime));

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                desText.setVisibility(View.GONE);
                                nextStepText.setVisibility(View.VISIBLE);
                                resultList.add(savedPath);
                                recyclerView.smoothScrollToPosition(resultList.size() - 1);
                                galleryAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
                // Runs after the loop ends, including after a break on destroy, so the dialog and
                // busy are both reset.
                hideProgress();
                busy = false;
            }
        };
        thread.start();

    }


    /**
     * 当摄像机启动后得到摄像机的图像回调数据
     *
     * @param data byte[] 当前图像数据
     */
    @Override
    public void onPreview(final byte[] data, int width, int height) {
        LogUtils.log(TAG, "onPreview:" + data.length);
        if (frameManager == null) {
            frameManager = new FrameManager(width, height, cameraView);
        }
        if (busy || !initSucceeded) {
            return;
        }
        // The detect thread is created only while autoMode is on, so nothing is posted until auto
        // mode is on for a frame.
        if (autoMode && detectHandler == null) {
            final HandlerThread detectThread = new HandlerThread("detect");
            detectThread.start();
            detectHandler = new Handler(detectThread.getLooper());
        }

        previewWidth = width;
        previewHeight = height;
        if (previewBuffer == null) {
            previewBuffer = new byte[width * height * 3 / 2];
        }
        // Copies exactly one YUV 4:2:0 frame; previewBuffer is sized the same way on first use.
        System.arraycopy(data, 0, previewBuffer, 0, width * height * 3 / 2);
        if (detectHandler != null) {
            // Queues this activity's run() on the detect thread.
            detectHandler.post(AutoCropCustomPreviewActivity.this);
        }

    }

    @Override
    public void onPicture(final byte[] data) {
        if (null != data && data.length > 0) {
            rotation = 90;
            trimPictureData(data);
            restartPreview();
        } else {
            restartPreview();
        }
    }

    /**
     * Runs the trim pipeline on one JPEG byte array on a new thread. The progress dialog is hidden
     * on every exit: destroyed, decode failure, or after the UI update.
     */
    public final void trimPictureData(final byte[] data) {
        showProgress();
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Holds the screen's lock while it uses the native context, as detection does, so
                // onDestroy waits for this trim; a trim that starts after it does nothing.
                synchronized (AutoCropCustomPreviewActivity.this) {
                    if (destroyed) {
                        hideProgress();
                        return;
                    }
                    long thread = System.currentTimeMillis();
                    long start = System.currentTimeMillis();
                    int imageSource = scannerSdk.decodeImageSData(data);
                    if (imageSource == 0) {
                        hideProgress();
                        return;
                    }
                    LogUtils.log("TrimTask, decodeImageS, cost time:" + (System.currentTimeMillis() -
                            start));
                    start = System.currentTimeMillis();
                    int[] bound = scannerSdk.detectBorder(threadContextId, imageSource);
                    String boundstr = Arrays.toString(bound);
                    LogUtils.log(getLogTag(), "bound=" + boundstr);
                    LogUtils.log("TrimTask, detectBorder, cost time:" + (System.currentTimeMillis() -
                            start));
                    start = System.currentTimeMillis();
                    //裁边并透视矫正
                    scannerSdk.trimImage(threadContextId, imageSource, bound, trimMode);
                    LogUtils.log("TrimTask, trimImage, cost time:" + (System.currentTimeMillis() -
                            start));
                    final String savedPath = getFilesDir() + File.separator + System.currentTimeMillis() + "oriTrimcamera.jpg";
                    oriTrimImagePath = savedPath;
                    LogUtils.log("mOriTrimImageEnchancePath " + oriTrimImagePath);
                    start = System.currentTimeMillis();
                    scannerSdk.rotateAndScaleImageS(threadContextId, imageSource, rotation);
                    LogUtils.log("TrimTask, rotateAndScaleImageS, cost time:" + (System.currentTimeMillis() - start));
                    start = System.currentTimeMillis();
                    scannerSdk.saveImage(imageSource, oriTrimImagePath, saveQuality);
                    LogUtils.log("TrimTask, saveImage, cost time:" + (System.currentTimeMillis() - start));
                    start = System.currentTimeMillis();
                    scannerSdk.releaseImage(imageSource);
                    LogUtils.log("TrimTask, releaseImage, cost time:" + (System.currentTimeMillis() - start));
                    LogUtils.log("TrimTask111, releaseImage, cost time:" + (System.currentTimeMillis() - thread));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            desText.setVisibility(View.GONE);
                            nextStepText.setVisibility(View.VISIBLE);
                            resultList.add(savedPath);
                            recyclerView.smoothScrollToPosition(resultList.size() - 1);
                            galleryAdapter.notifyDataSetChanged();
                            hideProgress();
                        }
                    });
                }
            }
        };
        thread.start();
    }

    /**
     * Draws the masked quad and any message over the preview; it draws nothing when detectState is
     * 0 or auto mode is off.
     */
    @Override
    public void onRender(final Canvas canvas) {

        if (detectState == 0) {
            return;
        }
        if (!autoMode) {
            return;
        }
        int save = canvas.save();
        float cw = canvas.getWidth(), ch = canvas.getHeight();
        LogUtils.log("fox", ",w:" + canvas.getWidth() + ",h:" + canvas.getHeight()
                + ",pw:" + previewWidth + ",ph:" + previewHeight);
        // Portrait canvas with landscape frames: each point is scaled, then rotated 90 degrees
        // about (cw/2, cw/2). With canvas 1080x1920 and preview 1920x1080 both scales are 1, and
        // frame point (x,y) lands at (1080 - y, x).
        if ((cw < ch && previewHeight < previewWidth)) {// 竖向拍摄时对调宽高
            canvas.rotate(90, cw / 2, cw / 2);
            canvas.scale(ch / previewWidth, cw / previewHeight);
        } else { // 其余情况直接旋转180度
            // Otherwise each point is scaled and then turned 180 degrees about the centre. For
            // canvas 1920x1080 and preview 1280x720, sx = sy = 1.5, and frame point (0,0) lands at
            // (1920,1080).
            float sx = cw / previewWidth;
            float sy = ch / previewHeight;
            canvas.rotate(180, cw / 2, ch / 2);
            canvas.scale(sx, sy);
        }


        /*
         * framePath 为多边形（ 预览 ）
         */
        framePath.reset();
        // Eight floats in frame coordinates, as four x,y corners in drawing order.
        float[] bounds = frameManager.getFrame();
        framePath.moveTo(bounds[0], bounds[1]);
        framePath.lineTo(bounds[2], bounds[3]);
        framePath.lineTo(bounds[4], bounds[5]);
        framePath.lineTo(bounds[6], bounds[7]);
        framePath.close();


        /*
         * framePath 外围做遮罩处理
         */
        canvas.save();
        // DIFFERENCE clipping limits the fill to the area outside the quad, so the document itself
        // stays undimmed.
        canvas.clipPath(framePath, Region.Op.DIFFERENCE);
        canvas.drawColor(screenBackColor);
        canvas.restore();

        /*
         * 形成预览的四边形
         */
        if (1 == detectState) {
            paint.setColor(previewNormalColor);
        } else {
            paint.setColor(previewUnnormalColor);
        }
        paint.setAntiAlias(true);
        canvas.drawLine(bounds[0], bounds[1], bounds[2], bounds[3], paint);
        canvas.drawLine(bounds[2], bounds[3], bounds[4], bounds[5], paint);
        canvas.drawLine(bounds[4], bounds[5], bounds[6], bounds[7], paint);
        canvas.drawLine(bounds[6], bounds[7], bounds[0], bounds[1], paint);


        // Returns to the untransformed canvas, so the message is centred in screen pixels.
        canvas.restoreToCount(save);

        String message = getErrorMessage(detectState);


        if (message != null) {
            paint.setTextAlign(Paint.Align.CENTER);
            float mw = paint.measureText(message);
            float cwh = cw / 2f, mwh = mw / 2f;
            float chh = ch / 2f;
            // ascent is negative, so top sits above the baseline at the centre and bottom below
            // it, each with 8 px of padding. A 200 px message on a 1080 px wide canvas gives a box
            // from x 432 to 648.
            float top = chh + paint.getFontMetrics().ascent - 8;
            float bottom = chh + paint.getFontMetrics().descent + 8;
            paint.setColor(titleUnnormalRectColor);
            canvas.drawRoundRect(new RectF(cwh - mwh - 8, top, cwh + mwh + 8, bottom), 8, 8, paint);
            paint.setTextSize(titleTextSize);
            paint.setColor(titleUnnormalColor);
            canvas.drawText(message, cwh, chh, paint);

        }
    }

    /**
     * 错误信息提示
     */
    public String getErrorMessage(int errCode) {
        if (errCode == -1) {
            return getString(R.string.msg_too_small);
        } else if (errCode == -3) {
            return getString(R.string.msg_less_corner);
        } else if (errCode == -4) {
            return getString(R.string.msg_less_shake);
        } else if (errCode == -5) {
            return "证件存在光斑";
        } else if (errCode == -6) {
            return "证件非原件";
        } else if (errCode == -7) {
            return "证件ps";
        } else if (errCode == -8) {
            return "证件模糊";
        } else if (errCode == -9) {
            return "证件不完整";
        } else if (errCode == -10) {
            return "请保持不动";
        }
        return null;
    }

    /**
     * 描述：在检测线程中对预览帧做边缘检测，稳定后自动拍照
     **/
    @Override
    public synchronized void run() {
        // onDestroy takes the same lock to destroy the native context; a run that gets it
        // afterwards does nothing.
        if (destroyed) {
            return;
        }
        // In manual mode it only refreshes frameManager's animation and skips detection.
        if (!autoMode) {
            frameManager.makeSureAnim();
            return;
        }
        // Keeps onPreview from posting or overwriting previewBuffer while the native call reads
        // it.
        busy = true;
        long start = System.currentTimeMillis();
        int[] bounds = scannerSdk.detectBorderYuv(threadContextId, previewBuffer, 7,
                previewWidth, previewHeight);
        LogUtils.log(TAG, "arraycopy time" + (System.currentTimeMillis() - start));
        LogUtils.log(TAG, "" + Arrays.toString(bounds));
        if (bounds != null && bounds.length > 0) {
            // Only the first eight values, the four corner coordinates, are passed on.
            int[] new_bounds = new int[8];
            for (int i = 0; i < 8; i++) {
                new_bounds[i] = bounds[i];
            }
            LogUtils.log("fox_first", "" + Arrays.toString(new_bounds));
            if (isValidBorder(new_bounds)) {
                int lastDetectState = detectState;
                detectState = frameManager.addFrame(new_bounds, null, this);
                // A shake within shakeFlagValue ms overrides the frame result with -4, which also
                // resets the stability timer below.
                if (openShake && System.currentTimeMillis() - shakeTime <= shakeFlagValue) {
                    detectState = -4;
                }
                // The animation is triggered only on the transition out of state 0.
                if (0 == lastDetectState) {
                    frameManager.makeSureAnim();
                }


                if (1 == detectState) {
                    if (0 == stableStartTime) {
                        stableStartTime = System.currentTimeMillis();
                    }
                } else {
                    stableStartTime = 0;
                }
            }
        } else {
            // Only a null or empty result resets the timer; an invalid border leaves detectState
            // and stableStartTime as they were.
            stableStartTime = 0;
        }
        cameraView.requestRender();
        // Takes the picture once state 1 has held 200 ms. For example, stable from t=1000, a frame
        // at 1150 waits and one at 1210 shoots. busy stays true until restartPreview.
        if (0 != stableStartTime && System.currentTimeMillis() - stableStartTime >= 200) {
            takePicture();
        } else {
            busy = false;
        }
    }

    /**
     * Returns the file path for file URIs, or the MediaStore DATA column of the first row for
     * content URIs. It returns null for a null URI, other schemes, paths containing both "http"
     * and ".com", or no row.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String path = uri.getPath();
            if (path.contains("http") && path.contains
                    (".com")) {
                return null;
            }
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA},
                    null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    data = cursor.getString(0);
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Flips between automatic and manual capture and updates the auto button and shutter to match.
     */
    public final void toggleAutoMode() {
        autoMode = !autoMode;
        autoButton.setImageResource(autoMode ? R.drawable.auto_picture_on : R.drawable.auto_picture_off);
        takePhotoButton.setVisibility(autoMode ? View.GONE : View.VISIBLE);
    }


    @RequiresApi(api = 16)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(TAG, "requestCode-->" + requestCode + " resultCode-->" + resultCode);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            ClipData imgData = data.getClipData();
            if (imgData != null) {
                List<String> imagePaths = new ArrayList<>();
                for (int i = 0; i < imgData.getItemCount(); i++) {
                    ClipData.Item item = imgData.getItemAt(i);
                    String path = getPathFromUri(this, item.getUri());
                    if (!TextUtils.isEmpty(path)) {
                        rotation = 0;
                        imagePaths.add(path);
                    }
                }
                // An empty list still shows the progress dialog briefly, because trimImageList
                // hides it after an empty loop.
                trimImageList(imagePaths);
            }
        }
    }


    /**
     * Switches the torch to the chosen mode, shows the matching icon and closes the flash choices.
     */
    public final void setFlashMode(int flashMode) {
        int flashResource;
        switch (flashMode) {
            case FLASH_MODE_ON:
                flashResource = R.drawable.flash_on;
                cameraView.turnLightOn();
                break;
            case FLASH_MODE_AUTO:
                flashResource = R.drawable.flash_auto;
                cameraView.turnLightAuto();
                break;
            case FLASH_MODE_OFF:
            default:
                flashResource = R.drawable.flash_off;
                cameraView.turnLightOff();
                break;
        }
        flashButton.setImageResource(flashResource);
        flashSettingLayout.setVisibility(View.GONE);
    }

    /**
     * Loads each path in the list with Glide into a thumbnail. It holds the list it is given, here
     * the static resultList.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

        public LayoutInflater inflater;
        public List<String> imagePaths;

        public GalleryAdapter(Context context, List<String> imagePaths) {
            inflater = LayoutInflater.from(context);
            this.imagePaths = imagePaths;
        }


        @Override
        public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.item_listview, viewGroup, false);
            GalleryAdapter.ViewHolder holder = new GalleryAdapter.ViewHolder(view);

            // The image view is found here and stored on the holder, because the ViewHolder
            // constructor leaves it unset.
            holder.imageView = (ImageView) view
                    .findViewById(R.id.id_index_gallery_item_image);

            return holder;
        }

        @Override
        public void onBindViewHolder(GalleryAdapter.ViewHolder viewHolder, final int i) {

            Glide.with(AutoCropCustomPreviewActivity.this).load(imagePaths.get(i)).into(viewHolder.imageView);
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Dispatches clicks by view id: cancel finishes the screen, and the other ids map to capture,
     * gallery pick, flash and auto mode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        LogUtils.log(TAG, "onClick() called with: id = [" + id + "]");

        if (id == R.id.cancel_button) {
            finish();
        } else if (id == R.id.take_photo_button) {
            takePicture();
        } else if (id == R.id.select_picture_button) {
            pickImages();
        } else if (id == R.id.flash_button) {
            toggleFlashSettings();
        } else if (id == R.id.auto_button) {
            toggleAutoMode();
        } else if (id == R.id.tv_flash_off) {
            setFlashMode(FLASH_MODE_OFF);
        } else if (id == R.id.tv_flash_auto) {
            setFlashMode(FLASH_MODE_AUTO);
        } else if (id == R.id.tv_flash_on) {
            setFlashMode(FLASH_MODE_ON);
        }


    }


    /**
     * Calls initSDK in the background. On 0 it sets initSucceeded and creates the thread context
     * on the UI thread; otherwise it reports the code to recogCardListener and finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void initScanner(String appKey) {
        AsyncTask<Void, Void, Integer> task = new AsyncTask<Void, Void, Integer>() {
            @Override
            public Integer doInBackground(Void... params) {
                return scannerSdk.initSDK(AutoCropCustomPreviewActivity.this, appKey);
            }

            @Override
            public void onPostExecute(Integer errorCode) {
                if (errorCode != 0) {
                    LogUtils.log(getLogTag(), errorCode + "_init");
                    recogCardListener.resultErrorCallBack(errorCode);
                    finish();
                } else {
                    initSucceeded = true;
                    // Created only after a successful init, so a non-zero id tells onDestroy there
                    // is a context to destroy.
                    threadContextId = scannerSdk.initThreadContext();
                }
            }
        };
        task.execute();

    }

    public static String getLogTag() {
        return TAG;
    }

    public static int getSaveQuality() {
        return saveQuality;
    }

    /**
     * Static accessors take the activity explicitly; TrimTask uses this one and
     * showProgressDialogFor.
     */
    public static boolean isActivityDestroyed(AutoCropCustomPreviewActivity activity) {
        return activity.destroyed;
    }

    /**
     * Stores the id and returns the stored value.
     */
    public static int setThreadContextId(AutoCropCustomPreviewActivity activity, int i) {
        activity.threadContextId = i;
        return activity.threadContextId;
    }

    public static String setOriTrimImagePath(AutoCropCustomPreviewActivity activity, String s) {
        activity.oriTrimImagePath = s;
        return activity.oriTrimImagePath;
    }

    public static String getOriTrimImagePath(AutoCropCustomPreviewActivity activity) {
        return activity.oriTrimImagePath;
    }

    public static int getThreadContextId(AutoCropCustomPreviewActivity activity) {
        return activity.threadContextId;
    }

    public static void showProgressDialogFor(AutoCropCustomPreviewActivity autoCropCustomPreviewActivity) {
        autoCropCustomPreviewActivity.showProgress();
    }

    /**
     * Returns the shared static list itself as a raw List, not a copy.
     */
    public static List getResultList() {
        return resultList;
    }

    public static int getRotation(AutoCropCustomPreviewActivity activity) {
        return activity.rotation;
    }

    public static TextView getNextStepText(AutoCropCustomPreviewActivity activity) {
        return activity.nextStepText;
    }

    public static void setRecogCardListener(OnRecogCardResultListener recogCardListener) {
        AutoCropCustomPreviewActivity.recogCardListener = recogCardListener;
    }

    public static TextView getDesText(AutoCropCustomPreviewActivity activity) {
        return activity.desText;
    }

    public static RecyclerView getRecyclerView(AutoCropCustomPreviewActivity activity) {
        return activity.recyclerView;
    }

    public static GalleryAdapter getGalleryAdapter(AutoCropCustomPreviewActivity activity) {
        return activity.galleryAdapter;
    }

    public static ScannerSDK getScanner(AutoCropCustomPreviewActivity activity) {
        return activity.scannerSdk;
    }

    public static ProgressDialog setProgressDialog(AutoCropCustomPreviewActivity activity, ProgressDialog progressDialog){
        activity.progressDialog = progressDialog;
        return activity.progressDialog;
    }

    public static ProgressDialog getProgressDialog(AutoCropCustomPreviewActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Logs each saved path in resultList, one line per entry.
     */
    public void logResultList() {
        for (int i = 0; i < resultList.size(); i++) {
            LogUtils.log(TAG, "saveCsImagesToPdf() resultList" + resultList.get(i));
        }
    }

}
