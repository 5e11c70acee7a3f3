/*
 * Runs a camera-based height measurement. The user aims the back camera at points on the target
 * while the orientation sensor's pitch is sampled, and the saved angles plus a stored device
 * height give the height by trigonometry. Mode 1 saves two angles and mode 2 saves three, and the
 * step field decides which bubble popup and hint text appear. When a measurement finishes, the
 * code checks VIP status or calls the server authority check, then captures a photo with CameraX,
 * stores a record in Realm and opens the result page. The camera and sensor are bound on resume
 * and released on pause.
 */
package com.elvivan.module.measure.height.activity;

import static com.blankj.utilcode.util.SizeUtils.dp2px;

import app.analytics.EventTracker;

import androidx.annotation.Keep;

import aop.manager.Permissions;

import aspect.TraceAnnotation;

import app.measure.activity.MeasureHeightBaseActivity;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.http.ApiClient;

import lifecycle.LifecycleProvider;

import app.common.util.NavigationUtil;

import app.network.ThrowableParser;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupPosition;

import app.route.ext.NavigationKt;

import app.settings.AppSettings;

import app.settings.FileStorage;

import toast.ToastUtils2;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dylanc.tracker.Tracker;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityMeasureHeightBinding;
import com.elvivan.module.measure.height.wiget.CustomBubbleAttachPopup;
import com.elvivan.module.measure.height.wiget.EditHeightXPopup;
import com.elvivan.module.measure.height.wiget.GuideMeasureXPopup;
import com.luck.picture.lib.utils.DateUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.realm.Realm;

@Route(path = "/measure/CameraMeasureHeightActivity")
@Keep
public class CameraMeasureHeightActivity extends MeasureHeightBaseActivity<ActivityMeasureHeightBinding> {

    /**
     * Pattern for the capture file name. takePhoto uses it to build names like
     * picture-yyyy-MM-dd-HH-mm-ss.jpg, which change only once per second.
     */
    public static final String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss";
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Stays null until bindCameraUseCases runs after the provider future completes, and takePhoto
     * needs it set.
     */
    public ImageCapture imageCapture;
    public Sensor orientationSensor;
    public SensorManager sensorManager;
    public CustomBubbleAttachPopup topPopup;
    public CustomBubbleAttachPopup bottomPopup;
    public CustomBubbleAttachPopup groundPopup;
    /**
     * Passed to ImageCapture as width × height, which asks for a portrait 1080×1920 capture.
     */
    public int resolutionHeight = 1920;
    public int resolutionWidth = 1080;
    public ProcessCameraProvider cameraProvider;
    public ExecutorService cameraExecutor = null;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Starts at 1. Save moves it forward, back moves it back, and switching mode resets it to 1.
     * updateStep and getContentType read it to choose the popup and the hint.
     */
    public int step = 1;
    /**
     * Absolute pitch in degrees, saved by the save clicks that reach steps 2, 3 and 4. angle3 is
     * set only in mode 2.
     */
    public float angle1, angle2, angle3;
    /**
     * Device height in centimetres, set by updateDeviceHeight. It scales every result of
     * calculateHeight.
     */
    public int deviceHeight;
    /**
     * Latest pitch in degrees, rounded to two decimals and written by sensorListener.
     */
    public float currentAngle;
    //1对应tv_type_land的测量方式，2对应tv_type的测量方式
    public int measureType = 1;
    /**
     * Subtracted from deviceHeight in updateDeviceHeight. It starts at 0, and nothing here changes
     * it.
     */
    public int heightOffset = 0;
    public double measuredHeight;//当前计算出来的精准高度

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.trackEvent(this, "vipcenter.open.show",
            EventTracker.buildEventMap("source", "Height")
        );
        // The sensor is looked up here, but it is registered only in onResume.
        initSensor();
        initCamera();
        HashMap<String, String> pageParams = new HashMap<>();
        pageParams.put("page_name", "page_from");
        Tracker.track(this, pageParams, (trackParams) -> {
            trackParams.put("page_name", "camera_measure_height");
        });

