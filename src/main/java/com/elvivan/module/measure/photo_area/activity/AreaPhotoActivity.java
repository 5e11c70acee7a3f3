/*
 * Lets the user trace a polygon over a photo, pick one edge and enter its real length, then
 * computes the area, saves a snapshot with a Realm record and opens the result screen. Touch
 * callbacks from AreaPhotoView and the button handlers in onClick edit the polygon and call
 * updateButtons to keep the controls' enabled state in sync. Choosing an edge opens the distance
 * dialog, and confirming a length runs onCalculation straight away. Users without VIP pass a
 * server authority check first, and each saving path ends in saveMeasureResult, which navigates
 * once the asynchronous write succeeds.
 */
package com.elvivan.module.measure.photo_area.activity;


import app.network.ThrowableParser;

import lifecycle.LifecycleProvider;

import app.http.ApiClient;

import app.analytics.EventTracker;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.ActivityAreaBinding;
import com.elvivan.module.measure.photo_area.AreaPhotoView;
import com.elvivan.module.measure.photo_area.SettingDistanceXpopup;
import com.luck.picture.lib.utils.DateUtils;

import app.settings.AppSettings;
import app.settings.BitmapLoader;
import app.settings.FileStorage;

import com.blankj.utilcode.util.ImageUtils;

import toast.ToastUtils2;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.lxj.xpopup.XPopup;

import app.realm.store.RealmBeanStoreKt;

import me.charity.core.base.activity.BaseBindingActivity;

import app.common.util.NavigationUtil;

import aop.manager.Permissions;
import aspect.TraceAnnotation;

@Route(path = "/measure/AreaPhotoActivity")
public class AreaPhotoActivity extends BaseBindingActivity<ActivityAreaBinding> {
    // Edge selected before the current one; restored when the distance dialog is cancelled
    public int lastStep;

    /**
     * Path of the source photo. It is used as the cover and original image of the saved records,
     * and an empty value makes onCreate close the screen.
     */
    @Autowired(name = "imagePath")
    public String mImagePath;
    /**
     * Index of the edge selected most recently through onPointSelected. Together with lastStep it
     * lets a cancelled dialog roll the selection back.
     */
    public int currentStep;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * Back does not leave at once: a confirm dialog warns that the captured work will be lost, and
     * only onSubmit finishes the activity.
     */
    @Override
    public void onBackPressed() {
        MessageXPopup messageXPopup = new MessageXPopup(this);
        messageXPopup.setContents("提示", "返回将丢失已拍摄的内容，确定返回重拍吗？", "取消", "确定");
        messageXPopup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                AreaPhotoActivity.this.finish();
            }

