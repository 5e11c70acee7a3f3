/*
 * Hosts a Huawei AR distance-measuring view by setting up a GLSurfaceView with one of two
 * renderers, chosen by arMode, and forwarding the user's add-point, undo, clear-all and screenshot
 * actions to that renderer. The ARSession is created lazily in onResume, configured, and then
 * handed to the active renderer along with its config. It is paused in onPause and stopped in
 * onDestroy. The same anchorQueue object is given to the renderer, so points offered by addPoint
 * are visible to it. onViewReady must run before onResume, because that is where the rotation
 * helper and the renderer are created.
 */
package com.elvivan.ar.huwei.fragment;

import app.helper.GalleryMediaSaver;


import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;

import app.ar.target.DisplayRotationHelper;
import target.PrimaryRenderer;
import target.SecondaryRenderer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hiar.ARConfigBase;
import com.huawei.hiar.ARSession;
import com.huawei.hiar.ARWorldTrackingConfig;
import com.huawei.hiar.exceptions.ARCameraNotAvailableException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.elvivan.ar.databinding.FragmentHuaweiarBinding;
import com.elvivan.module.common.widget.dialog.ArCoreUpdateXPopup;

import toast.ToastUtils2;


import com.blankj.utilcode.util.ScreenUtils;

import app.shared.image.ResourcesKt;

import java.util.concurrent.ArrayBlockingQueue;

import me.charity.core.base.fragment.BaseBindingFragment;
import aop.manager.Permissions;
import com.lxj.xpopup.XPopup;

/**
 * 华为AR测距页面，根据arMode使用两种渲染器之一
 */
public class HuaweiDistanceArFragment extends BaseBindingFragment<FragmentHuaweiarBinding> implements measure.ArFragmentActions {

    /**
     * Value 2 selects SecondaryRenderer. onViewReady creates PrimaryRenderer only for value 1,
     * while the other methods send every non-2 mode to primaryRenderer.
     */
    public static final int SECONDARY_MODE = 2;
    //保存锚点队列
    public ArrayBlockingQueue<Integer> anchorQueue = new ArrayBlockingQueue<>(2);
    /**
     * Starts true so the first onResume configures only once, unless checkSemanticMode clears it.
     */
    public boolean isConfigured = true;
    /**
     * Null until the first onResume, and set back to null after a camera failure or in onDestroy,
     * so the next onResume builds a fresh session.
     */
    public ARSession session;
    public DisplayRotationHelper displayRotationHelper;
    public ARWorldTrackingConfig config;
    public SecondaryRenderer secondaryRenderer;
    public PrimaryRenderer primaryRenderer;
    /**
     * Assigned only when the AR service package is too old, so checkSemanticMode has to null-check
     * it.
     */
    public ArCoreUpdateXPopup updatePopup;
    public int arMode;

    /**
     * onViewReady reads this value once to decide which renderer to build.
     */
    public HuaweiDistanceArFragment(int arMode) {
        this.arMode = arMode;
    }

    @Override
    public void rollback() {
        if (arMode == SECONDARY_MODE) {
            secondaryRenderer.reset();
        } else {
            primaryRenderer.reset();
        }
    }

