/*
 * Shows the result of an object-counting detection on one photo: it draws numbered circle markers
 * over the image, lets the user tune a sensitivity slider, edit markers by hand or pick another
 * counting model, and saves everything to Realm before uploading a labels file. A fresh result
 * flows uploadImageToOss, then detectObjects, applyDetectResult, convertDetectResults,
 * refreshCountPoints, uploadAndShow and finally renderResultImage. Three shared lists carry the
 * boxes: rectPoints holds the raw detections, countPoints the score-filtered subset drawn in blue,
 * and newPoints the hand-added boxes drawn in red and numbered after countPoints. Saving goes
 * through saveResult, which calls saveAsNewFold or updates the stored fold, and then
 * uploadFoldZip.
 */
package com.elvivan.autocount.count;

import app.network.ThrowableParser;

import app.route.ext.NavigationKt;
import app.route.ext.ResourceExtKt;

import app.analytics.EventTracker;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.util.FileHashUtils;
import com.blankj.utilcode.util.EncryptUtils;

import app.http.ApiClient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.autocount.R;
import com.elvivan.autocount.databinding.ActivityCountReusltBinding;
import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.elvivan.module.common.bean.CountNumBean;
import com.elvivan.module.common.bean.CountNumDemoBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.CountOperationBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.feedback.FeedbackActivity;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.module.common.widget.dialog.SelectCountObjXpopup;

import injection.countactivity.CountResultBaseActivity;

import app.settings.AppSettings;
import app.settings.BitmapLoader;
import app.settings.BosUploader;
import app.helper.DocScanHelper;
import app.settings.FileStorage;
import app.helper.GalleryMediaSaver;
import app.settings.OssUploader;


import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import androidx.annotation.Keep;

import toast.ToastUtils2;

import kotlin.jvm.functions.Function1;

import app.realm.store.RealmBeanStoreKt;
import app.realm.store.RealmHelper;

import app.common.util.NavigationUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import aspect.TraceAnnotation;

import lifecycle.LifecycleProvider;

import imageloader.ImageLoader;

import com.lxj.xpopup.XPopup;
import com.blankj.utilcode.util.LogUtils;

@Route(path = "/autocount/CountResultActivity2")
@Keep
public class CountResultActivity extends CountResultBaseActivity<ActivityCountReusltBinding> {

    /**
     * Local path of the photo being counted; renderResultImage loads sourceBitmap from it, and
     * loadSavedFold and the demo download replace it with the stored or downloaded image path.
     */
    @Autowired(name = "filePath")
    public String mFilePath;
    /**
     * The chosen counting model: its id is the detection type sent by detectObjects, and its title
     * becomes modelName and the new fold's content string; onModelSelected replaces it when the
     * user picks another model.
     */
    @Autowired(name = "countNumBean")
    @Deprecated
    public CountNumItemBean countNumBean;

    /**
     * Read only when isFromModel is true, where it supplies the preset mark count and the image
     * URL instead of running detection.
     */
    @Autowired(name = "countNumDemoBean")
    @Deprecated
    public CountNumDemoBean demoBean;

    /**
     * Id of an already saved RealmFoldBean; empty means a fresh result, which decides the layout
     * in initView, the branch in initData and whether saveResult creates a new fold or updates
     * this one.
     */
    @Autowired(name = "foldId")
    public String foldId;

    /**
     * Demo mode: filterByScore returns boxes unfiltered and uploadAndShow downloads the image from
     * ossUrl before drawing.
     */
    @Autowired(name = "isFromModel")
    public boolean isFromModel;

    /**
     * Loaded lazily once and kept as the clean base for every redraw, so markers from an earlier
     * render never stack on a later one.
     */
    public Bitmap sourceBitmap;
    /**
     * Last rendered image with markers; saveResult writes it to the gallery.
     */
    public Bitmap resultBitmap;
    /**
     * Alpha (0–255) of the black fill inside each marker; 128 is about half opacity.
     */
    public int alpha = 128;

    /**
     * Model templates fetched by loadModelTemplates; the selection popup is built on this list.
     */
    public ArrayList<CountNumBean> countNumList = new ArrayList<>();
    public SelectCountObjXpopup selectPopup;

    @Autowired(name = "ossUrl")
    public String ossUrl;

    /**
     * Model title shown in tvNumPre and stored as "modelType" in the saved content JSON.
     */
    public String modelName;
    /**
     * Overwritten by sortAndGroupByRow with the mean box width, or with a fallback when there are
     * no filtered boxes.
     */
    public int averageArea = 50;

    // AI 返回的列表
    public ArrayList<CountOperationBean> rectPoints = new ArrayList<>();
    // 渲染成镂空样子的列表
    public ArrayList<CountOperationBean> countPoints = new ArrayList<>();
    // 新增的点
    public ArrayList<CountOperationBean> newPoints = new ArrayList<>();

    /**
     * Raw items of the last detection response, kept next to the converted rectPoints.
     */
    public ArrayList<BaiduDetectCountBean.BaiduDetectCountItemBean> detectResults = new ArrayList<>();

    /**
     * Slider value 0–100; filterByScore keeps boxes whose score is at least 1 − sensitivity/100,
     * so 40 keeps scores of 0.6 and above. It is saved as "nowScoreLevel".
     */
    public int sensitivity = 40;

    @Override
    public boolean shouldShowTitleBar() {
        // Inverts the base class's answer, so this screen shows a title bar exactly when the base
        // would not and supplies its own top bar via binding.topView.
        return !super.shouldShowTitleBar();
    }

