/*
 * Hosts an AR measuring screen that picks an engine and places one measuring fragment in the frame
 * layout. At creation it logs analytics, wires the buttons and probes the device, preferring
 * Huawei AR Engine and falling back to ARCore. Button clicks go to that fragment through
 * measure.ArFragmentActions, and public show/hide methods update tips, results and the photo
 * button. A guide video URL is fetched from the server when settings ask for the guide or Help is
 * tapped. A second guide popup sends non-VIP users to the member page, and the activity finishes
 * if that page does not return RESULT_OK.
 */
package com.elvivan.ar.activity;

import app.route.ext.NavigationKt;

import lifecycle.LifecycleProvider;

import app.analytics.EventTracker;

import app.http.ApiClient;

import app.activity.HiltBindingActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dylanc.tracker.Tracker;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.huawei.hiar.AREnginesApk;
import com.elvivan.ar.R;
import com.elvivan.ar.arcore.fragment.ArCoreFragment;
import com.elvivan.ar.databinding.ActivityArBinding;
import com.elvivan.ar.dialog.GuideStepTwoXpopup;
import com.elvivan.ar.dialog.GuideStepVideoXpopup;
import com.elvivan.ar.huwei.fragment.HuaweiDistanceArFragment;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.lxj.xpopup.core.BasePopupView;

import app.settings.AppSettings;

import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import aspect.TraceAnnotation;

import androidx.annotation.Keep;

import imageloader.ImageLoader;

import com.lxj.xpopup.XPopup;

@Route(path = "/ar/ARActivity")
@Keep
public class ARActivity extends HiltBindingActivity<ActivityArBinding> {

    /**
     * updateTipText reads MEASURE_AREA and MEASURE_RESULT as measuring states, while type is
     * compared with MEASURE_LENGTH and MEASURE_AREA as the chosen measurement kind.
     */
    public static final int MEASURE_NONE = 0;
    public static final int MEASURE_LENGTH = 1;  // 增加1个终点
    public static final int MEASURE_AREA = 2;
    public static final int MEASURE_RESULT = 3;
    /**
     * The measurement kind from the route's "type" extra; it picks the fragment, tip text, guide
     * popup type and order source.
     */
    @Autowired(name = "type")
    public int type;
    /**
     * checkArSupport sets this to ENGINE_HUAWEI or ENGINE_ARCORE whenever it returns true.
     */
    public int arEngineType;