            @Override
            public void onCancel() {
                // Cancel defers to the interface's default behaviour and leaves the activity open.
                MessageXPopup.MessageClickListener.super.onCancel();
            }
        });
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000")).asCustom(messageXPopup).show();
    }

    /**
     * Runs when the authority request succeeds. The response body is not inspected; the request's
     * success alone lets the calculation go ahead.
     */
    private void calculateAfterAuth(String response) throws Throwable {
        ((ActivityAreaBinding) binding).areaPhotoView.setCalculation(true);
        // The snapshot is taken after setCalculation(true), so the saved bitmap shows the view in
        // that state.
        Bitmap bitmap = ImageUtils.view2Bitmap(((ActivityAreaBinding) binding).areaPhotoView);
        String str = FileStorage.getDownloadPictureDir() + System.currentTimeMillis() + ".jpg";
        BitmapLoader.saveBitmap(bitmap, str);
        // Area is rendered with two decimals plus the unit and a squared sign, e.g. area 12.3456
        // with unit "m" gives "12.35m²".
        saveMeasureResult(str, String.format("%.02f%s²", Double.valueOf(((ActivityAreaBinding) binding).areaPhotoView.getArea()), ((ActivityAreaBinding) binding).areaPhotoView.getUnit()));
    }

    private void handleError(Throwable e) throws Throwable {
        ToastUtils2.showToast(ThrowableParser.parseMessage(e));
        // Only a parsed code of 502 leads further: an analytics event is logged and the VIP center
        // opens with "measure"/"Measure" as the order source.
        if (ThrowableParser.parseCode(e) == 502) {
            EventTracker.trackEvent(this, "vipcenter.open.show", EventTracker.buildEventMap("source", "Measure"));
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "measure");
            bundle.putString("orderFromUM", "Measure");
            NavigationUtil.navigateActivity(this, "/common/mine/VipCenterActivity", bundle);
        }
    }

    /**
     * Checks run in order: the polygon must be closed, then an edge length must be set. Only then
     * does the VIP flag decide between saving directly and asking the server first.
     */
    @Permissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    private void onCalculation() {
        if (!((ActivityAreaBinding) binding).areaPhotoView.isClosed()) {
            ToastUtils2.showToast("请用手指连接第一个点和最后一点，让多边形闭合");
        } else if (!((ActivityAreaBinding) binding).areaPhotoView.hasResult()) {
            ToastUtils2.showToast("请点击多边形的任意一边");
        } else if (AppSettings.isVip()) {
            ((ActivityAreaBinding) binding).areaPhotoView.setCalculation(true);
            // The VIP branch repeats the snapshot, save and format steps of calculateAfterAuth
            // without a network round trip.
            Bitmap bitmap = ImageUtils.view2Bitmap(((ActivityAreaBinding) binding).areaPhotoView);
            String str = FileStorage.getDownloadPictureDir() + System.currentTimeMillis() + ".jpg";
            BitmapLoader.saveBitmap(bitmap, str);
            saveMeasureResult(str, String.format("%.02f%s²", Double.valueOf(((ActivityAreaBinding) binding).areaPhotoView.getArea()), ((ActivityAreaBinding) binding).areaPhotoView.getUnit()));
        } else {
            // Non-VIP users need a server-side authority check before calculating
            ApiClient.request("/index/Statisticalquantity/authority_check").add("type", "area_measure").asResponse(String.class).to(LifecycleProvider.from(this)).subscribe(response -> calculateAfterAuth(response), throwable -> handleError(throwable));
        }
    }

    /**
     * The dialog cannot be dismissed by an outside touch or the back key, so the user must either
     * pick a length or press cancel explicitly.
     */
    public final void showSettingDialog() {
        SettingDistanceXpopup settingDistanceXpopup = new SettingDistanceXpopup(this);
        settingDistanceXpopup.setListener(new SettingDistanceXpopup.UnitSelectListener() {
            @Override
            public void onUnitSelected(double distance, String unit) {
                ((ActivityAreaBinding) AreaPhotoActivity.this.binding).areaPhotoView.showResult(distance, unit);
                // Confirming a length goes straight into calculation, so a closed polygon can be
                // saved and left right from this dialog.
                AreaPhotoActivity.this.onCalculation();
            }

            @Override
            public void onCancel() {
                // Cancel rolls the selection back. For example, with edge 2 chosen and then edge 4
                // tapped, cancelling restores currentStep to 2 and highlights edge 2 again.
                AreaPhotoActivity.this.currentStep = AreaPhotoActivity.this.lastStep;
                ((ActivityAreaBinding) AreaPhotoActivity.this.binding).areaPhotoView.selectPoint(AreaPhotoActivity.this.lastStep);
            }
        });
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000")).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(settingDistanceXpopup).show();
    }

    /**
     * Builds a non-folder fold record of type 3 holding a single file record (original photo,
     * snapshot path and result text), writes it asynchronously and then opens the result screen.
     */
    public final void saveMeasureResult(final String image, final String result) {
        Realm defaultInstance = Realm.getDefaultInstance();
        final RealmFoldBean realmFoldBean = new RealmFoldBean();
        realmFoldBean.setId(UUID.randomUUID().toString());
        realmFoldBean.setTitle("面积精准测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        realmFoldBean.setFolder(false);
        realmFoldBean.setFolderType(3);
        realmFoldBean.setCoverImage(this.mImagePath);
        final RealmFileBean realmFileBean = new RealmFileBean();
        realmFileBean.setId(UUID.randomUUID().toString());
        realmFileBean.setTitle("面积精准测量-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        realmFileBean.setOriginalImage(this.mImagePath);
        realmFileBean.setContentStr(result);
        realmFileBean.setImage(image);
        // The file record is attached to the fold's image list before the write, so copying the
        // fold also stores the file it references.
        realmFoldBean.getImages().add(realmFileBean);
        // Realm runs execute on a background thread and delivers onSuccess back on the calling
        // looper thread.
        defaultInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Append a counter to the title when folders with the same title already exist
                RealmBeanStoreKt.findFolds("title", realmFoldBean.getTitle(), realm, list -> {
                    if (list != null && list.size() != 0) {
                        // The lookup uses the unsuffixed title. For example, if two folds already
                        // carry that title, the new one becomes "title(2)"; the file record's
                        // title keeps no suffix.
                        realmFoldBean.setTitle(realmFoldBean.getTitle() + "(" + list.size() + ")");
                        return null;
                    }
                    return null;
                });
                // Runs after the title check, so the stored fold carries any suffix that was
                // added.
                realm.copyToRealmOrUpdate(realmFoldBean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("origin_image", AreaPhotoActivity.this.mImagePath);
                bundle.putString("result_image", image);
                bundle.putString("result", result);
                // The id of the fold just written is passed on together with the original image,
                // the snapshot path and the result text.
                bundle.putString("foldId", realmFoldBean.getId());
                bundle.putBoolean("fromCmera", true);
                NavigationUtil.navigateActivity(AreaPhotoActivity.this, "/measure/AreaPhotoResultActivity", bundle);
            }
        });
    }

    /**
     * Each edit action is followed by updateButtons, so undo, redo, clear and close availability
     * always reflects the view's new state.
     */
    @Override
    @TraceAnnotation
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.finish) {
            onBackPressed();
        } else if (id == R.id.cancel) {
            ((ActivityAreaBinding) this.binding).areaPhotoView.undo();
            updateButtons();
        } else if (id == R.id.reset) {
            ((ActivityAreaBinding) this.binding).areaPhotoView.redo();
            updateButtons();
        } else if (id == R.id.clear) {
            ((ActivityAreaBinding) this.binding).areaPhotoView.clear();
            updateButtons();
        } else if (id == R.id.auto) {
            ((ActivityAreaBinding) this.binding).areaPhotoView.closeArea();
            ((ActivityAreaBinding) this.binding).stepText.setText("  步骤2:点击多边形的任意一边，输入边长");
            updateButtons();
        } else if (id == R.id.calculation_text) {
            onCalculation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Map<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, param -> param.put("page_name", "camera_measure_area"));
        // mImagePath has to be filled before this check; an empty path shows a data-error toast
        // and finishes without building the view.
        if (TextUtils.isEmpty(this.mImagePath)) {
            ToastUtils2.showToast("数据异常");
            finish();
        } else {
            initView();
        }
    }

    public final void initView() {
        // The photo is loaded from mImagePath and handed to the drawing view before any listeners
        // are attached.
        Bitmap bitmapLoadBitmap = BitmapLoader.loadBitmap(this, this.mImagePath);
        ((ActivityAreaBinding) this.binding).areaPhotoView.setBitmap(bitmapLoadBitmap);
        ((ActivityAreaBinding) this.binding).areaPhotoView.setOnTouchAreaPhotoViewListener(new AreaPhotoView.AreaTouchListener() {
            @Override
            public void onPointAdded(int point) {
                AreaPhotoActivity.this.updateButtons();
            }

            @Override
            public void onAreaClosed() {
                ((ActivityAreaBinding) AreaPhotoActivity.this.binding).stepText.setText("  步骤2:点击多边形的任意一边，输入边长");
                AreaPhotoActivity.this.updateButtons();
            }

            @Override
            public void onPointSelected(int selectedIndex) {
                AreaPhotoActivity areaPhotoActivity = AreaPhotoActivity.this;
                // The previous selection is saved before it is overwritten so that the dialog's
                // cancel path can restore it.
                areaPhotoActivity.lastStep = areaPhotoActivity.currentStep;
                AreaPhotoActivity.this.currentStep = selectedIndex;
                AreaPhotoActivity.this.showSettingDialog();
            }
        });
        // All six controls route into onClick, which dispatches on the view id.
        setClickListeners(((ActivityAreaBinding) this.binding).finishImage, ((ActivityAreaBinding) this.binding).cancelText, ((ActivityAreaBinding) this.binding).resetText, ((ActivityAreaBinding) this.binding).clearText, ((ActivityAreaBinding) this.binding).autoText, ((ActivityAreaBinding) this.binding).calculationText);
        updateButtons();
    }

    /**
     * Enables each control from one query on the view: cancel from canDeletePoint, reset from
     * canRedo, clear from canUndo and auto from canClose.
     */
    public final void updateButtons() {
        ((ActivityAreaBinding) this.binding).cancelText.setEnabled(((ActivityAreaBinding) this.binding).areaPhotoView.canDeletePoint());
        ((ActivityAreaBinding) this.binding).resetText.setEnabled(((ActivityAreaBinding) this.binding).areaPhotoView.canRedo());
        ((ActivityAreaBinding) this.binding).clearText.setEnabled(((ActivityAreaBinding) this.binding).areaPhotoView.canUndo());
        ((ActivityAreaBinding) this.binding).autoText.setEnabled(((ActivityAreaBinding) this.binding).areaPhotoView.canClose());
    }
}