    /**
     * Draws every marker onto a fresh mutable ARGB_8888 copy of sourceBitmap, so each call starts
     * from the clean photo; it touches views, which is why callers post it to the UI thread.
     */
    public final void renderResultImage() {
        binding.cropImage.setZoomable(true);
        if (sourceBitmap == null) {
            sourceBitmap = BitmapLoader.load(this, mFilePath);
        }
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(),
                sourceBitmap.getHeight()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint_bg = new Paint();
        paint_bg.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black));
        paint_bg.setAlpha(alpha);
        Paint paint_stroke = new Paint();
        // Scales a 2dp stroke from a 1080-pixel-wide reference to the bitmap width: if dp_2
        // resolves to 6 px, a 2160-pixel-wide photo gets a 12-pixel stroke, so the line looks the
        // same once the image is fitted to the screen.
        paint_stroke.setStrokeWidth(1.0f * ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_2) / 1080 * resultBitmap.getWidth());
        paint_stroke.setStyle(Paint.Style.STROKE);
        paint_stroke.setColor(ColorUtils.getColor(com.elvivan.module.res.R.color.c_3799FF));
        TextPaint paint_txt = new TextPaint();
        paint_txt.setTextAlign(Paint.Align.CENTER);
        paint_txt.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.white));

        // sortAndGroupByRow leaves countPoints row by row, each row ordered left to right.
        sortAndGroupByRow();
        // Labels follow list order, so the row grouping above decides which box gets which number.
        drawMarkers(canvas, countPoints, paint_bg, paint_stroke, paint_txt, 0);

        // drawMarkers changed the text size, and setColor resets alpha, so the fill alpha must be
        // set again after the colour; only the stroke colour differs for hand-added boxes.
        paint_bg.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.black));
        paint_bg.setAlpha(alpha);
        paint_stroke.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.c_F24641));
        paint_txt.setColor(ColorUtils.getColor(com.elvivan.module.common.R.color.white));
        // Numbering continues from the detected boxes: with 5 in countPoints and 2 in newPoints,
        // the red markers read 6 and 7.
        drawMarkers(canvas, newPoints, paint_bg, paint_stroke, paint_txt, countPoints.size());

        // The on-screen total counts both lists, matching the highest marker number drawn.
        String countNumCombine = getString(R.string.count_num_combine, countPoints.size() + newPoints.size());
        binding.tvNum.setText(countNumCombine);

        binding.cropImage.setImageBitmap(resultBitmap);
        // Kept in the field so saveResult can write the marked image to the gallery.
        this.resultBitmap = resultBitmap;
        binding.cropImage.setZoomable(false);

    }

    /**
     * 绘画一系列形状和数字标定
     *
     * @param canvas
     * @param operationBeans
     * @param paint_bg
     * @param paint_stroke
     * @param paint_txt
     */
    public final void drawMarkers(Canvas canvas, List<CountOperationBean> operationBeans, Paint paint_bg, Paint paint_stroke, Paint paint_txt, int totalSize) {
        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //绘制圆圈
        int index = totalSize;
        // index is incremented before drawing, so labels run from totalSize + 1 upward.
        for (CountOperationBean rect : operationBeans) {
            index++;
            // makeSquare changes the bean's own RectF in place, so after the first render the
            // stored boxes are squares, and later saves serialize the squared coordinates.
            RectF drawRect = makeSquare(rect.getRectF());

            canvas.drawOval(drawRect, paint_bg);
            canvas.drawOval(drawRect, paint_stroke);

            // 调整字体大小
            float number = 0;
            // Text size is half the longer side unless that side is more than twice the shorter,
            // where the shorter side is used. After makeSquare both sides match up to float
            // rounding, so an 80×80 box gets a text size of 40.
            if ((drawRect.width()) > (drawRect.height())) {
                number = (int) (drawRect.width() / 2);
                float diff = (drawRect.width() / drawRect.height());
                if (diff > 2) {
                    number = (int) (drawRect.height());
                }
            } else {
                number = (int) (drawRect.height() / 2);
                float diff = (drawRect.height() / drawRect.width());
                if (diff > 2) {
                    number = (int) (drawRect.width());
                }
            }
            paint_txt.setTextSize(number);

            Paint.FontMetrics fontMetrics = paint_txt.getFontMetrics();
            // (bottom − top)/2 − bottom is the offset from the text box's vertical centre to its
            // baseline; adding it to centerY centres the digits vertically in the circle.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;// 计算文字基线到中心点的距离
            float y = distance + drawRect.centerY(); // 计算文字绘制时纵坐标的值

            canvas.drawText(String.valueOf(index), drawRect.centerX(), y, paint_txt);
        }
    }

    /**
     * Trims the longer side equally at both ends so the square keeps the same centre; a box 100
     * wide and 60 high at left 0 becomes left 20, right 80. It returns the same object it was
     * given.
     */
    public final RectF makeSquare(RectF rectF) {
        // 收缩成正方形
        if (rectF.width() > rectF.height()) {
            float diff = (rectF.width() - rectF.height()) / 2;
            rectF.left += diff;
            rectF.right -= diff;
        } else if (rectF.width() < rectF.height()) {
            float diff = (rectF.height() - rectF.width()) / 2;
            rectF.bottom -= diff;
            rectF.top += diff;
        }
        return rectF;
    }

    @Override
    @TraceAnnotation
    public void onClick(View v) {
        if (v.getId() == R.id.tv_repeat_camera) {
            finish();
        } else if (v.getId() == R.id.tv_change_mode) {
            showSensitivityPopup();
        } else if (v.getId() == R.id.tv_manual_change) {
            openManualEdit();
        } else if (v.getId() == R.id.iv_feedback) {
            Bundle bundle = new Bundle();
            // Feedback gets the uploaded image URL when one exists, otherwise the local file path.
            if (TextUtils.isEmpty(ossUrl)) {
                bundle.putString("ossUrl", mFilePath);
            } else {
                bundle.putString("ossUrl", ossUrl);
            }
            bundle.putInt("tabType", 3);
            startActivity("/commonex/FeedbackActivity", bundle);
        } else if (v.getId() == R.id.tv_save) {
            saveResult();
        } else if (v.getId() == R.id.iv_finish || v.getId() == R.id.tv_save_temp) {
            finish();
        } else if (v.getId() == R.id.iv_satisfaction_left) {
            // Thumbs-up thanks the user and hides the satisfaction panel right away.
            showFeedbackSuccess();
            binding.consSmart.setVisibility(View.GONE);
            updateSatisfactionIcons(true);
        } else if (v.getId() == R.id.tv_current_pre) {
            showSensitiveTip();
        } else if (v.getId() == R.id.iv_satisfaction_right) {
            // Thumbs-down opens the feedback page; the panel is hidden only when that page returns
            // RESULT_OK.
            updateSatisfactionIcons(false);
            Bundle bundle = new Bundle();
            bundle.putString("ossUrl", ossUrl);
            bundle.putInt("tabType", 1);
            Intent intent = new Intent(this, FeedbackActivity.class);
            intent.putExtras(bundle);
            mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // 反馈成功
                        binding.consSmart.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * One-button information dialog: the cancel text is empty and the cancel button is hidden, so
     * the only action dismisses it.
     */
    public void showSensitiveTip() {
        XPopup.Builder builder = new XPopup.Builder(this);
        MessageXPopup popup = new MessageXPopup(this);
        popup.setContents(getString(R.string.count_sensitive_tip), getString(R.string.count_sensitive_content),
                "", getString(R.string.count_sensitive_know));
        popup.setCancelShow(false);
        popup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                popup.dismiss();
            }
        });
        builder.navigationBarColor(Color.parseColor("#000000")).asCustom(popup).show();
    }

    /**
     * Exactly one of the two icons shows as selected: up when satisfied, down otherwise.
     */
    public final void updateSatisfactionIcons(boolean isSatisfied) {
        binding.ivSatisfactionLeft.setImageResource(isSatisfied ? R.mipmap.ic_count_satisfaction_up_select : R.mipmap.ic_count_satisfaction_up_unselect);
        binding.ivSatisfactionRight.setImageResource(isSatisfied ? R.mipmap.ic_count_satisfaction_down_unselect : R.mipmap.ic_count_satisfaction_down_select);
    }

    public void showFeedbackSuccess() {
        XPopup.Builder builder = new XPopup.Builder(this);
        MessageXPopup popup = new MessageXPopup(this);
        popup.setContents(getString(com.elvivan.module.common.R.string.tip), getString(R.string.count_feedback_success),
                "", getString(com.elvivan.module.common.R.string.sure));
        popup.setCancelShow(false);
        popup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                popup.dismiss();
            }
        });
        builder.navigationBarColor(Color.parseColor("#000000")).asCustom(popup).show();
    }

    /**
     * Builds the popup on first use in case the template request has not finished, in which case
     * it starts with an empty model list.
     */
    public final void showSensitivityPopup() {
        if (selectPopup == null) {
            initSelectPopup();
        }
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.navigationBarColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true)
                .asCustom(selectPopup)
                .show();
    }

    /**
     * Hands all three box lists, the image path and the current name to the editor, and on
     * RESULT_OK refills the same list objects with the edited ones. refreshCountPoints then
     * rebuilds countPoints from rectPoints, so only edits to rectPoints and newPoints persist.
     */
    public final void openManualEdit() {
        Intent intent = new Intent(this, CountEditActivity.class);

        Bundle bundle = new Bundle();
        // 把渲染出来的列表传到下一个页面
        bundle.putParcelableArrayList("countPoints", countPoints);
        bundle.putParcelableArrayList("newPoints", newPoints);
        bundle.putParcelableArrayList("rectPoints", rectPoints);
        LogUtils.dTag("修复这个bug", "0000", countPoints.size(), newPoints.size(), rectPoints.size());
        intent.putExtra("filePath", mFilePath);
        intent.putExtra("name", binding.fileName.getText().toString());
        intent.putExtras(bundle);

        mStartActivityLauncher.launch(intent, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    Bundle extras = data.getExtras();
                    ArrayList<CountOperationBean> countPoints_1 = extras.getParcelableArrayList("countPoints");
                    ArrayList<CountOperationBean> newPoints_1 = extras.getParcelableArrayList("newPoints");
                    ArrayList<CountOperationBean> rectPoints_1 = extras.getParcelableArrayList("rectPoints");
                    countPoints.clear();
                    newPoints.clear();
                    rectPoints.clear();
                    countPoints.addAll(countPoints_1);
                    newPoints.addAll(newPoints_1);
                    rectPoints.addAll(rectPoints_1);
                    LogUtils.dTag("修复这个bug", "1111", countPoints_1.size(), newPoints_1.size(), rectPoints_1.size());
                    refreshCountPoints();
                }
            }
        });
    }

    /**
     * Writes the marked image to the gallery first, then shows a blocking loader; the loader is
     * hidden later by uploadFoldZip's completion paths.
     */
    public final void saveResult() {

        if (resultBitmap != null) {
            GalleryMediaSaver.saveBitmapToGallery(this, resultBitmap);
        }

        showLoadingPopup("", false);

        // 判断是否是第一次存
        if (TextUtils.isEmpty(foldId)) {
            saveAsNewFold();
        } else {
            // Updates the stored fold on a background Realm transaction, rewriting the first
            // image's three point lists and settings JSON, and starts the upload only after the
            // write has committed.
            RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean foldBean = realm
                            .where(RealmFoldBean.class)
                            .equalTo("id", foldId)
                            .findFirst();
                    // Only the image at index 0 is touched, since saveAsNewFold creates each
                    // counting fold with exactly one image.
                    foldBean.setUpdateTime(System.currentTimeMillis());
                    foldBean.getImages().get(0).setCountPoints(toJsonPoints(countPoints));
                    foldBean.getImages().get(0).setNewPoints(toJsonPoints(newPoints));
                    foldBean.getImages().get(0).setRectPoints(toJsonPoints(rectPoints));

                    // Produces, for example, {"nowScoreLevel":40,"modelType":"..."};
                    // applyStoredResult reads these same two keys back when the fold is reopened.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("nowScoreLevel", sensitivity);
                        jsonObject.put("modelType", modelName);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                    foldBean.getImages().get(0).setContentStr(jsonObject.toString());

                    realm.insertOrUpdate(foldBean);
                }
            }, new RealmHelper.RealmSuccessCallback() {
                @Override
                public void onSuccess() {
                    uploadFoldZip(foldId);
                }
            });
        }
    }

    /**
     * Builds an unmanaged fold holding one image with fresh random UUIDs for both, fills the
     * points and settings JSON, then persists it in an async transaction.
     */
    public final void saveAsNewFold() {
        Realm realmInstance = Realm.getDefaultInstance();
        RealmFoldBean foldBean = new RealmFoldBean();
        foldBean.setId(UUID.randomUUID().toString());
        foldBean.setTitle(binding.fileName.getText().toString());
        foldBean.setFolder(false);
        foldBean.setFolderType(2);
        foldBean.setCoverImage(mFilePath);
        // The fold's content string is the model title, which uploadFoldZip later uses as each
        // label's name and passes to the uploader.
        foldBean.setContentStr(countNumBean.title);

        RealmFileBean fileBean = new RealmFileBean();
        fileBean.setId(UUID.randomUUID().toString());
        fileBean.setTitle(binding.fileName.getText().toString());
        fileBean.setImage(mFilePath);
        fileBean.setCountPoints(toJsonPoints(countPoints));
        fileBean.setNewPoints(toJsonPoints(newPoints));
        fileBean.setRectPoints(toJsonPoints(rectPoints));

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nowScoreLevel", sensitivity);
            jsonObject.put("modelType", modelName);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        fileBean.setContentStr(jsonObject.toString());
        foldBean.getImages().add(fileBean);
        realmInstance.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Handles duplicate titles by appending the number of folds that already use the
                // title: with two existing "Apple" folds the new one becomes "Apple(2)".
                RealmBeanStoreKt.findFolds("title",
                        binding.fileName.getText().toString(), realm,
                        new Function1<List<? extends RealmFoldBean>, Unit>() {
                            @Override
                            public Unit invoke(List<? extends RealmFoldBean> realmFoldBeans) {
                                if (realmFoldBeans != null && realmFoldBeans.size() != 0) {
                                    // 重名的情况下，需要在后面加个(x)
                                    int size = realmFoldBeans.size();
                                    String realName = binding.fileName.getText().toString();
                                    String realTitle = realName + "(" + size + ")";
                                    foldBean.setTitle(realTitle);
                                }
                                return null;
                            }
                        }
                );

                // Persists the fold together with its image, updating any existing object with the
                // same primary key.
                realm.copyToRealmOrUpdate(foldBean);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs after the commit, so uploadFoldZip's query by id finds the new fold.
                uploadFoldZip(foldBean.getId());
            }
        });

    }

    public final void uploadFoldZip(String id) {
        // Empties the temp directory first, so the later directory listing sees only this save's
        // image and labels file.
        FileHashUtils.deleteDir(FileStorage.getDocumentTempDir());

        RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean foldBean = realm
                        .where(RealmFoldBean.class)
                        .equalTo("id", id)
                        .findFirst();
                if (foldBean.getImages().size() == 0) {
                    return;
                }

                // Works on a detached copy so its fields can be read freely inside the rest of
                // this transaction.
                RealmFoldBean copyFoldBean = realm.copyFromRealm(foldBean);
                String dir = FileStorage.getDocumentTempDir() + "zip";
                FileHashUtils.createOrExistsDir(dir);

                // One random base name, an MD5 of the current time plus a random number, is shared
                // by the copied .jpg and the labels file, pairing them by name.
                String firstName = EncryptUtils.encryptMD5ToString(
                        System.currentTimeMillis() + new Random().nextInt(10000) + "");
                String firstJPGName = firstName;
                String saveFirstPath = dir + File.separator + firstJPGName + ".jpg";
                // 将第一张图保存到指定的目录
                FileHashUtils.copy(copyFoldBean.getImages().get(0).getImage(), saveFirstPath);

                // Labels are named after the fold's content string, which is the model title set
                // by saveAsNewFold.
                String labelsJson = buildLabelsJson(copyFoldBean.getContentStr(),
                        copyFoldBean.getImages().get(0).getCountPoints(),
                        copyFoldBean.getImages().get(0).getNewPoints());

                // With no boxes at all there is nothing to label, so it confirms the save and
                // returns without uploading.
                if (TextUtils.isEmpty(labelsJson)) {
                    showSavedAndGoHome();
                    hideLoading();

                    return;
                }

                DocScanHelper.writeToFile(labelsJson, dir, firstName);
                try {
                    // An empty .zip file is created beside the zip directory; the uploader
                    // receives the individual paths listed from the directory, not this file.
                    String zipPath = FileStorage.getDocumentTempDir() + firstName + ".zip";
                    File zipFile = new File(zipPath);
                    if (!zipFile.exists()) {
                        zipFile.createNewFile();
                    }
                    List<File> files = FileHashUtils.listFilesInDir(dir);
                    ArrayList<String> paths = new ArrayList<>();
                    for (File file : files) {
                        paths.add(file.getPath());
                    }

                    // Success and failure end the same way, with the saved message and a jump
                    // home, because the Realm record is already committed whether or not the
                    // upload works.
                    BosUploader.getInstance().uploadFiles(paths, copyFoldBean.getContentStr(), new BosUploader.UploadCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onProgress(long bytesRead, long contentLength) {

                        }

                        @Override
                        public void onSuccess(String serviceUrl) {
                            showSavedAndGoHome();
                            hideLoading();
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            hideLoading();
                            showSavedAndGoHome();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    hideLoading();
                }
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {

            }
        });

    }

    /**
     * Merges newPoints after countPoints into one "labels" array with keys renamed, each entry
     * tagged with objName and stripped of "score".
     * [{"left":1,"top":2,"right":3,"bottom":4,"score":"0.9"}] with objName "cell" yields
     * {"labels":[{"x1":1,"y1":2,"x2":3,"y2":4,"name":"cell"}]}. A parse error returns "{}".
     */
    public final String buildLabelsJson(String objName, String countPoints, String newPoints) {
        if (TextUtils.isEmpty(countPoints) && TextUtils.isEmpty(newPoints)) {
            return "";
        }

        String countPointsImage = renameJsonKeys(countPoints);
        String newPointsImage = renameJsonKeys(newPoints);
        JSONObject labelsObject = new JSONObject();
        try {
            JSONArray countPointsArr = TextUtils.isEmpty(countPointsImage)
                    ? new JSONArray() : new JSONArray(countPointsImage);
            JSONArray newCountPointsArr = TextUtils.isEmpty(newPointsImage)
                    ? new JSONArray() : new JSONArray(newPointsImage);
            for (int i = 0; i < newCountPointsArr.length(); i++) {
                Object o = newCountPointsArr.get(i);
                countPointsArr.put(o);
            }
            for (int i = 0; i < countPointsArr.length(); i++) {
                JSONObject jo = (JSONObject) countPointsArr.get(i);
                jo.put("name", objName);
                if (jo.has("score")) {
                    jo.remove("score");
                }
            }
            labelsObject.putOpt("labels", countPointsArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return labelsObject.toString();
    }

    /**
     * Rewrites the raw JSON text, replacing every occurrence of the four words wherever they
     * appear; input from toJsonPoints holds only numbers and numeric score strings besides the
     * keys, so only the keys change.
     */
    public final String renameJsonKeys(String countPoints) {
        if (TextUtils.isEmpty(countPoints)) {
            return "";
        }

        return countPoints
                .replaceAll("left", "x1")
                .replaceAll("top", "y1")
                .replaceAll("right", "x2")
                .replaceAll("bottom", "y2");
    }

    /**
     * Confirms the save with a short toast and opens the main screen on tab position 1.
     */
    public final void showSavedAndGoHome() {
        ToastUtils2.showShort("已保存");
        Bundle bundle = new Bundle();
        bundle.putInt("tabPos", 1);
        NavigationUtil.navigateActivity(this, "/app/entrance/MainActivity", bundle);
    }

    /**
     * Serializes each box as {"left","top","right","bottom","score"}; a null or empty list gives
     * "" rather than "[]", which buildLabelsJson treats as no points and parseOperations turns
     * back into an empty list.
     */
    public final String toJsonPoints(List<CountOperationBean> countPoints2) {
        JSONArray jsonArray = new JSONArray();
        if (countPoints2 == null || countPoints2.size() == 0) {
            return "";
        }
        for (CountOperationBean bean : countPoints2) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("left", bean.getRectF().left);
                jsonObject.put("top", bean.getRectF().top);
                jsonObject.put("right", bean.getRectF().right);
                jsonObject.put("bottom", bean.getRectF().bottom);
                jsonObject.put("score", bean.getScore());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(com.elvivan.module.common.R.color.transparent)
                .statusBarDarkFont(true)
                .navigationBarColor(com.elvivan.module.common.R.color.black)
                .titleBar(binding.topView)
                .init();
        initView();
        initListener();

        // Demo mode shows the preset title and count and loads the image URL straight into the
        // view with no detection; ossUrl is set so feedback sends that URL.
        if (isFromModel) {
            binding.tvNumPre.setText(getString(R.string.count_num_name_combine, countNumBean.title));
            binding.tvNum.setText(getString(R.string.count_num_combine, demoBean.getMark_num()));
            ossUrl = demoBean.getFalse_image();
            ImageLoader.with(this).load(demoBean.getFalse_image()).into(binding.cropImage);
        } else {
            initData();
        }

        binding.fileName.setShowRenameOnClick(true);

    }

    /**
     * Starts the template request in parallel. A fresh result renders at once, and since the lists
     * are still empty this draws the plain photo with a count of 0, then uploads and detects. A
     * saved result is loaded from Realm instead.
     */
    public final void initData() {
        loadModelTemplates();
        LogUtils.dTag("这个是什么东西呢", "0000", foldId);
        if (TextUtils.isEmpty(foldId)) {
            LogUtils.dTag("这个是什么东西呢", "1111");
            modelName = countNumBean.title;

            binding.tvNumPre.setText(getString(R.string.count_num_name_combine, modelName));

            renderResultImage();
            uploadImageToOss();
        } else {
            LogUtils.dTag("这个是什么东西呢", "2222");
            binding.fileName.setFoldId(foldId);
            loadSavedFold();
        }
    }

    /**
     * Reads the fold in a background transaction, replaces the three lists there and posts the
     * stored settings to the UI thread; on success it redraws through refreshCountPoints unless a
     * rendered bitmap already exists.
     */
    public final void loadSavedFold() {
        RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {
                RealmFoldBean foldBean = realm
                        .where(RealmFoldBean.class)
                        .equalTo("id", foldId)
                        .findFirst();
                RealmFileBean fileBean = realm.copyFromRealm(foldBean.getImages().get(0));

                ArrayList<CountOperationBean> countPoints2 = parseOperations(fileBean.getCountPoints());
                ArrayList<CountOperationBean> newPoints3 = parseOperations(fileBean.getNewPoints());
                ArrayList<CountOperationBean> rectPoints2 = parseOperations(fileBean.getRectPoints());

                final String storedContent = fileBean.getContentStr();
                runOnUiThread(() -> applyStoredResult(storedContent));

                // The stored image path replaces the routed one, so renderResultImage loads the
                // saved photo.
                CountResultActivity.this.mFilePath = fileBean.getImage();
                countPoints.clear();
                newPoints.clear();
                rectPoints.clear();
                countPoints.addAll(countPoints2);
                newPoints.addAll(newPoints3);
                rectPoints.addAll(rectPoints2);
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {
                if (resultBitmap != null) {
                    binding.cropImage.setImageBitmap(resultBitmap);
                } else {
                    refreshCountPoints();
                }
            }
        });

    }

    /**
     * Restores the slider and labels from the JSON written at save time; keys that are missing
     * leave the current values. Setting the seek bar's progress also fires onProgressChanged,
     * which sets the same sensitivity again.
     */
    public final void applyStoredResult(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.has("nowScoreLevel")) {
                sensitivity = jsonObject.getInt("nowScoreLevel");
                binding.tvCurrentPre.setText(getString(R.string.count_sensitive_num_combine, sensitivity));
                binding.seekBar.setProgress(sensitivity);
            }
            if (jsonObject.has("modelType")) {
                modelName = jsonObject.getString("modelType");
                binding.tvNumPre.setText(getString(R.string.count_num_name_combine, modelName));
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An empty string, as toJsonPoints stores for no points, is not valid JSON, so the exception
     * is caught and an empty list is returned. A bad entry part-way through keeps the entries read
     * before it.
     */
    public final ArrayList<CountOperationBean> parseOperations(String pointsStr) {
        ArrayList<CountOperationBean> operationBeans = new ArrayList<>();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(pointsStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                float left = Float.parseFloat(jsonObject.getString("left"));
                float top = Float.parseFloat(jsonObject.getString("top"));
                float right = Float.parseFloat(jsonObject.getString("right"));
                float bottom = Float.parseFloat(jsonObject.getString("bottom"));
                CountOperationBean bean = new CountOperationBean();
                bean.setRectF(new RectF(left, top, right, bottom));
                if (jsonObject.has("score")) {
                    bean.setScore(jsonObject.getString("score"));
                } else {
                    // Entries without a score get 0.99, which passes filterByScore for any
                    // sensitivity of 2 or more.
                    bean.setScore("0.99");
                }
                operationBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return operationBeans;
    }

    /**
     * Fetches the template list tied to this activity's lifecycle and rebuilds the popup with it;
     * errors are ignored, which leaves the popup to be built lazily with whatever list exists.
     */
    public final void loadModelTemplates() {
        ApiClient.get("/index/Statisticalquantity/templateCategorylList")
                .asResponseList(CountNumBean.class)
                .to(LifecycleProvider.bind(this))
                .subscribe(templates -> {
                    countNumList.clear();
                    countNumList.addAll(templates);
                    initSelectPopup();
                }, CountResultActivity::ignoreError);
    }

    public final void initSelectPopup() {
        selectPopup = new SelectCountObjXpopup(this);
        selectPopup.setData(countNumList);
        // Choosing a model in the popup reruns detection with that model's id.
        selectPopup.setListener(countNumItemBean -> onModelSelected(countNumItemBean));
    }

    /**
     * Reuses an already uploaded image URL so a model change only reruns detection; the image is
     * uploaded first only when no URL exists yet.
     */
    private void onModelSelected(CountNumItemBean model) {
        countNumBean = model;
        modelName = model.title;
        if (TextUtils.isEmpty(ossUrl)) {
            uploadImageToOss();
        } else {
            showLoadingPopup("", false);
            detectObjects(countNumBean.id, ossUrl);
        }
    }

    /**
     * Error consumer that deliberately does nothing, so a failed template fetch neither crashes
     * nor shows anything.
     */
    public static void ignoreError(Throwable err) throws Throwable {
    }

    /**
     * Uploads the local photo, then chains straight into detection with the returned URL; the
     * loader stays up until uploadAndShow or an error hides it.
     */
    public final void uploadImageToOss() {
        showLoadingPopup("识别中", false);
        OssUploader.getInstance().uploadScanWhenReady(mFilePath, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
            }

            @Override public void onProgress(long bytesRead, long contentLength) { }

            @Override
            public void onSuccess(String serviceUrl) {
                // The URL is kept so later model changes and feedback can reuse it without another
                // upload.
                ossUrl = serviceUrl;
                detectObjects(countNumBean.id, ossUrl);
            }

            @Override
            public void onFailed(String errMsg) {
                // Hiding the loader and showing the toast touch the UI, so they are posted to the
                // UI thread.
                com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> showUploadFailure());
            }

            private void showUploadFailure() {
                hideLoading();
                ToastUtils2.showShort("图片上传失败！");
            }
        });
    }

    /**
     * Sends the model id and image URL as a form post with a 45-second read timeout, because
     * detection can be slow; results and errors both arrive in lifecycle-bound handlers.
     */
    public final void detectObjects(int type, String ossUrl) {
        ApiClient.postForm("/index/Statisticalquantity/objectDetectionApi")
                .readTimeout(45 * 1000)
                .add("type", type)
                .add("image", ossUrl)
                .asResponse(BaiduDetectCountBean.class)
                .to(LifecycleProvider.bind(this))
                .subscribe(this::applyDetectResult, this::handleDetectError);
    }

    /**
     * A server threshold between 0.1 and 0.9 becomes the sensitivity, so "0.5" sets it to 50 and
     * filterByScore then keeps scores of 0.5 and above; values outside that range keep the current
     * sensitivity.
     */
    private void applyDetectResult(BaiduDetectCountBean detectCountBean) throws Throwable {
        // 数据转化
        detectResults.clear();
        if (!TextUtils.isEmpty(detectCountBean.threshold)) {
            float threshold = Float.parseFloat(detectCountBean.threshold);
            if (threshold >= 0.1 && threshold <= 0.9) {
                sensitivity = (int) (threshold * 100);
            }
        }
        binding.tvNumPre.setText(getString(R.string.count_num_name_combine, modelName));
        detectResults.addAll(detectCountBean.results);
        convertDetectResults(detectCountBean.results);
        refreshCountPoints();
    }

    /**
     * Shows the parsed error message and hides the loader; an error code of 502 additionally
     * records an event and opens the VIP center page with "counting" as the order source.
     */
    private void handleDetectError(Throwable err) throws Throwable {
        ToastUtils2.showShort(ThrowableParser.getMessage(err));
        hideLoading();
        if (ThrowableParser.getCode(err) == 502) {
            EventTracker.trackEvent(this, "vipcenter.open.show",
                    EventTracker.buildEventMap("source", "counting"));
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "counting");
            bundle.putString("orderFromUM", "counting");
            NavigationKt.navigateFromActivity(this, "/common/mine/VipCenterActivity", bundle, true);
        }
    }

    /**
     * Re-derives countPoints from the raw rectPoints every time, so raising the sensitivity after
     * lowering it brings dropped boxes back; newPoints is never filtered.
     */
    public final void refreshCountPoints() {
        List<CountOperationBean> filteredPoints = filterByScore(rectPoints);
        countPoints.clear();
        countPoints.addAll(filteredPoints);
        uploadAndShow(filteredPoints);
    }

    /**
     * Keeps boxes scoring at least 1 − sensitivity/100 and then removes area outliers; with
     * sensitivity 40, scores 0.7 stay and 0.5 go. Demo mode returns the input list itself, and a
     * score that is not a number throws NumberFormatException.
     */
    public final List<CountOperationBean> filterByScore(List<CountOperationBean> rectPoints) {
        if (isFromModel) {
            return rectPoints;
        }
        float threshold = 1 - ((float) sensitivity / 100);
        ArrayList<CountOperationBean> result = new ArrayList<>();
        for (CountOperationBean bean : rectPoints) {
            if (Float.parseFloat(bean.getScore()) >= threshold) {
                result.add(bean);
            }
        }

        // Returning early on an empty result avoids dividing by zero in the averages below.
        if (result.size() == 0) {
            return result;
        }

        // Holds the population standard deviation of the kept areas, computed before any of them
        // are removed.
        double variance = computeAreaStdDev(result);
        List<CountOperationBean> temp = new ArrayList<>();

        int sumArea = 0;
        for (CountOperationBean bean : result) {
            sumArea += bean.getRectF().height() * bean.getRectF().width();
        }

        // This local int hides the field of the same name. The int sum truncates after each
        // addition and the division truncates too, so areas summing to 601 over 3 boxes give 200.
        int averageArea = sumArea / result.size();
        for (CountOperationBean bean : result) {
            // Only boxes whose area exceeds the integer average by more than three standard
            // deviations are dropped; boxes below the average always stay, since their difference is
            // negative. Example: areas 100, 200 and 300 give average 200 and σ ≈ 81.6, so the cut
            // sits about 245 above average and all three stay.
            if ((int) (bean.getRectF().height() * bean.getRectF().width()) - averageArea <= variance * 3) {
                temp.add(bean);
            }
        }

        return temp;
    }

    /**
     * 计算所有框面积的标准差，面积超出平均值 3 倍标准差的点会被排除
     */
    public static double computeAreaStdDev(ArrayList<CountOperationBean> result) {
        int size = result.size();
        float totalArea = 0;
        for (CountOperationBean bean : result) {
            totalArea += bean.getRectF().height() * bean.getRectF().width();
        }
        float average = totalArea / size;
        double squreDiff = 0;
        for (CountOperationBean bean : result) {
            float diff = bean.getRectF().height() * bean.getRectF().width() - average;
            squreDiff += diff * diff;
        }
        double variance = squreDiff / size;
        return Math.sqrt(variance);
    }

    /**
     * The detection gives left, top, width and height as strings, converted here to left, top,
     * right and bottom: left 10 and width 30 give right 40. All three lists are cleared first, so
     * hand-added boxes are dropped on each new detection.
     */
    public final void convertDetectResults(List<BaiduDetectCountBean.BaiduDetectCountItemBean> results) {
        rectPoints.clear();
        countPoints.clear();
        newPoints.clear();
        for (BaiduDetectCountBean.BaiduDetectCountItemBean bean : results) {
            RectF rectF = new RectF(Float.parseFloat(bean.location.left),
                    Float.parseFloat(bean.location.top),
                    Float.parseFloat(bean.location.left)
                            + Float.parseFloat(bean.location.width),
                    Float.parseFloat(bean.location.top)
                            + Float.parseFloat(bean.location.height));
            CountOperationBean operationBean = new CountOperationBean();
            operationBean.setRectF(rectF);
            operationBean.setScore(bean.score);
            rectPoints.add(operationBean);
        }

        // countPoints briefly holds every raw box; refreshCountPoints replaces it with the
        // filtered set right after.
        countPoints.addAll(rectPoints);
    }

    /**
     * Hides the loader, then renders on the UI thread. Demo mode first downloads ossUrl into a
     * time-stamped file and points mFilePath at it, and a failed download leaves the image
     * unrendered.
     */
    public void uploadAndShow(List<CountOperationBean> filteredPoints) {
        hideLoading();
        if (isFromModel) {
            String giteeUrl = FileStorage.getDownloadPictureDir() + System.currentTimeMillis() + ".jpg";
            ApiClient.get(ossUrl).asDownload(giteeUrl)
                    .to(LifecycleProvider.bind(this))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String path) throws Throwable {
                            mFilePath = path;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    renderResultImage();
                                }
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                        }
                    });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    renderResultImage();
                }
            });
        }
    }

    public final void initListener() {
        // Every view registered here is routed to onClick.
        setClickListeners(
                binding.tvRepeatCamera,
                binding.ivFinish,
                binding.tvChangeMode,
                binding.tvManualChange,
                binding.tvSaveTemp,
                binding.ivFeedback,
                binding.tvCurrentPre,
                binding.tvSave,
                binding.ivSatisfactionLeft,
                binding.ivSatisfactionRight);

        // The label follows the slider live, while re-filtering and redrawing wait until the drag
        // ends, so one drag costs one redraw.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sensitivity = progress;
                binding.tvCurrentPre.setText(getString(R.string.count_sensitive_num_combine, sensitivity));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                refreshCountPoints();
            }
        });
    }

    /**
     * Sorts boxes by top edge, then sweeps them into rows: a new row starts when a box's top
     * differs from the previous box's by more than half of either box's height. Tops 0, 5 and 50
     * with height 20 give rows {0, 5} and {50}. Each row closed inside the loop is sorted by left
     * edge before being appended.
     */
    public final void sortAndGroupByRow() {
        // 先将他们按行划分
        Collections.sort(countPoints, new Comparator<CountOperationBean>() {
            @Override
            public int compare(CountOperationBean o1, CountOperationBean o2) {
                return Float.compare(o1.getRectF().top, o2.getRectF().top);
            }
        });

        List<CountOperationBean> sortedPoints = new LinkedList<>();
        List<CountOperationBean> previousPoints = new LinkedList<>();
        float area = 0;
        for (int i = 0; i < countPoints.size(); i++) {
            CountOperationBean currentPoint = countPoints.get(i);
            // Sums widths, not areas, so the value stored in averageArea is the mean box width:
            // widths 20 and 30 give 25.
            area += currentPoint.getRectF().width();
            if (i > 0) {
                CountOperationBean previousPoint = previousPoints.get(previousPoints.size() - 1);
                RectF previousRect = previousPoint.getRectF();
                RectF currentRect = currentPoint.getRectF();
                float diff = Math.abs(currentRect.top - previousRect.top);
                if (diff > currentRect.height() / 2 || diff > previousRect.height() / 2) {
                    // 进行重新分类，这些是新的一排
                    Collections.sort(previousPoints, new Comparator<CountOperationBean>() {
                        @Override
                        public int compare(CountOperationBean o1, CountOperationBean o2) {
                            return (int) (o1.getRectF().left - o2.getRectF().left);
                        }
                    });
                    sortedPoints.addAll(previousPoints);
                    previousPoints.clear();
                    previousPoints.add(currentPoint);
                } else {
                    previousPoints.add(currentPoint);
                }
            } else {
                previousPoints.add(currentPoint);
            }
        }

        // With no filtered boxes, the fallback is the first raw box's width, or 100 when there are
        // no boxes at all; this also avoids dividing by zero.
        averageArea = (countPoints.size() == 0 && rectPoints.size() != 0)
                ? (int) (rectPoints.get(0).getRectF().right - rectPoints.get(0).getRectF().left)
                : (countPoints.size() == 0 && rectPoints.size() == 0) ? 100
                : (int) (area / countPoints.size());
        // Appends the row still open when the loop ends; with an empty countPoints both sizes are
        // 0 and nothing is added.
        if (sortedPoints.size() != countPoints.size()) {
            sortedPoints.addAll(previousPoints);
        }
        countPoints.clear();
        countPoints.addAll(sortedPoints);
    }

    public final void initView() {
        // Non-VIP users on a fresh result get only the save-temp action and the consUp panel; a
        // reopened saved fold hides retake and model change.
        if (TextUtils.isEmpty(foldId)) {
            if (!AppSettings.isVip()) {
                binding.ivLogo.setVisibility(View.INVISIBLE);
                binding.consUp.setVisibility(View.VISIBLE);
                binding.tvRepeatCamera.setVisibility(View.GONE);
                binding.tvChangeMode.setVisibility(View.GONE);
                binding.tvManualChange.setVisibility(View.GONE);
                binding.tvSave.setVisibility(View.GONE);
                binding.tvSaveTemp.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvRepeatCamera.setVisibility(View.GONE);
            binding.tvChangeMode.setVisibility(View.GONE);
        }

        binding.tvAppName.setText("全能扫描王CS");
        binding.tvTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm")));
        // The feedback icon is shown only to VIP users.
        binding.ivFeedback.setVisibility(AppSettings.isVip()
                ? View.VISIBLE : View.GONE);
    }

}