    /**
     * 0：默认,1：长度
     */
    public int measureMode;
    public GuideStepVideoXpopup guideVideoPopup;
    public static final int ENGINE_ARCORE = 1;
    public static final int ENGINE_HUAWEI = 2;
    public FragmentManager fragmentManager;
    /**
     * The single measuring fragment; once created it is kept, and onClick casts it to
     * measure.ArFragmentActions.
     */
    public Fragment arFragment;
    public GuideStepTwoXpopup guideStepTwoPopup;


    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * Returns true with ENGINE_HUAWEI when the Huawei AR Engine APK is ready. Otherwise it opens
     * and closes an ARCore Session, and any of the four unavailability exceptions shows a
     * not-supported toast and returns false.
     */
    public final boolean checkArSupport() {
        if (AREnginesApk.isAREngineApkReady(getApplicationContext())) {
            arEngineType = ENGINE_HUAWEI;
            return true;
        } else {
            try {
                // The session is only a capability probe and is closed at once.
                new Session(this).close();
            } catch (UnavailableArcoreNotInstalledException e) {
                e.printStackTrace();
                ToastUtils.showShort("设备不支持AR");
                return false;
            } catch (UnavailableApkTooOldException e) {
                e.printStackTrace();
                ToastUtils.showShort("设备不支持AR");
                return false;
            } catch (UnavailableSdkTooOldException e) {
                e.printStackTrace();
                ToastUtils.showShort("设备不支持AR");
                return false;
            } catch (UnavailableDeviceNotCompatibleException e) {
                e.printStackTrace();
                ToastUtils.showShort("设备不支持AR");
                return false;
            }

            // Reached only when the Session was created without one of the caught exceptions.
            arEngineType = ENGINE_ARCORE;
        }
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs a show event with source Ar and tags the page for the tracker before building the
        // UI; the guide video is fetched only when AppSettings asks for the guide.
        EventTracker.trackEvent(
                this,
                "vipcenter.open.show",
                EventTracker.buildEventMap(
                        "source",
                        "Ar"
                )
        );
        Map<String, String> params = new HashMap<>();
        params.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, params, p -> p.put("page_name", "ar"));
        initView();
        if (AppSettings.shouldShowGuide()) {
            fetchGuideVideo();
        }
    }

    /**
     * Sets the privacy-accepted flag to false on every response, then shows the guide only for a
     * non-empty URL; TextUtils.isEmpty also treats null as empty, so nothing is shown.
     */
    private void onVideoUrlReceived(String url) throws Throwable {
        AppSettings.setPrivacyAccepted(false);
        if (!TextUtils.isEmpty(url))
            showGuideVideo(url);
    }

    private GuideStepVideoXpopup getGuideVideoPopup() {
        return guideVideoPopup;
    }

    /**
     * Requests the guide video URL as a String bound to this activity's lifecycle, and passes the
     * result to onVideoUrlReceived.
     */
    public final void fetchGuideVideo() {
        ApiClient.request("/get_vr_videoe")
                .asClass(String.class)
                .to(LifecycleProvider.bindLifecycle(this))
                .subscribe(this::onVideoUrlReceived);
    }


    public void showMeasureViews() {
        // Returns quietly when the view binding is not available.
        if (binding == null) return;
        binding.lottieLayer.setVisibility(View.VISIBLE);
        binding.lottieDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Finishes the activity when neither AR engine is usable. Example: with ENGINE_ARCORE and no
     * fragment yet, an ArCoreFragment(type) is created, added to R.id.framelayout and shown, and
     * measureMode becomes type.
     */
    public final void switchArFragment(int type) {
        if (!checkArSupport()) {
            finish();
            return;
        }
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (arFragment != null) {
            transaction.hide(arFragment);
        }
        if (arFragment == null) {
            if (arEngineType == ENGINE_ARCORE) {
                arFragment = new ArCoreFragment(type);
            } else if (arEngineType == ENGINE_HUAWEI) {
                arFragment = new HuaweiDistanceArFragment(type);
            }
        }

        // Happens only if arEngineType matched neither engine; the transaction is left
        // uncommitted, and the dialog finishes the activity.
        if (arFragment == null) {
            showUnsupportedDialog();
            return;
        }
        transaction.add(R.id.framelayout, arFragment);
        transaction.show(arFragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();
        measureMode = type;
    }


    public void hideMeasureViews() {
        if (binding == null) return;
        binding.lottieLayer.setVisibility(View.GONE);
        binding.lottieDesc.setVisibility(View.GONE);
    }

    /**
     * area is in square metres; below 1 it is shown in cm² by multiplying by 10000, so 0.25 gives
     * 2500.00cm², while 1.5 gives 1.50m².
     */
    public void showAreaResult(double area) {
        binding.descText.setVisibility(View.VISIBLE);
        if (area < 1) {
            binding.descText.setText(String.format("测量出的面积为%.2fcm²", area * 10000));
        } else {
            binding.descText.setText(String.format("测量出的面积为%.2fm²", area));
        }
    }

    public void hideAreaResult() {
        binding.descText.setVisibility(View.GONE);
    }

    /**
     * Any state other than MEASURE_AREA or MEASURE_RESULT, including the 1 passed by initView,
     * keeps the start-point tip. With state MEASURE_AREA, type MEASURE_LENGTH asks for an end
     * point and type MEASURE_AREA asks to keep adding points and close the shape.
     */
    public void updateTipText(int state) {
        binding.tishiLayout.setVisibility(View.VISIBLE);
        String strTip = "添加起点";
        if (state == MEASURE_AREA) {
            if (type == MEASURE_LENGTH) {
                strTip = "添加终点";
            } else if (type == MEASURE_AREA) {
                strTip = "请继续添加点并闭合";
            } else {
                strTip = "添加起点";
            }
        } else if (state == MEASURE_RESULT) {
            // The result state warns that measurements may have errors and are for reference only.
            strTip = "测量结果可能存在误差，仅供参考";
        }
        binding.titleText.setText(strTip);
    }

    /**
     * initView disables this at start; the light icon marks the enabled state.
     */
    public void setTakePhotoEnabled(boolean enabled) {
        binding.takePhoto.setEnabled(enabled);
        binding.takePhoto.setImageResource(enabled ?
                com.elvivan.module.res.R.mipmap.ar_ic_take_photo_light
                : com.elvivan.module.res.R.mipmap.ar_ic_take_photo);
    }

    public void hideLengthTip() {
        binding.huaweiCentertxt.setVisibility(View.GONE);
    }

    @Override
    @TraceAnnotation
    public void onClick(View view) {
        // The measuring buttons reach the fragment only once it exists, and each cast needs the
        // fragment to implement measure.ArFragmentActions; Help fetches the guide video again.
        int id = view.getId();
        if (id == R.id.finish) {
            finish();
        } else if (id == R.id.add_point) {
            if (arFragment != null) {
                ((measure.ArFragmentActions) arFragment).addPoint();
            }
        } else if (id == R.id.rollback) {
            if (arFragment != null) {
                ((measure.ArFragmentActions) arFragment).rollback();
            }
        } else if (id == R.id.removeAll) {
            if (arFragment != null) {
                ((measure.ArFragmentActions) arFragment).removeAll();
            }
        } else if (id == R.id.take_photo) {
            if (arFragment != null) {
                ((measure.ArFragmentActions) arFragment).takePhoto();
            }
        } else if (id == R.id.help) {
            fetchGuideVideo();
        }
    }

    /**
     * Turns the photo button off, sets listeners, chooses the fragment by type, shows the tip for
     * state 1 and loads the animation into lottieLayer. switchArFragment may call finish, but the
     * steps after it still run.
     */
    public final void initView() {
        setTakePhotoEnabled(false);
        setClickListeners(binding.finish, binding.addPoint,
                binding.rollback, binding.takePhoto, binding.removeAll, binding.help);
        switchArFragment(type);
        updateTipText(1);
        ImageLoader.with(this)
                .load(com.elvivan.module.res.R.mipmap.ar_ic_animation)
                .into(binding.lottieLayer);
    }

    @TraceAnnotation
    public final void jumpMemberCenter() {
        Bundle bundle = new Bundle();
        // Tags the order source as range or area by type; any other type sends an empty bundle.
        if (type == MEASURE_LENGTH) {
            bundle.putString("orderFrom", "order_from_home_range");
        } else if (type == MEASURE_AREA) {
            bundle.putString("orderFrom", "order_from_home_area");
        }
        ((IFunctionService) NavigationKt.navigateForProvider(this, "/common/FunctionServiceImpl"))
                .launchPage(this, bundle, mStartActivityLauncher, new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any result other than RESULT_OK, including a cancel, closes this
                        // activity.
                        if (result.getResultCode() != RESULT_OK) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Creates one video popup and reuses it; the URL is handed over in onShow, so each call loads
     * the URL it was given.
     */
    public final void showGuideVideo(String videoUrl) {
        if (guideVideoPopup == null) {
            guideVideoPopup = new GuideStepVideoXpopup(this);
        }
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        super.onShow(popupView);
                        getGuideVideoPopup().setVideoData(videoUrl);
                    }
                })
                .asCustom(guideVideoPopup)
                .show();


    }

    /**
     * A blocking error dialog with no cancel button and no dismissal by outside touch; either
     * button finishes the activity.
     */
    public void showUnsupportedDialog() {
        MessageXPopup messageXPopup = new MessageXPopup(this);
        messageXPopup.setContents("错误", "当前设备不支持AR", "", "确认");
        messageXPopup.setCancelShow(false);
        messageXPopup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onSubmit() {
                finish();
            }
        });
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(messageXPopup)
                .show();
    }

    /**
     * length is in metres; below 1 it is shown in cm, so 0.456 gives 45.60cm and 2.0 gives 2.00m.
     */
    public void showLengthResult(double length) {
        binding.descText.setVisibility(View.VISIBLE);
        if (length < 1) {
            binding.descText.setText(String.format("测量出的长度为%.2fcm", length * 100));
        } else {
            binding.descText.setText(String.format("测量出的长度为%.2fm", length));
        }
    }

    /**
     * Uses the same metre/centimetre rule as showLengthResult, but shows it in huaweiCentertxt
     * without the text prefix.
     */
    public void showLengthTip(double length) {
        binding.huaweiCentertxt.setVisibility(View.VISIBLE);
        if (length < 1) {
            binding.huaweiCentertxt.setText(String.format("%.2fcm", length * 100));
        } else {
            binding.huaweiCentertxt.setText(String.format("%.2fm", length));
        }
    }

    /**
     * Creates the popup once and gives it the current type on each call; when it is dismissed,
     * non-VIP users are sent to the member center.
     */
    public final void showGuideTwoPopup() {
        if (guideStepTwoPopup == null) {
            guideStepTwoPopup = new GuideStepTwoXpopup(this);
        }
        guideStepTwoPopup.setmType(type);
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        super.onDismiss(popupView);
                        if (!AppSettings.isVip()) {
                            jumpMemberCenter();
                        }
                    }
                }).asCustom(guideStepTwoPopup)
                .show();
    }

}
