/*
 * Shows the result of a photo-based area count: a result image, the original photo and a total
 * text, all received as routed intent extras. onCreate rejects the screen when any of the three
 * strings is empty, then decodes both bitmaps before initView binds clicks and shows the result
 * tab. The two tabs share one ImageView: onClick swaps its bitmap and toggles the original and
 * result view groups, using each tab's selected state as the single record of which tab is shown.
 * Other buttons copy the total, share one of the two image paths, or save the original bitmap to
 * the gallery.
 */
package com.elvivan.module.measure.photo_area.activity;

import com.blankj.utilcode.util.ClipboardUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityAreaResultBinding;

import app.settings.BitmapLoader;
import app.helper.GalleryMediaSaver;
import app.helper.ConvertHelper;

import java.util.ArrayList;

import aspect.TraceAnnotation;

import toast.ToastUtils2;

import me.charity.core.base.activity.BaseBindingActivity;

@Route(path = "/measure/AreaPhotoResultActivity")
public class AreaPhotoResultActivity extends BaseBindingActivity<ActivityAreaResultBinding> {
    @Autowired(name = "origin_image")
    public String mOriginImagePath;

    @Autowired(name = "result_image")
    public String mResultImagePath;

    @Autowired(name = "result")
    public String mResultStr;

    @Autowired(name = "foldId")
    public String foldId;

    @Autowired(name="fromCmera")
    public boolean fromCmera;

    public Bitmap resultBitmap;
    public Bitmap originalBitmap;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Opens the main entrance route by path instead of calling super, so the default back
        // behaviour never runs. The finish button uses this same path.
        startActivity("/app/entrance/MainActivity");
    }

    public final void initView() {
        setClickListeners(
            binding.copyText,
            binding.shareText,
            binding.resultText,
            binding.originShareText,
            binding.countResultText,
            binding.originalImageText,
            binding.finishImage,
            binding.saveText
        );
        binding.titleText.setFoldId(foldId);
        binding.imageView.setImageBitmap(resultBitmap);
        // The total label is prefixed to the result string exactly as it was received, with no
        // formatting applied.
        binding.resultText.setText("总计：" + mResultStr);
        // Starts with the result tab selected, which matches the bitmap set just above. onClick's
        // early returns rely on this starting state.
        binding.countResultText.setSelected(true);
        binding.originalImageText.setSelected(false);
    }

    @Override
    @TraceAnnotation
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.copy) {
            ClipboardUtils.copyText(mResultStr);
            ToastUtils2.showToast("复制成功");
        } else if (i == R.id.share) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(mResultImagePath);
            ConvertHelper.shareImages(this, arrayList);
        } else if (i == R.id.origin_share) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(mOriginImagePath);
            ConvertHelper.shareImages(this, arrayList);
        } else if (i == R.id.result) {
            // Tapping the total text does the same as the copy button.
            ClipboardUtils.copyText(mResultStr);
            ToastUtils2.showToast("复制成功");
        } else if (i == R.id.count_result) {
            // When this tab is already selected, the method returns at once and skips resetting
            // the bitmap and the group visibility.
            if (binding.countResultText.isSelected()) {
                return;
            }
            binding.countResultText.setSelected(true);
            binding.originalImageText.setSelected(false);
            binding.imageView.setImageBitmap(resultBitmap);
            binding.originGroup.setVisibility(View.GONE);
            binding.resultGroup.setVisibility(View.VISIBLE);
        } else if (i == R.id.original_image) {
            if (binding.originalImageText.isSelected()) {
                return;
            }
            binding.countResultText.setSelected(false);
            binding.originalImageText.setSelected(true);
            binding.imageView.setImageBitmap(originalBitmap);
            binding.originGroup.setVisibility(View.VISIBLE);
            binding.resultGroup.setVisibility(View.GONE);
        } else if (i == R.id.finish) {
            onBackPressed();
        }  else if (i == R.id.save) {
            // Always saves the original bitmap, even while the result tab is shown. The toast
            // reports the boolean that the saver returns.
            if (GalleryMediaSaver.saveBitmapToGallery(this, originalBitmap)) {
                ToastUtils2.showToast("保存成功");
            } else {
                ToastUtils2.showToast("保存失败");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only these three strings are required; foldId and fromCmera may be absent. Returning
        // here means no bitmaps are decoded and initView never binds the views.
        if (TextUtils.isEmpty(mOriginImagePath) ||
            TextUtils.isEmpty(mResultImagePath) ||
            TextUtils.isEmpty(mResultStr)) {
            ToastUtils2.showToast("数据异常");
            finish();
            return;
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The result image is decoded straight from its file path, while the original goes through
        // BitmapLoader, which takes the activity as context.
        resultBitmap = BitmapFactory.decodeFile(mResultImagePath);
        originalBitmap = BitmapLoader.loadBitmap(this, mOriginImagePath);
        initView();
        // Clicking the title offers renaming only when the screen was not opened from the camera.
        binding.titleText.setShowRenameOnClick(!fromCmera);
    }
}