        // The mode bar stands in for the hidden title bar, and ImmersionBar's titleBar offsets it
        // below the transparent status bar.
        getTitleBar().setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(getBinding().consMeasureTypeLayout)
                .init();
        // Mode 1 is the default, so its tab starts highlighted to match measureType.
        binding.tvTypeLand.setBackgroundColor(getResources().getColor(com.elvivan.module.res.R.color.c_3799FF));
        setClickListeners(binding.ivBack, binding.tvType, binding.tvTypeLand, binding.ivTip, binding.layoutBottom.ivSave, binding.layoutBottom.tvPreBack, binding.layoutBottom.tvEditHeight2, binding.layoutBottom.tvEditHeight);
        showBottomPopup();
        // getThemeName is read as the stored device height text. If it is empty, the
        // non-cancellable height dialog must be filled first; otherwise deviceHeight is parsed
        // from it.
        if (TextUtils.isEmpty(AppSettings.getThemeName())) {
            showEditHeightPopup(false);
        } else {
            updateDeviceHeight();
            binding.layoutBottom.tvEditHeight.setText(AppSettings.getThemeName());
        }
        if (AppSettings.isAdvertOn()) {
            showGuidePopup();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops pitch updates and releases the camera while the page is hidden. onResume registers
        // and binds both again.
        sensorManager.unregisterListener(sensorListener);
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Each call creates a new single-thread executor and requests the provider again, so the
        // camera is rebound after every pause.
        initCamera();
    }

    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // values[1] of the orientation sensor is pitch in degrees. For example, 45.678 becomes
            // 4567.8, rounds to 4568, and the float division gives 45.68.
            currentAngle = (float) Math.round(sensorEvent.values[1] * 100) / 100;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    };

    public final void initSensor() {
        //获取传感器管理者对象
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //获取传感器
        orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    public void onClick(@NonNull View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.iv_tip) {
            showGuidePopup();
        } else if (view.getId() == R.id.tv_type) {
            measureType = 2;
            step = 1;
            updateModeViews();
        } else if (view.getId() == R.id.tv_type_land) {
            measureType = 1;
            step = 1;
            updateModeViews();
        } else if (view.getId() == R.id.tv_pre_back) {
            // Moves back one step, and updateStep redraws the popup and hint for it.
            step--;
            updateStep();
        } else if (view.getId() == R.id.tv_edit_height || view.getId() == R.id.tv_edit_height2) {
            showEditHeightPopup(true);
        } else if (view.getId() == R.id.iv_save) {
            //保存角度
            step++;
            if (step == 2) {
                angle1 = Math.abs(currentAngle);
            } else if (step == 3) {
                angle2 = Math.abs(currentAngle);
            } else if (step == 4) {
                angle3 = Math.abs(currentAngle);
            }
            // Mode 1 is complete at step 3 (two angles) and mode 2 at step 4 (three angles). step
            // is set back to the last aiming step before computing, so a later step-- from
            // ResultCallback or the back button lands one step earlier. These branches make no
            // popup update.
            if (measureType == 1 && step == 3) {
                //到了第三步了，可以计算出当前高度
                step = 2;
                measuredHeight = calculateHeight();
                // Non-VIP users must pass the server authority check first, and the photo is taken
                // only after it succeeds.
                if (!AppSettings.isVip()) {
                    jumpMemberCenter();
                } else {
                    takePhoto();
                }
            } else if (measureType == 2 && step == 4) {
                step = 3;
                measuredHeight = calculateHeight();
                if (!AppSettings.isVip()) {
                    jumpMemberCenter();
                } else {
                    takePhoto();
                }
            } else {
                updateStep();
            }
        }
    }

    @Permissions({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void initCamera() {
        // The future's listener runs on the main executor, which CameraX needs for
        // bindToLifecycle.
        cameraExecutor = Executors.newSingleThreadExecutor();
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            onCameraProviderReady();
        }, ContextCompat.getMainExecutor(this));
    }

    private void onCameraProviderReady() {
        try {
            // get() returns at once because the listener fires only after the future completes. On
            // failure the exception is only printed and bindCameraUseCases is skipped.
            cameraProvider = cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @TraceAnnotation
    private void jumpMemberCenter() {
        // Asks the server whether the user may use height measurement, tagged type=height_measure.
        // The subscription is bound to this activity through LifecycleProvider.
        ApiClient.request("/index/Statisticalquantity/authority_check")
                .add("type", "height_measure")
                .asResponse(String.class)
                .to(LifecycleProvider.bindLifecycle(this))
                .subscribe(this::onAuthChecked, this::handleAuthError);
    }

    private void onAuthChecked(String result) throws Throwable {
        // The response body is ignored; any successful response lets the capture go ahead.
        takePhoto();
    }

    private void handleAuthError(Throwable throwable) throws Throwable {
        ToastUtils2.showToast(ThrowableParser.getMessage(throwable));
        hideLoading();
        // Only error code 502 opens the function-service page, with orderFrom=height. When that
        // page returns, ResultCallback steps back one step. Other errors only show the toast.
        if (ThrowableParser.getCode(throwable) == 502) {
            IFunctionService service = (IFunctionService) NavigationKt.navigateForProvider(this, "/common/FunctionServiceImpl");
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "height");
            service.launchPage(this, bundle,
                    mStartActivityLauncher, new CameraMeasureHeightActivity$ResultCallback(this));
        }
    }

    @TraceAnnotation
    private void takePhoto() {
        // Locale.CHINA keeps the name format the same on any device locale. Two captures in the
        // same second get the same name.
        String ptl = "picture-" + new SimpleDateFormat(FILENAME_FORMAT, Locale.CHINA).format(System.currentTimeMillis()) + ".jpg";
        File fileName = new File(FileStorage.INSTANCE.getPictureDir(), ptl);
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(fileName).build();
        // The callbacks run on cameraExecutor, not on the main thread.
        imageCapture.takePicture(outputFileOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                String path = FileStorage.INSTANCE.getPathFromUri(CameraMeasureHeightActivity.this, outputFileResults.getSavedUri());
                // saveMeasureRecord reads views and opens Realm on the main thread, so the work is
                // posted there. measuredHeight is read when the runnable runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        saveMeasureRecord(path, measuredHeight);
                    }
                });

            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                // A failure only builds a message: no record is saved, and step stays where
                // onClick left it.
                String errorMessage = "onError:" + e;
            }
        });
    }


    /**
     * Maps mode and step to a hint kind. 2 means top (mode 1 step 2, mode 2 step 3), 3 means
     * ground (mode 2 step 1), and 1 means bottom for anything else; for example, mode 2 step 2
     * gives 1.
     */
    public final int getContentType() {
        if (measureType == 1 && step == 2) {
            return 2;
        } else if (measureType == 2 && step == 3) {
            return 2;
        } else if (measureType == 2 && step == 1) {
            return 3;
        } else {
            return 1;
        }
    }

    public final void updateModeViews() {
        // The third indicator and its dash show only in mode 2, which needs a third angle.
        binding.layoutBottom.dash2.setVisibility(measureType == 1 ? View.GONE : View.VISIBLE);
        binding.layoutBottom.tvIndicator3.setVisibility(measureType != 1 ? View.VISIBLE : View.GONE);
        binding.tvTypeLand.setBackgroundColor(measureType == 1 ? getResources().getColor(com.elvivan.module.res.R.color.c_3799FF) :
                getResources().getColor(com.elvivan.module.common.R.color.transparent));
        binding.tvType.setBackgroundColor(measureType != 1 ? getResources().getColor(com.elvivan.module.res.R.color.c_3799FF) :
                getResources().getColor(com.elvivan.module.common.R.color.transparent));
        updateStep();
        // && binds tighter than ||, so the guide shows in mode 1 when isAdvertOn and in mode 2
        // when isFaceSwitchEnabled.
        if (AppSettings.isAdvertOn() && measureType == 1 || AppSettings.isFaceSwitchEnabled() && measureType == 2) {
            showGuidePopup();
        }
    }

    /**
     * Mode 1 uses (1 − tan a1·tan(90−a2))·h. With h=150, a1=30° and a2=60°, the product is 1/3,
     * giving 100. Mode 2 uses (tan(a3−90)+tan(90−a2))·tan a1·h. With a1=45°, a2=60° and a3=120°,
     * that is (0.577+0.577)·1·150 ≈ 173.2. Near 90° the tan terms grow without bound.
     */
    public final double calculateHeight() {
        if (measureType == 1) {
            return (1 - Math.tan(Math.toRadians(angle1)) *
                    Math.tan(Math.toRadians(90 - angle2))) * deviceHeight;
        } else {
            return (Math.tan(Math.toRadians(Math.abs(angle3) - 90)) + Math.tan(Math.toRadians(90 - Math.abs(angle2)))) *
                    Math.tan(Math.toRadians(Math.abs(angle1))) * deviceHeight;
        }
    }

    //保存测量记录
    public final void saveMeasureRecord(String imagePath, double height) {
        // Builds one folder record (folder flag false, type 4) holding one file entry, each with a
        // fresh UUID. The photo path serves as cover, image and original image.
        Realm realm = Realm.getDefaultInstance();
        RealmFoldBean realmFoldBean = new RealmFoldBean();
        realmFoldBean.setId(UUID.randomUUID().toString());
        realmFoldBean.setTitle("高度测量" + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        realmFoldBean.setFolder(false);
        realmFoldBean.setFolderType(4);
        realmFoldBean.setCoverImage(imagePath);

        RealmFileBean realmFileBean = new RealmFileBean();
        realmFileBean.setId(UUID.randomUUID().toString());
        realmFileBean.setTitle(binding.tvTitle.getText().toString());
        realmFileBean.setImage(imagePath);
        realmFileBean.setTitle("高度测量" + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));

        String unit = "";
        String contentData;

        // Unit type 1 stores metres to two decimals, so 173.2 cm becomes 1.732 and then 1.73 m.
        // Otherwise it stores whole centimetres, truncated, so 173.9 becomes 173.
        if (AppSettings.getUnitType() == 1) {
            contentData = String.valueOf(new BigDecimal(height / 100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
            unit = "m";
        } else {
            contentData = String.valueOf((int) height);
            unit = "cm";
        }

        realmFileBean.setContentStr(contentData);
        realmFileBean.setContentStr2(unit);
        realmFileBean.setOriginalImage(imagePath);

        realmFoldBean.getImages().add(realmFileBean);

        // The copy runs on Realm's background thread. onSuccess opens the result page with the
        // image path and the new folder id.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmFoldBean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("imagePath", imagePath);
                bundle.putString("foldId", realmFoldBean.getId());
                NavigationUtil.navigateActivity(CameraMeasureHeightActivity.this, "/measure/CameraMeasureResultActivity", bundle);
            }
        });
    }

    public final void updateStep() {
        // Steps 1–3 show the bubble at the matching indicator: bottom at tvIndicator2, top at
        // tvIndicator1, ground at tvIndicator3. Any other step shows no new bubble.
        if (step == 1) {
            showBottomPopup();
        } else if (step == 2) {
            showTopPopup();
        } else if (step == 3)
            showGroundPopup();
        updateHintText();
        // Disabling back at step 1 stops the back button from taking step below 1.
        binding.layoutBottom.tvPreBack.setEnabled(step != 1);
    }

    /**
     * isCancel is false on first run, when no height is stored. Then outside touches don't close
     * the dialog, and cancel leaves the page through onBackPressed.
     */
    public final void showEditHeightPopup(boolean isCancel) {
        EditHeightXPopup popup = new EditHeightXPopup(this);
        popup.setConfirmClickListener(new EditHeightXPopup.ConfirmClickListener() {
            @Override
            public void onCancel() {
                if (isCancel)
                    popup.dismiss();
                else
                    onBackPressed();
            }

            @Override
            public void onConfirm(String height) {
                // The height is read again from AppSettings, not parsed from the argument; the
                // argument only sets the label.
                updateDeviceHeight();
                binding.layoutBottom.tvEditHeight.setText(height);
            }
        });
        XPopup.Builder builder = new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .dismissOnTouchOutside(isCancel)
                .hasShadowBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        if (!isCancel)
                            finish();
                        super.onDismiss(popupView);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // Only the editable (cancellable) case refreshes the dialog's fields when
                        // it shows.
                        if (isCancel)
                            popup.updateViews();
                    }
                });

        builder.asCustom(popup).show();
    }

    public final void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        //画面预览
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(binding.previewView.getSurfaceProvider());
        //初始化ImageCapture
        imageCapture = new ImageCapture.Builder().setTargetResolution(new Size(resolutionWidth, resolutionHeight))
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();
        //设置闪光灯
        imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        // Unbinding first means the repeated binds from onResume replace the earlier use cases
        // instead of adding to them.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
    }

    public final void showTopPopup() {
        // Each bubble closes the others first, so only one step hint is on screen at a time.
        dismissPopups();
        topPopup = new CustomBubbleAttachPopup(this);
        topPopup.setBubbleBgColor(-1);
        topPopup.setArrowWidth(dp2px(5));
        topPopup.setArrowHeight(dp2px(6));
        topPopup.setBubbleRadius(dp2px(3));
        topPopup.setContentType(getContentType());
        // The extra 20dp offset applies when not landscape, which means mode 2 at any step other
        // than 2.
        boolean isLandscape = measureType == 1 || measureType == 2 && step == 2;
        int offsetY = isLandscape ? 0 : dp2px(20);

        XPopup.Builder builder = new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .hasStatusBarShadow(isLandscape)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .atView(binding.layoutBottom.tvIndicator1)
                .isRequestFocus(false)
                .popupPosition(PopupPosition.Top)
                .offsetY(offsetY + dp2px(6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The content type is set again at show time, using the mode and step
                        // current at that moment.
                        topPopup.setContentType(getContentType());
                    }
                });
        builder.asCustom(topPopup).show();
    }

    public final void showGroundPopup() {
        dismissPopups();
        boolean isLandscape = measureType == 1 || measureType == 2 && step == 2;
        int offset = isLandscape ? 0 : dp2px(20);
        groundPopup = new CustomBubbleAttachPopup(this);
        groundPopup.setBubbleBgColor(-1);
        groundPopup.setArrowWidth(dp2px(5));
        groundPopup.setArrowHeight(dp2px(6));
        groundPopup.setBubbleRadius(dp2px(3));
        XPopup.Builder builder = new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .hasStatusBarShadow(isLandscape)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .atView(binding.layoutBottom.tvIndicator3)
                .isRequestFocus(false)
                .popupPosition(PopupPosition.Top)
                .offsetY(dp2px(6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        groundPopup.setContentType(getContentType());
                    }
                });
        builder.asCustom(groundPopup).show();
    }

    /**
     * The null checks cover popups not yet created, and isShow skips ones already closed.
     */
    public final void dismissPopups() {
        if (bottomPopup != null && bottomPopup.isShow())
            bottomPopup.dismiss();
        if (topPopup != null && topPopup.isShow())
            topPopup.dismiss();
        if (groundPopup != null && groundPopup.isShow())
            groundPopup.dismiss();
    }

    public final void showBottomPopup() {
        dismissPopups();
        boolean isLandscape = measureType == 1 || measureType == 2 && step == 2;
        int offset = isLandscape ? 0 : dp2px(20);
        bottomPopup = new CustomBubbleAttachPopup(this);
        bottomPopup.setBubbleBgColor(-1);
        bottomPopup.setArrowWidth(dp2px(5));
        bottomPopup.setArrowHeight(dp2px(6));
        bottomPopup.setBubbleRadius(dp2px(3));
        bottomPopup.setContentType(getContentType());
        XPopup.Builder builder = new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .hasStatusBarShadow(isLandscape)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .atView(binding.layoutBottom.tvIndicator2)
                .isRequestFocus(false)
                .popupPosition(PopupPosition.Top)
                .offsetY(dp2px(6))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        bottomPopup.setContentType(getContentType());
                    }
                });
        builder.asCustom(bottomPopup).show();
    }

    public final void showGuidePopup() {
        GuideMeasureXPopup guidePopup = new GuideMeasureXPopup(this);
        XPopup.Builder builder = new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        // The guide chooses its content from the mode that is current when it
                        // appears.
                        guidePopup.setGuideType(measureType);
                    }
                });

        builder.asCustom(guidePopup).show();
    }

    //更新测量的高度
    public final void updateDeviceHeight() {
        // Unit type 1 stores metres, so "1.5" becomes 150. Otherwise the text is centimetres, and
        // the int cast drops any decimals. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        if (AppSettings.getUnitType() == 1)
            deviceHeight = (int) (Double.parseDouble(AppSettings.getThemeName()) * 100);
        else
            deviceHeight = (int) Double.parseDouble(AppSettings.getThemeName());
        deviceHeight = deviceHeight - heightOffset;
    }

    public final void updateHintText() {
        String hintText = "";
        int type = getContentType();
        boolean isLand;
        // Type 2 (top) uses the upper text view, and types 1 and 3 use the lower one. Both views
        // get the same text, so the visible one is always correct.
        if (type == 1) {
            isLand = false;
            hintText = "底部";
        } else if (type == 2) {
            isLand = true;
            hintText = "顶部";
        } else {
            isLand = false;
            hintText = "地面";
        }
        binding.tvMiddleTop.setVisibility(isLand ? View.VISIBLE : View.GONE);
        binding.tvMiddleBottom.setVisibility(isLand ? View.GONE : View.VISIBLE);
        binding.tvMiddleTop.setText(hintText);
        binding.tvMiddleBottom.setText(hintText);
    }
}
