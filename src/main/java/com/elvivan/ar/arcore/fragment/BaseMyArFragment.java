/*
 * Base Sceneform ArFragment for the AR activity: it turns session creation failures into toast
 * messages, supplies empty ArControls actions for subclasses to override, and offers a hit filter.
 * When its view is created, it shows the host activity's overlay views and computes the screen
 * point used as the centre of the AR view.
 */
package com.elvivan.ar.arcore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.ar.core.HitResult;
import com.google.ar.core.Plane;
import com.google.ar.core.Point;
import com.google.ar.core.Trackable;
import com.google.ar.core.exceptions.UnavailableApkTooOldException;
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException;
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException;
import com.google.ar.core.exceptions.UnavailableException;
import com.google.ar.core.exceptions.UnavailableSdkTooOldException;
import com.google.ar.sceneform.ux.ArFragment;
import com.elvivan.ar.activity.ARActivity;

import com.blankj.utilcode.util.ScreenUtils;

import controls.ArControls;

import app.shared.image.ResourcesKt;

import me.charity.core.R;

public abstract class BaseMyArFragment extends ArFragment implements ArControls {

    public ARActivity arActivity;

    @Override
    public void handleSessionException(UnavailableException sessionException) {
        String message;
        // The specific ARCore exception types are checked in order; any other UnavailableException
        // falls to a generic message about device model, ARCore version and system version.
        if (sessionException instanceof UnavailableArcoreNotInstalledException) {
            message = "请安装ARCore";
        } else if (sessionException instanceof UnavailableApkTooOldException) {
            message = "请升级ARCore";
        } else if (sessionException instanceof UnavailableSdkTooOldException) {
            message = "请升级app";
        } else if (sessionException instanceof UnavailableDeviceNotCompatibleException) {
            message = "当前设备不支持AR";
        } else {
            message = "未能创建AR会话,请查看机型适配,arcore版本与系统版本";
        }
        ToastUtils.showShort(message);
    }

    @Override
    public void removeAll() {

    }

    @Override
    public void undo() {

    }

    @Override
    public void addAnchor() {

    }

    @Override
    public void takeScreenshot() {
    }

    /**
     * Accepts a hit only when it lies inside a plane's detected polygon or lands on a point with
     * an estimated surface normal; any other trackable, and a plane hit outside the polygon,
     * returns false.
     */
    public boolean isValidHit(Trackable trackable, HitResult hitResult) {
        boolean validPlane = false;
        boolean validPoint= false;
        if (trackable instanceof Plane){
            if (((Plane) trackable).isPoseInPolygon(hitResult.getHitPose())){
                validPlane = true;
            }
        }
        if (trackable instanceof Point){
            if (((Point) trackable).getOrientationMode() == Point.OrientationMode.ESTIMATED_SURFACE_NORMAL){
                validPoint = true;
            }
        }
        return validPlane || validPoint;
    }

    /**
     * ArSceneView的当前中点剧中的屏幕坐标
     */
    public float centerX;
    /**
     * Vertical centre of the area left after subtracting the dp_138 dimension from the screen
     * height.
     */
    public float offsetY;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast assumes the host is an ARActivity; when no activity is attached, getActivity
        // returns null and the overlay step is skipped.
        arActivity = (ARActivity) getActivity();
        if (arActivity != null){
            arActivity.showOverlayViews();
        }
        //ArSceneView的当前中点剧中的屏幕坐标
        centerX = ScreenUtils.getScreenWidth() * 1.0f / 2;
        // For example, a 1080 x 2340 px screen with dp_138 at 414 px gives centerX 540 and offsetY
        // (2340 - 414) / 2 = 963.
        offsetY = (ScreenUtils.getScreenHeight() - ResourcesKt.getFragmentDimension(this, R.dimen.dp_138)) * 1.0f / 2;
        return view;
    }
}
