/*
 * Shows a full-screen back-camera preview behind the protractor and lets the user freeze the
 * current frame as an overlay image. onResume calls initCamera, which requests the camera provider
 * asynchronously and adds a main-thread listener. When the provider is ready,
 * onCameraProviderReady stores it in a field and binds the preview and capture use cases to the
 * activity lifecycle. onPause unbinds everything through that stored provider, and the next
 * onResume repeats the whole request.
 */
package com.elvivan.module.measure.protractor;

import com.blankj.utilcode.util.ScreenUtils;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityProtractorBinding;

import java.util.concurrent.ExecutionException;

import aspect.TraceAnnotation;
import aop.manager.Permissions;

import imageloader.ImageLoader;


import me.charity.core.base.activity.BaseBindingActivity;
import com.gyf.immersionbar.BarHide;
import com.google.common.util.concurrent.ListenableFuture;

@Route(path = "/measure/ProtractorActivity")
public class ProtractorActivity extends BaseBindingActivity<ActivityProtractorBinding> {
    public Camera camera;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    public ImageCapture imageCapture;
    public ProcessCameraProvider cameraProvider;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar
                .with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        setClickListeners(
            getBinding().back,
            getBinding().tvLock
        );
    }

    @TraceAnnotation
    private void setLockUI(Bitmap bitmap) {
        // The visibility is read before the image is updated, so both the label and the new
        // visibility depend on the previous state. Visible becomes GONE, GONE becomes VISIBLE, and
        // INVISIBLE also becomes GONE. The bitmap is loaded even when the image is being hidden.
        int visibility = getBinding().image.getVisibility();
        ImageLoader.with(this)
            .load(bitmap)
            .into(getBinding().image);
        getBinding().tvLock.setText(visibility == View.VISIBLE ? "锁定" : "预览");
        getBinding().image.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }

    public final void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();
        preview.setSurfaceProvider(getBinding().previewView.getSurfaceProvider());
        // The target resolution is the screen's width by height, and capture favours low latency
        // with flash off.
        imageCapture = new ImageCapture.Builder()
                .setTargetResolution(new Size(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();
        imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
        // Must unbind the use-cases before rebinding them.
        cameraProvider.unbindAll();
        // Binding to this activity's lifecycle ties the camera's start and stop to it, and the
        // returned Camera is kept in the field.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
    }

    @Override
    public void onPause() {
        super.onPause();
        // cameraProvider stays null until the provider future first completes, for example when
        // the activity pauses before the camera is ready.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initCamera();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_lock) {
            // Passes the frame currently shown in the preview view, which the lock toggle then
            // loads into the overlay image.
            setLockUI(getBinding().previewView.getBitmap());
        } else if (i == R.id.back){
            finish();
        }
    }

    private void onCameraProviderReady() {
        try {
            // The listener runs after the future has completed, so get() returns without waiting.
            // A failure is only printed, and the camera stays unbound until the next resume.
            cameraProvider = cameraProviderFuture.get();
            bindCameraUseCases(cameraProvider);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * initCamera carries an annotation naming the camera and external storage permissions.
     */
    @Permissions({
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    private void initCamera() {
        // Every resume fetches the provider and adds a fresh listener, which rebinds the use cases
        // that onPause unbound.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(
            this::onCameraProviderReady,
            ContextCompat.getMainExecutor(this)
        );
    }
}