    @Override
    public void onViewReady() {
        // GLSurfaceView requires the EGL version and config chooser to be set before setRenderer,
        // and setRenderMode to be called after it, so these steps must keep this order.
        displayRotationHelper = new DisplayRotationHelper(getContext());
        // 暂停时保留EGL上下文，保持ar会话状态
        getBinding().surfaceView.setPreserveEGLContextOnPause(true);
        // 设置egl版本
        getBinding().surfaceView.setEGLContextClientVersion(2);
        // 配置透明surface：RGBA各8位，深度16位，无模板缓冲
        getBinding().surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        // 创建渲染器
        if (arMode == SECONDARY_MODE) {
            secondaryRenderer = new SecondaryRenderer(getActivity(), getContext());
            // 指定渲染器的displayRotationHelper
            secondaryRenderer.setDisplayRotationHelper(displayRotationHelper);
            // 传递锚点队列到渲染器.
            secondaryRenderer.setAnchorQueue(anchorQueue);
            //发送该应用的AR模式到渲染器
            secondaryRenderer.setArMode(arMode);
            // Both renderers get the same rotation helper and queue, so the lifecycle and addPoint
            // calls reach whichever one exists.
            getBinding().surfaceView.setRenderer(secondaryRenderer);
        } else if (arMode == 1) {
            primaryRenderer = new PrimaryRenderer(getActivity(), getContext());
            // 指定渲染器的displayRotationHelper
            primaryRenderer.setDisplayRotationHelper(displayRotationHelper);
            // 传递锚点队列到渲染器.
            primaryRenderer.setAnchorQueue(anchorQueue);
            //发送该应用的AR模式到渲染器
            primaryRenderer.setArMode(arMode);
            getBinding().surfaceView.setRenderer(primaryRenderer);
        }

        // 连续渲染
        getBinding().surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Captures the surface into a bitmap as wide as the screen and as tall as the screen minus the
     * dp_200 dimension, then saves it to the gallery.
     */
    @Override
    @Permissions({"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void takePhoto() {
        // 截屏
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ResourcesKt.getFragmentDimensionPixelSize(this, me.charity.core.R.dimen.dp_200), Bitmap.Config.ARGB_8888);
        // PixelCopy.request for a SurfaceView exists only from API 24, so older devices always get
        // the failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // new Handler() is bound to the calling thread's looper, so the callback, including
            // the gallery save, runs there.
            PixelCopy.request(getBinding().surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        long now = System.currentTimeMillis();
                        boolean b = GalleryMediaSaver.saveBitmapToGallery(requireContext(), bitmap);
                        if (b) {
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
     * The message strings are used only to test for emptiness. Support values 0, 1 and 2 mark the
     * session as needing reconfiguration, and any other value changes nothing.
     */
    public final void checkSemanticMode() {
        int mode = session.getSupportedSemanticMode();
        String error = "";
        switch (mode) {
            case 0:
                error = "The running environment does not support the semantic mode.";
                break;
            case 1:
                error = "The running environment supports only the plane semantic mode.";
                break;
            case 2:
                error = "The running environment supports only the target semantic mode.";
                break;
            default:
                break;
        }
        if (!error.isEmpty()) {
            // 标记为需要在下次恢复时重新配置
            isConfigured = false;
            // Once semantic support is limited, the update popup can no longer be dismissed by a
            // click.
            if (updatePopup != null) {
                updatePopup.disableDismissOnClick();
            }
        }
    }

    //配置 session
    public final void configureSession(int lightMode) {
        // The finally block runs even when configure throws, so the renderer always receives this
        // session and config and the semantic check always runs. Any exception other than the
        // old-APK one still propagates after that.
        try {
            config.setFocusMode(ARConfigBase.FocusMode.AUTO_FOCUS);
            config.setSemanticMode(1);
            config.setLightingMode(lightMode);
            config.setPlaneFindingMode(ARConfigBase.PlaneFindingMode.ENABLE);
            session.configure(config);
            isConfigured = true;
        } catch (ARUnavailableServiceApkTooOldException e) {
            showArCoreUpdateDialog();
        } finally {
            if (arMode == SECONDARY_MODE) {
                secondaryRenderer.setArSession(session);
                secondaryRenderer.setArWorldTrackingConfig(config);
            } else {
                primaryRenderer.setArSession(session);
                primaryRenderer.setArWorldTrackingConfig(config);
            }
            checkSemanticMode();
        }
    }

    public void setArMode(int mode) {
        arMode = mode;
    }

    /**
     * 弹出AR服务版本过旧的更新提示
     */
    public final void showArCoreUpdateDialog() {
        // Neither a touch outside nor the back key can close this dialog. Cancel ends the
        // activity, and the download button only dismisses the popup.
        updatePopup = new ArCoreUpdateXPopup(getContext());
        updatePopup.setOnMessageClickListener(new ArCoreUpdateXPopup.MessageClickListener() {
            @Override
            public void onCancel() {
                ToastUtils2.showToast("当前版本不更新，无法使用该功能");
                requireActivity().finish();
            }

            @Override
            public void onDownloadClick() {
                updatePopup.dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .hasShadowBg(true)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(updatePopup)
                .show();
    }

    @Override
    public void addPoint() {
        // offer never blocks. For example, after two calls with nothing taken out, the third
        // returns false.
        if (anchorQueue.offer(1)) {
            LogUtils.d("添加锚点队列成功");
        } else {
            LogUtils.d("添加锚点队列失败");
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.i("onDestroy start.");

        // The session is stopped before the renderers release their resources.
        if (session != null) {
            session.stop();
            session = null;
        }

        if (secondaryRenderer != null) {
            secondaryRenderer.release();
        }

        if (primaryRenderer != null) {
            primaryRenderer.release();
        }

        super.onDestroy();
        LogUtils.i("onDestroy end.");
    }

    @Override
    public void onPause() {

        LogUtils.i("onPause start.");
        super.onPause();
        // Pausing is skipped when no session exists, for example after a failed camera resume.
        if (session != null) {
            displayRotationHelper.onPause();
            getBinding().surfaceView.onPause();
            session.pause();
        }

        LogUtils.i("onPause end.");
    }

    @Override
    public void onResume() {

        super.onResume();
        // Trace: when the session is new, configureSession sets isConfigured to true. If
        // checkSemanticMode then finds support level 0, 1 or 2, it clears the flag, so the check
        // below configures a second time in the same call.
        if (session == null) {
            // 创建session
            session = new ARSession(getContext().getApplicationContext());
            // 创建世界配置
            config = new ARWorldTrackingConfig(session);
            // 在session中配置世界配置
            configureSession(6);
        }
        // 配置检查
        if (!isConfigured) {
            configureSession(6);
        }
        try {
            // resume session
            session.resume();
        } catch (ARCameraNotAvailableException e) {
            ToastUtils2.showToast("Camera open failed, please restart the app");
            session = null;
            return;
        }
        displayRotationHelper.onResume();
        getBinding().surfaceView.onResume();
    }

    @Override
    public void removeAll() {
        // Clearing is delegated to the active renderer, just as rollback delegates reset.
        if (arMode == SECONDARY_MODE) {
            secondaryRenderer.removeAllAnchors();
        } else {
            primaryRenderer.removeAllAnchors();
        }
    }

}
