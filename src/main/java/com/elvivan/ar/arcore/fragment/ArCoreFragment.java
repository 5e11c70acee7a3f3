/*
 * Hosts an AR camera view that drives one of two renderers, chosen by renderMode: the ARCore
 * renderer when it equals ARCORE_RENDERER_MODE, and the Huawei renderer otherwise. onViewReady
 * must run first to set up the GL surface and build the renderer. onResume then creates and
 * configures the Session, and configureSession hands the session and config to whichever renderer
 * exists. User actions reach the renderer either directly (rollback, removeAll) or through
 * anchorQueue (addPoint), a two-slot queue shared with it, while takePhoto copies the surface to
 * the gallery. Lifecycle callbacks pause, resume and close the session in step with the surface
 * view and the rotation helper.
 */
package com.elvivan.ar.arcore.fragment;

import app.helper.GalleryMediaSaver;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;

import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.huawei.hiar.exceptions.ARUnavailableServiceApkTooOldException;
import com.elvivan.ar.databinding.FragmentHuaweiarBinding;
import com.elvivan.module.common.widget.dialog.ArCoreUpdateXPopup;

import toast.ToastUtils2;


import com.blankj.utilcode.util.ScreenUtils;

import com.lxj.xpopup.XPopup;

import java.util.concurrent.ArrayBlockingQueue;

import app.belrilia.BelriLiaRenderer;
import app.belrilia.ArRenderer;

import app.ar.target.DisplayRotationHelper;

import app.shared.image.ResourcesKt;

import me.charity.core.base.fragment.BaseBindingFragment;
import aop.manager.Permissions;

public class ArCoreFragment extends BaseBindingFragment<FragmentHuaweiarBinding> implements measure.ArFragmentActions {
    /**
     * Value of renderMode that selects the ARCore renderer; onViewReady builds the Huawei renderer
     * only for the value 1.
     */
    public static final int ARCORE_RENDERER_MODE = 2;
    /**
     * Created lazily in onResume and set back to null on a failed resume or on destroy, so null
     * means there is no usable session.
     */
    public Session session;
    public BelriLiaRenderer arRenderer;
    public ArRenderer huaweiRenderer;
    public int renderMode; // 渲染模式有华为ar和ARCORE
    public DisplayRotationHelper displayRotationHelper;
    public Config config;
    // A queue recording pending anchor operations.
    public ArrayBlockingQueue<Integer> anchorQueue = new ArrayBlockingQueue<>(2);

    /**
     * The mode must be set before onViewReady runs, since that is where the matching renderer is
     * created.
     */
    public ArCoreFragment(int renderMode){
        this.renderMode = renderMode;
    }

    @Override
    public void rollback() {
        // Any mode other than ARCORE_RENDERER_MODE is routed to the Huawei renderer.
        if (renderMode == ARCORE_RENDERER_MODE) {
            arRenderer.undoLastAnchor();
        } else {
            huaweiRenderer.undoLastPoint();
        }
    }

