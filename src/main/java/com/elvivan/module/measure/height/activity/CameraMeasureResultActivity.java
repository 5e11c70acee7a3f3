/*
 * Shows a height measurement result: it loads the captured image from imagePath, looks up the
 * folder record whose id is foldId in Realm, and displays the two content strings of that folder's
 * first image entry. The autowired fields come from the launching intent through the generated
 * injector. The copy button puts both strings on the clipboard, and tapping the image opens a
 * full-screen preview of the same path.
 */
package com.elvivan.module.measure.height.activity;

import com.blankj.utilcode.util.ClipboardUtils;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.measure.databinding.ActivityMeasureResultBinding;

import app.measure.activity.MeasureResultBaseActivity;

import app.realm.store.RealmHelper;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import app.settings.GlideImageEngine;

import io.realm.Realm;

import java.util.ArrayList;

import androidx.annotation.Keep;

import imageloader.ImageLoader;

@Route(path = "/measure/CameraMeasureResultActivity")
@Keep
public class CameraMeasureResultActivity extends MeasureResultBaseActivity<ActivityMeasureResultBinding> {

    @Autowired(name = "imagePath")
    public String imagePath;

    @Autowired(name = "height")
    public double height;

    @Autowired(name = "foldId")
    public String foldId;

    /**
     * Unmanaged copy made inside the transaction in queryFoldData; both the success callback and
     * the copy button read it.
     */
    private RealmFileBean fileBean;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status-bar icons, with consTitle registered as the title bar so ImmersionBar
        // offsets it below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(getBinding().consTitle)
                .init();
        ImageLoader.with(this)
                .load(imagePath)
                .into(binding.image);
        binding.title.setFoldId(foldId);
        queryFoldData();
        binding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("复制成功");
                // The two strings are joined with no separator, for example "1.70" and "m" become
                // "1.70m"; the toast is shown before the copy happens.
                ClipboardUtils.copyText(fileBean.getContentStr() + fileBean.getContentStr2());
            }
        });
        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preview API takes a list, so a single LocalMedia built from imagePath is
                // shown at position 0 with the delete button off.
                ArrayList<LocalMedia> images = new ArrayList<>();
                images.add(LocalMedia.generateLocalMedia(CameraMeasureResultActivity.this, imagePath));
                PictureSelector.create(CameraMeasureResultActivity.this).openPreview().setImageEngine(GlideImageEngine.Companion.getInstance()).startActivityPreview(0, false, images);
            }
        });
    }

    public final void queryFoldData() {
        RealmHelper.executeTransaction(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                // findFirst gives the first folder whose id equals foldId, and index 0 of its
                // images list is the entry shown.
                RealmFoldBean fest = realm.where(RealmFoldBean.class)
                        .equalTo("id", foldId)
                        .findFirst();
                // copyFromRealm detaches the object, so the success callback can still read it
                // after the transaction's Realm has closed.
                fileBean = realm.copyFromRealm(fest.getImages().get(0));
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                // The first string goes to tvHeight1 and the second to tvHeight2, the same order
                // the copy button joins them in.
                binding.tvHeight1.setText(fileBean.getContentStr());
                binding.tvHeight2.setText(fileBean.getContentStr2());
            }
        });
    }
}