    @Override
    public void onViewReady() {
        displayRotationHelper = new DisplayRotationHelper(getContext());
        // Asks GLSurfaceView to keep its EGL context when onPause calls surfaceView.onPause, so GL
        // resources need not be rebuilt on every resume.
        getBinding().surfaceView.setPreserveEGLContextOnPause(true);
        getBinding().surfaceView.setEGLContextClientVersion(2);
        // Requests 8-bit RGBA channels, a 16-bit depth buffer and no stencil buffer, on the OpenGL
        // ES 2 context set just above.
        getBinding().surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        if (renderMode == ARCORE_RENDERER_MODE) {
            arRenderer = new BelriLiaRenderer(getActivity(), getContext());
            arRenderer.setDisplayRotationManager(displayRotationHelper);
            // The same anchorQueue instance is given to the renderer, so entries offered by
            // addPoint are visible on the GL thread.
            arRenderer.setQueuedActions(anchorQueue);
            arRenderer.setMode(renderMode);
            getBinding().surfaceView.setRenderer(arRenderer);
        } else if (renderMode == 1) {
            huaweiRenderer = new ArRenderer(getActivity(), getContext());
            huaweiRenderer.setDisplayRotationManager(displayRotationHelper);
            huaweiRenderer.setQueuedActions(anchorQueue);
            huaweiRenderer.setDisplayRotation(renderMode);
            getBinding().surfaceView.setRenderer(huaweiRenderer);
        }
        getBinding().surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    @Permissions(value = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    @Override
    public void takePhoto() {
        // The bitmap spans the full screen width and the screen height minus the dp_200 dimension;
        // for example, a 2340 px tall screen with that dimension at 600 px gives a 1740 px tall
        // capture.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - ResourcesKt.getFragmentDimensionPixelSize(this, me.charity.core.R.dimen.dp_200),
                Bitmap.Config.ARGB_8888);
        // PixelCopy needs API 24 (N); older devices only get the failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The copy finishes asynchronously; the listener runs on the Handler created here,
            // which uses the calling thread's Looper, and it saves to the gallery only on
            // PixelCopy.SUCCESS.
            PixelCopy.request(getBinding().surfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        long currentTimeMillis = System.currentTimeMillis();
                        boolean result = GalleryMediaSaver.saveBitmapToGallery(requireContext(), bitmap);
                        if (result) {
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
     * Starts true; whenever it is false, onResume re-runs configureSession before resuming the
     * session.
     */
    public boolean configApplied = true;

    /**
     * Fills config with HDR lighting, depth when supported, no instant placement and plane finding
     * in both orientations, then applies it. The finally block still gives the session and config
     * to the active renderer when applying fails with the update exception, which shows the update
     * dialog first.
     */
    public final void configureSession(int displayRotation) {
        try {
            // Set the lighting estimation mode to ENVIRONMENTAL_HDR.
            config.setLightEstimationMode(Config.LightEstimationMode.ENVIRONMENTAL_HDR);
            // Use the automatic depth mode when it is supported, otherwise disable depth.
            Config.DepthMode depthMode = Config.DepthMode.AUTOMATIC;
            // Depth support is checked against the live session because AUTOMATIC is not available
            // on every device.
            if (session.isDepthModeSupported(depthMode)) {
                config.setDepthMode(depthMode);
            } else {
                config.setDepthMode(Config.DepthMode.DISABLED);
            }
            // Disable the InstantPlacement Mode.
            config.setInstantPlacementMode(Config.InstantPlacementMode.DISABLED);

            // Configure a plane search mode.
            config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL);

            // Apply the configuration to the session.
            session.configure(config);
            configApplied = true;
        } catch (ARUnavailableServiceApkTooOldException e) {
            // Ask the user to update.
            showUpdateDialog();
        } finally {
            if (renderMode == ARCORE_RENDERER_MODE) {
                arRenderer.setArSession(session);
                arRenderer.setArConfig(config);
            } else {
                huaweiRenderer.setArSession(session);
                huaweiRenderer.setArConfig(config);
            }
            afterSessionChange();
        }
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
    /**
     * Empty hook, called at the end of every configureSession.
     */
    public final void afterSessionChange() {
    }

    public ArCoreUpdateXPopup updatePopup;
    public final void showUpdateDialog() {
        updatePopup = new ArCoreUpdateXPopup(getContext());
        updatePopup.setOnMessageClickListener(new ArCoreUpdateXPopup.MessageClickListener() {
            @Override
            public void onCancel() {
                // Declining the update tells the user the feature is unavailable without updating
                // and closes the activity.
                ToastUtils2.show("当前版本不更新，无法使用该功能");
                requireActivity().finish();
            }

            @Override
            public void onDownloadClick() {
                updatePopup.dismiss();
            }
        });
        // Back presses and outside touches are disabled, so the dialog closes only through its
        // cancel or download actions.
        new XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(updatePopup).show();
    }

    @Override
    public void addPoint() {
        // offer does not block: with two entries already pending the queue is full, the tap is
        // dropped and only a log line records it.
        if (anchorQueue.offer(1)) {
            com.blankj.utilcode.util.LogUtils.d("添加锚点队列成功");
        } else {
            com.blankj.utilcode.util.LogUtils.d("添加锚点队列失败");
        }
    }

    @Override
    public void onDestroy() {
        com.blankj.utilcode.util.LogUtils.v("onDestroy start.");
        // The session is closed and nulled before renderer anchors are released; each renderer is
        // released only if it was created.
        if (session != null) {
            // Close the session when the page is destroyed.
            session.close();
            session = null;
        }
        if (arRenderer != null) {
            arRenderer.releaseAnchorNodes();
        }
        if (huaweiRenderer != null) {
            huaweiRenderer.clearAllAnchors();
        }
        super.onDestroy();
        com.blankj.utilcode.util.LogUtils.v("onDestroy end.");
    }


    @Override
    public void onPause() {
        com.blankj.utilcode.util.LogUtils.v("onPause start.");
        super.onPause();
        // Skipped when no session exists; the rotation helper and surface view are paused before
        // the session itself.
        if (session != null) {
            // Notify displayRotationHelper when the page is paused.
            displayRotationHelper.onPause();
            // Notify surfaceView when the page is paused.
            getBinding().surfaceView.onPause();
            session.pause();
        }
        com.blankj.utilcode.util.LogUtils.v("onPause end.");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A session is built only on the first resume or after a failed resume cleared it; each
        // install or compatibility failure shows a toast and leaves session null.
        if (session == null) {
            try {
                session = new Session(getContext().getApplicationContext());
            } catch (UnavailableArcoreNotInstalledException e) {
                ToastUtils2.show("请安装ARCore");
            } catch (UnavailableApkTooOldException e) {
                ToastUtils2.show("请升级ARCore");
            } catch (UnavailableSdkTooOldException e) {
                ToastUtils2.show("请更新ARCore");
            } catch (UnavailableDeviceNotCompatibleException e) {
                // Display a message to remind the user that the device is not supported.
                ToastUtils2.show("设备不支持");
            }
            // Without a session nothing further is set up, so the surface view and rotation helper
            // stay paused.
            if (session == null) {
                return;
            }
            config = session.getConfig();
            configureSession(6);
        }
        if (!configApplied) {
            configureSession(6);
        }
        try {
            session.resume();
        } catch (Exception e) {
            // The camera could not be opened.
            ToastUtils2.show("Camera open failed, please restart the app");
            // Clearing the session makes the next onResume build and configure a fresh one.
            session = null;
            return;
        }
        // Notify displayRotationHelper when the page is resumed.
        displayRotationHelper.onResume();
        // Notify surfaceView to return.
        getBinding().surfaceView.onResume();
    }


    @Override
    public void removeAll() {
        if (renderMode == ARCORE_RENDERER_MODE) {
            arRenderer.clearAllAnchors();
        } else {
            huaweiRenderer.clearMeasurements();
        }
    }
}
