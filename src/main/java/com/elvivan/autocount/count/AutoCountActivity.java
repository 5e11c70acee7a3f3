/*
 * Shows a photo with a numbered circle over each counted item and lets the user remove or add
 * points, undo and redo, then save the result. A new scan (empty foldId) uploads the image and
 * asks the presenter to detect items; onDetectSuccess turns the results into oldPoints. A stored
 * fold (foldId set) instead loads its saved point lists from Realm. drawCountImage is the single
 * render path: it orders oldPoints into rows, draws oldPoints and then newPoints on a copy of
 * originalBitmap, and caches the result in markedBitmap. Saving writes the points as JSON to
 * Realm, then uploadFoldZip uploads the image with a labels JSON and leaves the screen.
 */
package com.elvivan.autocount.count;


import app.route.ext.ResourceExtKt;

import util.ColorResolver;
import app.util.FileHashUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dylanc.tracker.Tracker;
import com.elvivan.autocount.R;
import com.elvivan.autocount.bean.ImageStepInfoBean;
import com.elvivan.autocount.databinding.ActivityAutoCountBinding;
import com.elvivan.autocount.dialog.DisplaySettingWindow;
import com.elvivan.module.common.bean.BaiduDetectCountBean;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.util.timer.CountDownListener;
import com.elvivan.module.common.util.timer.CountDownTimer;
import com.elvivan.module.common.widget.dialog.FunctionGuideXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import injection.countactivity.AutoCountBaseActivity;

import contract.ClothesListContract;

import app.settings.AppSettings;
import app.settings.BosUploader;
import app.helper.DocScanHelper;
import app.settings.BitmapLoader;
import app.settings.FileStorage;
import app.helper.GalleryMediaSaver;
import app.settings.OssUploader;
import app.helper.ConvertHelper;

import com.lxj.xpopup.interfaces.SimpleCallback;


import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import androidx.annotation.Keep;

import presenter.AutoCountPresenter;

import app.realm.store.RealmHelper;


import app.common.util.NavigationUtil;

import aspect.TraceAnnotation;

import com.blankj.utilcode.util.ClipboardUtils;

import com.lxj.xpopup.XPopup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detection results come back through the ClothesListPresenter callbacks onDetectSuccess and
 * onRecognizeFailed, which this activity implements.
 */
@Route(path = "/autocount/AutoCountActivity")
@Keep
public class AutoCountActivity extends AutoCountBaseActivity<ActivityAutoCountBinding, ClothesListContract.ClothesListPresenter, AutoCountPresenter> implements ClothesListContract.ClothesListPresenter {

    /**
     * Disk path of the image being counted; when a stored fold is opened, startRecognition
     * replaces it with the path saved in that fold.
     */
    @Autowired(name = "filePath")
    public String mFilePath;

    /**
     * Loaded lazily by drawCountImage or onImageTap; it is only copied and shown, never drawn on,
     * so it stays the clean source image.
     */
    public Bitmap originalBitmap; //用于识别点数的原始图片
    /**
     * Replaced on every count-mode draw; setViewMode shows it without redrawing, and the share
     * button saves it.
     */
    public Bitmap markedBitmap;  /*已统计好并标注好数字的图片*/

    /**
     * Empty means a fresh scan that creates a new fold on save; non-empty means an existing fold
     * is edited and updated in place.
     */
    @Autowired(name = "foldId")
    public String foldId;

    /**
     * Its id is sent with the detection request, and its title becomes the fold's contentStr,
     * which is also the label name in the uploaded JSON.
     */
    @Autowired(name = "countNumBean")
    @Deprecated
    public CountNumItemBean countNumBean;

    /**
     * When true, recognition waits for a countdown, exitToMain just finishes, and onDestroy
     * deletes the fold whose id is foldId.
     */
    @Autowired(name = "isFromModel")
    public boolean isFromModel;

    /**
     * Raw detection boxes, kept so that revert can restore them and saving can store them as
     * rectPoints; onDetectSuccess adds these same RectF objects to oldPoints, so in-place cropping
     * during drawing changes both lists.
     */
    public List<RectF> detectedRects = new ArrayList<>();

    /**
     * Either MODE_COUNT or MODE_ORIGINAL; drawCountImage reads it to choose between the annotated
     * copy and the plain original.
     */
    public int viewMode = MODE_COUNT;
    public int numberDisplayMode = 1; /*1:显示 2：隐藏*/

    public static final int MODE_COUNT = 1;  /*计数 视图*/
    public static final int MODE_ORIGINAL = 2; /*原图 视图*/

    /**
     * Points that came from detection or storage, numbered first and re-sorted into reading order
     * on every count-mode draw.
     */
    public List<RectF> oldPoints = new LinkedList<>();
    /**
     * Points added by tapping; they keep insertion order and are numbered after all oldPoints.
     */
    public List<RectF> newPoints = new LinkedList<>();

    /**
     * Alpha from 0 to 255 for the dark fill inside each circle; the settings slider maps it to
     * 0–100, so 128 shows as 50.
     */
    public int maskAlpha = 128;
    /**
     * Side length in bitmap pixels of a tapped-in square; sortAndMergeRects recomputes it on every
     * count-mode draw.
     */
    public int pointSize = 50;  /*新点默认大小*/

    /**
     * Each entry records one tap: state 0 is a removal and 1 is an addition, isOld picks the list,
     * and postion holds a copy of the rect.
     */
    public ArrayList<ImageStepInfoBean> undoStack = new ArrayList<>(); /*回退栈*/
    public ArrayList<ImageStepInfoBean> redoStack = new ArrayList<>();

    /**
     * Created on the first startCountdown call and reused after that.
     */
    public CountDownTimer countDownTimer;
    /**
     * Built in initView, so initView must run before startCountdown, startRecognition or
     * saveResult touch it.
     */
    public LoadingPopupView loadingPopup2;

    /**
     * Created on the first showDisplaySettings call; later calls reuse the same window and
     * listener.
     */
    public DisplaySettingWindow displaySettingWindow;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    /**
     * Renders the current state. In count mode it draws every point onto a fresh copy of the
     * original; otherwise it shows the original as it is.
     */
    public final void drawCountImage() {
        if (originalBitmap == null) {
            // Lazy load, because taps or mode switches can reach this method before any image is
            // shown.
            originalBitmap = BitmapLoader.loadBitmap(this, mFilePath);
        }

        if (viewMode == MODE_COUNT) {
            // copy(..., true) gives a mutable ARGB_8888 bitmap, which Canvas needs, and keeps
            // originalBitmap free of marks.
            Bitmap canvasB = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight()).copy(Bitmap.Config.ARGB_8888, true);  /*底图 目前用原图*/
            Canvas canvas = new Canvas(canvasB);
            Paint paint = new Paint();
            paint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black));
            paint.setAlpha(this.maskAlpha);  /*遮罩颜色*/
            Paint borderPaint = new Paint();
            // Scales the border with image width, not screen density: if dp_2 resolves to 6 px, a
            // 3240 px wide image gets a stroke of 6/1080*3240 = 18 px.
            float ratio = 1.0f * ResourceExtKt.getDimenPixelSize(this, me.charity.core.R.dimen.dp_2) / 1080;
            borderPaint.setStrokeWidth(canvasB.getWidth() * ratio);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF));

            /**
             * 标注序号的字体设置
             */
            Paint textPaint = new TextPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);/*水平居中绘制*/
            textPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.white));

            Collections.sort(oldPoints, new Comparator<RectF>() {
                /*排序规则*/
                public int compare(RectF obj1, RectF obj2) {
                    /*上下排序*/
                    return (int) (obj1.top - obj2.top);
                }
            });

            // Reorders oldPoints in place into rows and resets pointSize; this must happen before
            // drawing so the numbers follow reading order.
            sortAndMergeRects();

            /*自动识别点*/
            drawPoints(canvas, oldPoints, paint, borderPaint, textPaint, 0);

            /*绘制新点*/
            paint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black));
            paint.setAlpha(maskAlpha);  /*遮罩颜色*/
            // The stroke colour is the only visual difference between user-added points and
            // detected ones; fill and text are reset to the same values.
            borderPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_F24641));/*新点默认颜色*/
            textPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.white));
            // Passing oldPoints.size() as the offset makes the numbers continue: with 12 old
            // points, the first new point is labelled 13.
            drawPoints(canvas, newPoints, paint, borderPaint, textPaint, oldPoints.size());
            // The displayed total counts both lists; detectedRects plays no part in it.
            binding.countResultTextView.setText(StringUtils.getString(R.string.all_count) + (oldPoints.size() + newPoints.size()));
            binding.cropImage.setImageBitmap(canvasB);

            // Cached so setViewMode and sharing can reuse the last render without drawing again.
            markedBitmap = canvasB;

        } else {
            // The original mode never draws points and leaves markedBitmap unchanged.
            binding.cropImage.setImageBitmap(originalBitmap); /*直接显示原图*/
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new scan needs an existing image file, and an existing fold needs its id; with
        // neither, the screen cannot load anything and closes.
        if ((TextUtils.isEmpty(mFilePath) || !FileHashUtils.isFileExists(mFilePath)) && TextUtils.isEmpty(foldId)) {
            ToastUtils.showShort("数据异常，请稍后重试");
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, params -> params.put("page_name", "count"));

        initView();

        // Both paths end in startRecognition; isFromModel only adds a timed delay in front of it.
        if (isFromModel) {
            /*识别倒计时*/
            startCountdown();
        } else {
            startRecognition();
        }
    }

    /*点击之后保存结果*/
    public final void saveNewFold() {

        // Builds a new fold holding one image record with all three point lists, saves it
        // asynchronously, and starts the upload once the save is done.
        Realm realm = Realm.getDefaultInstance();
        RealmFoldBean foldBean = new RealmFoldBean();
        foldBean.setId(UUID.randomUUID().toString());
        foldBean.setTitle(binding.fileName.getText().toString());
        foldBean.setFolder(false);
        foldBean.setFolderType(2);
        foldBean.setCoverImage(mFilePath);
        // countNumBean must be non-null here; its title is stored as contentStr and later becomes
        // each label's name.
        foldBean.setContentStr(countNumBean.title);
        RealmFileBean realmFileBean = new RealmFileBean();
        realmFileBean.setId(UUID.randomUUID().toString());
        realmFileBean.setTitle(binding.fileName.getText().toString());
        realmFileBean.setImage(mFilePath);
        // Empty lists are stored as an empty string, not "[]"; parseRects and buildLabelsJson both
        // treat that as no points.
        realmFileBean.setCountPoints(rectsToJson(oldPoints));
        realmFileBean.setNewPoints(rectsToJson(newPoints));
        realmFileBean.setRectPoints(rectsToJson(detectedRects));
        foldBean.getImages().add(realmFileBean);

        // The upload runs in the success callback, so the query in uploadFoldZip only runs after
        // the fold has been committed and can find it.
        realm.executeTransactionAsync(
                realm1 -> {
                    realm1.copyToRealmOrUpdate(foldBean);
                },
                () -> {
                    uploadFoldZip(foldBean.getId());
                }
        );
    }

    /**
     * Reads the fold by id, writes its first image and a labels JSON under a shared random base
     * name in a temp folder, and uploads those files. Either upload outcome dismisses the loading
     * popup and leaves the screen.
     */
    public final void uploadFoldZip(String id) {
        // Emptying the temp root first means the folder listed later holds only this run's image
        // and JSON.
        FileHashUtils.clearDir(FileStorage.getDocumentTempDir());//清空临时文件

        RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
            @Override
            public void execute(Realm realm) {

                RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", id).findFirst();
                // Only the first image of a fold is used; a fold with no images stops here without
                // dismissing the loading popup.
                if (realmFoldBean.getImages().size() == 0) {
                    return;
                }
                // An unmanaged copy, so the values read below do not depend on the live Realm
                // object.
                RealmFoldBean bean = realm.copyFromRealm(realmFoldBean);

                String tempPath = FileStorage.getDocumentTempDir() + "zip";/*拷贝原图和标注的json到该文件夹*/
                /*创建该文件夹*/
                FileHashUtils.createDir(tempPath);
                // The millisecond time and a random 0–9999 are added as numbers before being
                // turned into a string; that decimal string is MD5-hashed to give a name shared by
                // the .jpg and the .json.
                String baseName = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + new Random().nextInt(10000) + "");/*用统一的名字*/
                String s = tempPath + File.separator + baseName + ".jpg";
                FileHashUtils.copyFile(bean.getImages().get(0).getImage(), s);/*复制*/

                // Combines old and new points into one labels list, with contentStr as each
                // label's name.
                String s1 = buildLabelsJson(bean.getContentStr(), bean.getImages().get(0).getCountPoints(), bean.getImages().get(0).getNewPoints());/*3个参数分别是标注名称、标注点坐标*/
                // An empty string means both point lists were empty, so nothing is uploaded and
                // the screen exits at once.
                if (TextUtils.isEmpty(s1)) {
                    exitToMain();
                    loadingPopup2.dismiss();

                    return;
                }
                DocScanHelper.saveJsonFile(s1, tempPath, baseName);/*创建文件并写入json*/

                try {
                    // This file sits in the temp root, next to the zip folder rather than inside
                    // it, so the listing below does not include it.
                    String zipPath = FileStorage.getDocumentTempDir() + baseName + ".zip";
                    File zipFile = new File(zipPath);
                    if (!zipFile.exists()) {
                        zipFile.createNewFile();
                    }

                    // Lists the contents of tempPath, which holds the copied image and the JSON
                    // written above.
                    List<File> fileList = FileHashUtils.listFilesInDir(tempPath);

                    ArrayList<String> filePathList = new ArrayList<>();
                    for (File file : fileList) {
                        filePathList.add(file.getPath());
                    }

                    /*直接上传各种文件*/
                    BosUploader.getInstance().uploadFiles(filePathList, bean.getContentStr(), new BosUploader.UploadCallback() {

                        @Override
                        public void onSuccess(String s) {
                            // Success and failure are handled the same way: the popup is dismissed
                            // and the screen exits either way.
                            exitToMain();
                            loadingPopup2.dismiss();
                        }

                        @Override
                        public void onFailed(String msg) {
                            loadingPopup2.dismiss();
                            exitToMain();
                        }

                        @Override
                        public void onProgress(long progress, long size) {

                        }

                        @Override
                        public void onStart() {

                        }
                    });
                } catch (IOException e) {
                    // An IOException here can only come from createNewFile; the popup closes but
                    // the screen stays open.
                    e.printStackTrace();
                    loadingPopup2.dismiss();
                }
            }
        }, new RealmHelper.RealmSuccessCallback() {
            @Override
            public void onSuccess() {

            }
        });

    }

    public final void redo() {
        // Replays the last undone step. An empty stack just disables the redo button, which keeps
        // the button in sync when it is tapped with nothing left.
        if (this.redoStack.size() == 0) {
            binding.resumeText.setEnabled(false);
            return;
        }
        // LIFO: the most recently undone step is redone first and goes back onto undoStack, so it
        // can be undone again.
        ImageStepInfoBean step = this.redoStack.remove(this.redoStack.size() - 1);
        if (step != null) {
            this.undoStack.add(step);
            binding.cancelText.setEnabled(true);
            // A state 0 step was a removal, so redoing it removes the rect again;
            // List.remove(Object) finds it through RectF.equals, which compares the four
            // coordinates.
            if (step.state == 0) {
                /*二次点击取消敲定点*/
                if (step.isOld) {
                    this.oldPoints.remove(step.postion);
                } else {
                    this.newPoints.remove(step.postion);
                }
            } else {
                if (step.isOld) {
                    this.oldPoints.add(step.postion);
                } else {
                    this.newPoints.add(step.postion);
                }
            }
            // Disabled as soon as the last step is used, rather than waiting for a further tap.
            if (this.redoStack.size() == 0) {
                binding.resumeText.setEnabled(false);
            }
            drawCountImage();
        }
    }

    /**
     * 可以改变点的特征数据，这里实在点击时按原图大小转化的比例，避免bitmap图片底原图尺寸不一致
     */
    public final void onImageTap(float touchPointX, float touchPointY) {

        // A tap inside any existing point removes that point; otherwise a new square point is
        // centred on the tap. Either way one or more steps go on undoStack and the image is
        // redrawn.
        if (originalBitmap == null) {
            originalBitmap = BitmapLoader.loadBitmap(this, mFilePath);
        }
        // Any new edit discards redo history, the same as in a text editor, because the stored
        // steps would no longer line up with the point lists.
        if (redoStack.size() != 0) {
            /*清空恢复动作之后再点*/
            redoStack.clear();
            binding.resumeText.setEnabled(false);
        }
        // The photo view gives tap positions as fractions of the image: x 0.25 on a 4000 px wide
        // bitmap becomes pixel 1000, the same space the points use.
        float rate = originalBitmap.getWidth();
        touchPointX *= rate;
        touchPointY *= originalBitmap.getHeight();

        boolean isExist = false;
        // Only the first matching old point is removed; overlapping points lower in the list
        // survive the tap.
        for (int i = 0; i < oldPoints.size(); i++) {
            RectF point = oldPoints.get(i);
            if (point.contains(touchPointX, touchPointY)) {
                isExist = true;
                /*添加到临时栈*/
                ImageStepInfoBean infoBean = new ImageStepInfoBean();
                infoBean.state = 0;  /*删除*/
                infoBean.isOld = true;
                // A copy is stored so the undo entry keeps these coordinates even if the list's
                // RectF changes later.
                infoBean.postion = new RectF(point);
                undoStack.add(infoBean);

                /*移除该点*/
                oldPoints.remove(i);
                break;
            }
        }

        // New points are checked even after an old point matched, so one tap can remove one of
        // each and push two undo entries.
        for (int i = 0; i < newPoints.size(); i++) {
            RectF point = newPoints.get(i);
            if (point.contains(touchPointX, touchPointY)) {
                isExist = true;
                /*添加到临时栈*/
                ImageStepInfoBean infoBean = new ImageStepInfoBean();
                infoBean.state = 0;  /*删除*/
                infoBean.isOld = false;
                infoBean.postion = new RectF(point);
                undoStack.add(infoBean);

                /*移除该点*/
                newPoints.remove(i);
                break;
            }
        }

        // Any removal ends the tap here, so tapping a point never adds a new one in the same
        // place.
        if (isExist) {
            /*开放撤回接口*/
            binding.cancelText.setEnabled(true);
            drawCountImage();
            return;
        }

        /*center*/
        RectF r = new RectF();
        // Centred square: with pointSize 50, a tap at (1000, 800) gives the rect (975, 775, 1025,
        // 825).
        r.left = touchPointX - pointSize * 1f / 2;
        r.top = touchPointY - pointSize * 1f / 2;
        r.right = touchPointX + pointSize * 1f / 2;
        r.bottom = touchPointY + pointSize * 1f / 2;
        newPoints.add(r);

        ImageStepInfoBean infoBean = new ImageStepInfoBean();
        infoBean.state = 1;  /*add*/
        infoBean.isOld = false;
        // Separate copy for the undo entry; undo later removes the list's rect by coordinate
        // equality, not by identity.
        RectF rectF = new RectF(r);

        infoBean.postion = rectF;
        undoStack.add(infoBean);
        binding.cancelText.setEnabled(true);

        drawCountImage();
    }

    public final void showFunctionGuide() {
        // Shown only while AppSettings allows it; the popup can only be closed through its own
        // click handler.
        if (!AppSettings.shouldShowCountGuide()) {
            return;
        }

        FunctionGuideXPopup popup = new FunctionGuideXPopup(this);
        popup.setOnClick(popupType -> popup.dismiss());
        XPopup.Builder builder = new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .hasStatusBarShadow(true);

        builder.dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        // The guide type is set in onCreated, once the popup's views exist.
                        popup.setPopupType(FunctionGuideXPopup.TYPE_COUNT_RESULT);
                    }
                })
                .asCustom(popup)
                .show();
    }

    public final void saveResult() {
        // The loading popup stays up until uploadFoldZip or exitToMain path dismisses it.
        loadingPopup2.setTitle("");
        loadingPopup2.show();
        // A fresh scan creates a fold; an opened fold has its first image's point lists
        // overwritten and its update time refreshed.
        if (TextUtils.isEmpty(foldId)) {
            saveNewFold();
        } else {
            RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
                @Override
                public void execute(Realm realm) {
                    // Only images.get(0) is updated, matching uploadFoldZip and startRecognition,
                    // which also read only the first image.
                    RealmFoldBean realmFoldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                    realmFoldBean.setUpdateTime(System.currentTimeMillis());
                    realmFoldBean.getImages().get(0).setCountPoints(rectsToJson(oldPoints));
                    realmFoldBean.getImages().get(0).setNewPoints(rectsToJson(newPoints));
                    realmFoldBean.getImages().get(0).setRectPoints(rectsToJson(detectedRects));
                    realm.insertOrUpdate(realmFoldBean);
                }
            }, new RealmHelper.RealmSuccessCallback() {
                @Override
                public void onSuccess() {
                    // Started after the write succeeds, so the upload reads the updated point
                    // lists.
                    uploadFoldZip(foldId);
                }
            });
        }
    }

    public final String rectsToJson(List<RectF> rectPoints) {
        JSONArray jsonArray = new JSONArray();
        // Null or empty gives "" rather than "[]"; otherwise each rect becomes an object with
        // left, top, right and bottom as numbers.
        if (rectPoints == null || rectPoints.size() == 0) {
            return "";
        }
        for (RectF item : rectPoints) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("left", item.left);
                jsonObject.put("top", item.top);
                jsonObject.put("right", item.right);
                jsonObject.put("bottom", item.bottom);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    public final void exitToMain() {
        // A flow started from a model just closes; otherwise the app returns to the main screen on
        // tab 1.
        if (isFromModel) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("tabPos", 1);
            NavigationUtil.navigateActivity(this, "/app/entrance/MainActivity", bundle);
        }
    }

    public final void setViewMode(int mode) {
        // Sets the buttons and panels for the mode, then shows the cached bitmap for that mode,
        // drawing only when nothing is cached yet.
        this.viewMode = mode;
        if (mode == MODE_COUNT) {
            binding.countResultText.setSelected(true);
            binding.originalImageText.setSelected(false);
            binding.settingButton.setVisibility(View.VISIBLE);
            binding.countResultGroup.setVisibility(View.VISIBLE);
            binding.yuantuGroup.setVisibility(View.GONE);
            // markedBitmap is rebuilt on every count-mode draw, so reusing it shows the latest
            // edits.
            if (markedBitmap != null) {
                binding.cropImage.setImageBitmap(markedBitmap);
            } else {
                drawCountImage();
            }
        } else if (mode == MODE_ORIGINAL) {
            binding.countResultText.setSelected(false);
            binding.originalImageText.setSelected(true);
            binding.settingButton.setVisibility(View.GONE);
            binding.countResultGroup.setVisibility(View.GONE);
            binding.yuantuGroup.setVisibility(View.VISIBLE);
            // If the original is not loaded yet, drawCountImage loads it and, since viewMode is
            // already MODE_ORIGINAL, shows it unmarked.
            if (originalBitmap != null) {
                binding.cropImage.setImageBitmap(originalBitmap);
            } else {
                /*原始图片可能为空*/
                drawCountImage();
            }
        }
    }

    //绘制点和序号
    public final void drawPoints(Canvas canvas, List<RectF> list, Paint paint, Paint borderPaint, Paint textPaint, int i) {
        // Draws each rect as a filled, outlined circle with its number, starting the count after
        // offset i. Anti-aliasing and bitmap filtering are turned on for the whole canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));/*开启抗锯齿*/
        for (RectF r : list) {
            // Incremented before drawing, so offset 0 labels the first rect 1.
            i++;/*自动排序更新序号*/
            // cropToSquare changes the list's own RectF, so stored points become squares after
            // their first draw.
            RectF rectF = cropToSquare(r);
            canvas.drawOval(rectF, paint);
            canvas.drawOval(rectF, borderPaint);

            /*绘制序号*/
            if (numberDisplayMode == 2) {
                /*隐藏数字标记*/
                continue;
            }

            // After cropToSquare both sides are equal, so the text size is half the side: a 50 px
            // point gets 25 px digits; the ratio branches only apply to non-square rects.
            if (rectF.width() > rectF.height()) {
                int textSize = (int) rectF.width() / 2;
                if ((rectF.width() / rectF.height()) > 2) {
                    textSize = (int) rectF.height();
                }
                textPaint.setTextSize(textSize);
            } else {
                int textSize = (int) rectF.height() / 2;
                if ((rectF.height() / rectF.width()) > 2) {
                    textSize = (int) rectF.width();
                }
                textPaint.setTextSize(textSize);
            }

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Moves the baseline so the text's vertical middle sits on the centre: with top -20
            // and bottom 5 the offset is 25/2 - 5 = 7.5 px below centerY.
            float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;/*计算文字居中偏移量*/
            float baseLine = rectF.centerY() + distance;/*将文字偏移量加到中点坐标上即为baseLine*/
            canvas.drawText(String.valueOf(i), rectF.centerX(), baseLine, textPaint);
        }
    }

    /**
     * Trims the longer side evenly from both ends so the rect becomes a centred square; it changes
     * the passed rect in place and returns that same object.
     */
    public final RectF cropToSquare(RectF rect) {
        /*根据长宽在差值一半位置切除部分内容*/
        if (rect.width() > rect.height()) {
            // For an 80x40 rect, 20 px comes off the left and the right, leaving a 40x40 square
            // with the same centre.
            float temp = (rect.width() - rect.height()) / 2;
            rect.left += temp;
            rect.right -= temp;
        } else if (rect.width() < rect.height()) {
            float temp = (rect.height() - rect.width()) / 2;
            rect.bottom -= temp;
            rect.top += temp;
        }
        return rect;
    }

    @Override
    public void onRecognizeFailed() {
        // The popup check guards against a failure that arrives before initView has built the
        // popup.
        if (loadingPopup2 != null) {
            loadingPopup2.dismiss();
        }
        ToastUtils.showShort("识别异常，请重新上传图片识别");
        finish();
    }

    @Override
    public void onDetectSuccess(List<BaiduDetectCountBean.BaiduDetectCountItemBean> list) {
        // A null or empty result still goes on to draw, so the user sees zero points and can add
        // them by hand.
        if (list == null || list.size() == 0) {
            loadingPopup2.dismiss();
            if (list == null) {
                list = new ArrayList<>();
            }
        }
        showFunctionGuide();

        /*识别结果转为矩形*/
        for (BaiduDetectCountBean.BaiduDetectCountItemBean item : list) {
            // Detection gives left, top, width and height as strings; left "100", top "50", width
            // "40" and height "30" become RectF(100, 50, 140, 80).
            RectF temp = new RectF(Float.parseFloat(item.location.left), Float.parseFloat(item.location.top),
                    Float.parseFloat(item.location.left) +
                            Float.parseFloat(item.location.width), Float.parseFloat(item.location.top) + Float.parseFloat(item.location.height));

            // The same RectF objects are then added to oldPoints, so both lists refer to them.
            detectedRects.add(temp);
        }
        /*添加识别的标记点*/
        oldPoints.addAll(detectedRects);
        /*更新已有图片，显示标注*/
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Drawing and dismissal are posted to the UI thread, because they touch views.
                drawCountImage();  /*更新UI*/
                if (loadingPopup2 != null) {
                    loadingPopup2.dismiss();
                }
            }
        });
    }

    public final String convertKeys(String str) {
        // Turns the stored key names into the x1/y1/x2/y2 names used in the upload, e.g.
        // {"left":10.0,"top":20.0,...} becomes {"x1":10.0,"y1":20.0,...}.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Plain text replacement over the whole JSON string; it works here because the values are
        // numbers, so only the keys contain these words.
        str = str.replaceAll("left", "x1");
        str = str.replaceAll("top", "y1");
        str = str.replaceAll("right", "x2");
        str = str.replaceAll("bottom", "y2");
        return str;
    }

    public final ArrayList<RectF> parseRects(String json) {
        // An empty or invalid string makes the JSONArray constructor throw; the exception is
        // caught and an empty list comes back, which is how "" from rectsToJson reads back as no
        // points.
        ArrayList<RectF> rects = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // Values are read with getString and parsed again, so numbers written by
                // rectsToJson come back as floats.
                float x1 = Float.parseFloat(jsonObject.getString("left"));
                float y1 = Float.parseFloat(jsonObject.getString("top"));
                float x2 = Float.parseFloat(jsonObject.getString("right"));
                float y2 = Float.parseFloat(jsonObject.getString("bottom"));
                rects.add(new RectF(x1, y1, x2, y2));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rects;
    }

    public final String buildLabelsJson(String caption, String oldJson, String newJson) {
        // Both lists empty gives "", which uploadFoldZip takes as nothing to upload.
        if (TextUtils.isEmpty(oldJson) && TextUtils.isEmpty(newJson)) {
            return "";
        }
        //先转换字段名称

        String convertOld = convertKeys(oldJson);
        String convertNew = convertKeys(newJson);

        JSONObject jsonObjectRoot = new JSONObject();
        try {
            // An empty side becomes an empty array, so only one of the two lists needs points.
            JSONArray jsonArrayOld = TextUtils.isEmpty(convertOld) ? new JSONArray() : new JSONArray(convertOld);
            JSONArray jsonArrayNew = TextUtils.isEmpty(convertNew) ? new JSONArray() : new JSONArray(convertNew);
            //合并
            for (int i = 0; i < jsonArrayNew.length(); i++) {
                // New points are appended after old ones into one list, in the same order as their
                // on-screen numbers.
                jsonArrayOld.put(jsonArrayNew.get(i));
            }

            // Every label gets the same name, the caption from the fold's contentStr.
            for (int i = 0; i < jsonArrayOld.length(); i++) {
                ((JSONObject) jsonArrayOld.get(i)).put("name", caption);
            }
            jsonObjectRoot.putOpt("labels", jsonArrayOld);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result looks like {"labels":[{"x1":10,"y1":20,"x2":60,"y2":70,"name":caption}]}; if
        // a JSONException occurs it is just "{}", which is not empty, so the upload still goes
        // ahead.
        return jsonObjectRoot.toString();
    }


    /**
     * 上下连起来的是同一行，然后这一排从左-右排序
     */
    public final void sortAndMergeRects() {
        // Sorts by top, cuts the list into rows, sorts each row by left, and writes the result
        // back into oldPoints, giving reading order for the numbers.
        Collections.sort(oldPoints, new Comparator<RectF>() {
            @Override
            public int compare(RectF o1, RectF o2) {
                /*上下排序*/
                return Float.compare(o1.top, o2.top);
            }
        });

        List<RectF> result = new LinkedList<>();
        List<RectF> temp = new LinkedList<>();

        /*横向排序*/
        float sumWidth = 0;
        // Also adds up the widths. Afterwards pointSize becomes the average old width, or the
        // first detected rect's width if there are no old points, or 100 if both lists are empty.
        for (int i = 0; i < oldPoints.size(); i++) {
            RectF rect = oldPoints.get(i);
            sumWidth += rect.width(); /*累计宽度*/
            if (i > 0) {
                RectF last = temp.get(temp.size() - 1);
                float gap = Math.abs(rect.top - last.top);/*差值*/
                // A new row starts when the vertical gap to the previous rect is more than half of
                // either height: with height 20, tops 10 and 12 share a row, but 60 starts a new
                // one.
                if (gap > rect.height() / 2 || gap > last.height() / 2) {/* 如果差值超过点高度的一半，则另起一行*/
                    /*同一排-左右排序*/
                    Collections.sort(temp, new Comparator<RectF>() {
                        @Override
                        public int compare(RectF obj1, RectF obj2) {
                            /*左右排序*/
                            return (int) (obj1.left - obj2.left);
                        }
                    });
                    // The finished row, now sorted left to right, is appended, and the current
                    // rect starts the next row.
                    result.addAll(temp);
                    temp.clear();
                    //加入下一组
                    temp.add(rect);
                } else {
                    temp.add(rect);
                }
            } else {
                //第一个直接加入
                temp.add(rect);
            }
        }
        /*平均点长度*/
        pointSize = oldPoints.size() == 0 && detectedRects.size() != 0 ? (int) (detectedRects.get(0).right - detectedRects.get(0).left) : oldPoints.size() == 0 && detectedRects.size() == 0 ? 100 : (int) (sumWidth / oldPoints.size());
        // The last row is still in temp when the loop ends; whenever there are points, temp is not
        // empty, so the sizes differ and the row is added here.
        if (result.size() != oldPoints.size()) {
            result.addAll(temp); /*把最后几个加进去-不然会丢失*/
        }
        // The list is refilled in place rather than replaced, so any other reference to oldPoints
        // sees the new order.
        oldPoints.clear();
        oldPoints.addAll(result);
    }

    public final void initView() {
        // Every listed view goes to onClick, which dispatches on the view id.
        setClickListeners(binding.finishButton,
                binding.completeText,
                binding.countResultText,
                binding.originalImageText,
                binding.settingButton,
                binding.cancelText,
                binding.resumeText,
                binding.revertText,
                binding.copyResultText,
                binding.countResultTextView,
                binding.shareText,
                binding.yuantuShareText,
                binding.yuantuSaveText);
        // Tap coordinates arrive as fractions of the photo, which onImageTap turns into bitmap
        // pixels.
        binding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                onImageTap(x, y);
            }
        });

        /*识别进度*/
        XPopup.Builder builder = new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"));
        // Shared loading popup for recognition, countdown and saving; it cannot be dismissed by
        // tapping outside or pressing back.
        loadingPopup2 = builder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .asLoading(null, me.charity.core.R.layout.xpopup_custom_center_loading, null);
    }

    @TraceAnnotation
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; only one branch runs per click.
        int id = view.getId();
        if (id == R.id.setting) {
            showDisplaySettings();
        } else if (id == R.id.count_result) {
            setViewMode(MODE_COUNT);
        } else if (id == R.id.original_image) {
            setViewMode(MODE_ORIGINAL);
        } else if (id == R.id.copy_result || id == R.id.count_result_text) {
            /*复制统计数目*/
            if (oldPoints != null) {
                // Copies the total shown on screen, old plus new points.
                ClipboardUtils.copyText(String.valueOf(oldPoints.size() + newPoints.size()));
                ToastUtils.showShort("复制成功");
            } else {
                ToastUtils.showShort("复制失败");
            }
        } else if (id == R.id.yuantu_share) {
            // The original file is copied into the temp folder under the same name, and only that
            // copy is shared.
            String fileName = FileHashUtils.getFileName(mFilePath);
            String targetPath = FileStorage.getDocumentTempDir() + fileName;

            if (FileHashUtils.copy(FileHashUtils.getFileByPath(mFilePath), FileHashUtils.getFileByPath(targetPath))) {
                List<String> filePathList = new LinkedList<>();
                filePathList.add(targetPath);
                ConvertHelper.shareImages(this, filePathList);
            } else {
                ToastUtils.showShort("分享失败");
            }
        } else if (id == R.id.yuantu_save) {
            /*保存原图*/
            if (GalleryMediaSaver.saveImageFileToGallery(this, mFilePath)) {
                ToastUtils.showShort("保存成功");
            } else {
                ToastUtils.showShort("保存失败");
            }
        } else if (id == R.id.share) {
            /*现在就是统计好的图片*/
            Bitmap bitmap = markedBitmap != null ? markedBitmap : ((BitmapDrawable) binding.cropImage.getDrawable()).getBitmap();
            // The marked image is written to the download folder with the app name and a
            // millisecond timestamp, so repeated shares do not overwrite each other.
            String saveBitmapPath = FileStorage.getDownloadPictureDir() + StringUtils.getString(com.elvivan.module.res.R.string.build_app_name) + "_" + System.currentTimeMillis() + ".jpg";
            BitmapLoader.saveBitmap(bitmap, saveBitmapPath);
            List<String> filePathList = new LinkedList<>();
            filePathList.add(saveBitmapPath);
            ConvertHelper.shareImages(this, filePathList);
        } else if (id == R.id.finish) {
            // Goes through the exit confirmation instead of closing at once.
            onBackPressed();
        } else if (id == R.id.complite) {
            /*保存结果*/
            Tracker.postTrack(this, "count_ensure_click", CustomTrackNode.class);
            saveResult();
        } else if (id == R.id.cancel) {
            undo();
        } else if (id == R.id.resume) {
            redo();
        } else if (id == R.id.revert) {

            // Reset: all edits and both histories are dropped, and the undo and redo buttons are
            // disabled.
            oldPoints.clear();
            newPoints.clear();
            undoStack.clear();
            redoStack.clear();
            binding.resumeText.setEnabled(false);
            binding.cancelText.setEnabled(false);
            // Re-adds the detection result; since these are the same RectF objects, any squaring
            // done by earlier draws is kept.
            oldPoints.addAll(detectedRects);
            drawCountImage();
        }
    }

    public final void undo() {
        // An empty stack just disables the undo button and returns.
        if (this.undoStack.size() == 0) {
            binding.cancelText.setEnabled(false);
            return;
        }
        // Pops the newest step and pushes it onto redoStack, so redo can reapply it.
        ImageStepInfoBean step = this.undoStack.remove(this.undoStack.size() - 1);
        if (step != null) {
            this.redoStack.add(step);
            binding.resumeText.setEnabled(true);
            // Undoing a removal (state 0) puts the saved copy back into its list; it goes at the
            // end and finds its place again when the lists are redrawn and re-sorted.
            if (step.state == 0) {
                /*恢复撤销点的动作*/
                if (step.isOld) {
                    /*添加撤回点*/
                    this.oldPoints.add(step.postion);
                } else {
                    this.newPoints.add(step.postion);
                }
            } else {
                /*恢复补充点的动作*/
                if (step.isOld) {
                    // Undoing an addition removes by RectF.equals, which matches the first rect in
                    // the list with the same four coordinates.
                    this.oldPoints.remove(step.postion);
                } else {
                    this.newPoints.remove(step.postion);
                }
            }
            if (this.undoStack.size() == 0) {
                binding.cancelText.setEnabled(false);
            }
            drawCountImage();
        }
    }

    public final void startCountdown() {
        // The popup stays up for the whole countdown.
        loadingPopup2.show();
        if (countDownTimer == null) {
            // Bound to this activity's lifecycle: 3000 ms in total with a tick every 1000 ms; only
            // onFinish does any work.
            countDownTimer = new CountDownTimer(getLifecycle(), 3000L, 1000l);
            countDownTimer.setListener(new CountDownListener() {
                @Override
                public void onStart(long countO) {
                    CountDownTimer.Listener.DefaultImpls.onStart(this, countO);
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the popup closes and recognition starts;
                    // startRecognition shows the popup again for the upload.
                    loadingPopup2.dismiss();
                    startRecognition();
                    showFunctionGuide();
                }

                @Override
                public void onTick(long countO) {

                }

                @Override
                public void onStop(long timeout) {
                    CountDownTimer.Listener.DefaultImpls.onStop(this, timeout);
                }

                @Override
                public void onResume(long countO) {
                    CountDownTimer.Listener.DefaultImpls.onResume(this, countO);
                }

                @Override
                public void onPause(long countO) {
                    CountDownTimer.Listener.DefaultImpls.onPause(this, countO);
                }
            });
        }
        countDownTimer.start();
    }

    /*识别进行中*/
    public final void startRecognition() {

        // With no foldId the image is uploaded and detected; otherwise the stored points of the
        // fold are loaded.
        if (TextUtils.isEmpty(foldId)) {
            // Shows the image at once, still unmarked, while detection runs.
            setViewMode(this.viewMode);
            // Starts a fresh detection list, so results from an earlier run are not mixed in.
            this.detectedRects = new LinkedList<>();
            loadingPopup2.setTitle("识别中");
            loadingPopup2.show();
            // The callback chain is upload, then requestDetect on the presenter, then
            // onDetectSuccess or onRecognizeFailed.
            OssUploader.getInstance().uploadScanWhenReady(mFilePath, new OssUploader.UploadCallback() {
                private void showFailure() {
                    loadingPopup2.dismiss();
                    showMessage("图片上传失败！");
                }

                @Override
                public void onSuccess(String path) {
                    // The uploaded path and countNumBean's id go to the detector, so countNumBean
                    // must be set for a fresh scan.
                    mPresenter.requestDetect(countNumBean.id, path);
                }

                @Override
                public void onFailed(String msg) {
                    // The failure callback is moved to the UI thread because showFailure touches
                    // the popup.
                    com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> showFailure());
                }

                @Override
                public void onProgress(long progress, long size) {

                }

                @Override
                public void onStart() {

                }
            });
        } else {
            // Tells the file name view which fold is being edited.
            binding.fileName.setFoldId(foldId);
            RealmHelper.executeAsync(new RealmHelper.RealmTransaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean foldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                    // Only the first image is loaded, copied out of Realm so its strings can be
                    // read freely.
                    RealmFileBean fileBean = realm.copyFromRealm(foldBean.getImages().get(0));
                    /*加载已有标记*/
                    ArrayList<RectF> countRects = parseRects(fileBean.getCountPoints());
                    ArrayList<RectF> newRects = parseRects(fileBean.getNewPoints());
                    ArrayList<RectF> rectRects = parseRects(fileBean.getRectPoints());
                    // The stored image path replaces any path passed in, so drawing uses the
                    // fold's image.
                    mFilePath = fileBean.getImage();
                    oldPoints.addAll(countRects);
                    newPoints.addAll(newRects);
                    detectedRects.addAll(rectRects);

                }
            }, new RealmHelper.RealmSuccessCallback() {
                @Override
                public void onSuccess() {
                    // Redraws after the lists are filled; drawing earlier would show an image with
                    // no points.
                    setViewMode(viewMode);
                }
            });
            // Sets the same tap handling as initView.
            binding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    onImageTap(x, y);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A model-started flow deletes its fold when the screen is destroyed, including after a
        // successful save; if no fold has this id, nothing happens.
        if (isFromModel)
            RealmHelper.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean foldBean = realm.where(RealmFoldBean.class).equalTo("id", foldId).findFirst();
                    if (foldBean != null) {
                        foldBean.deleteFromRealm();
                    }
                }
            });
    }

    @Override
    public void onBackPressed() {
        // Confirmation before leaving, because unsaved edits are lost; only the confirm button
        // finishes the screen.
        MessageXPopup popup = new MessageXPopup(this);
        popup.setContents("提示", "退出后，会使当前统计结果丢失，是否确认退出？", "取消", "确定");
        popup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onCancel() {
                MessageXPopup.MessageClickListener.super.onCancel();
            }

            @Override
            public void onSubmit() {
                finish();
            }
        });
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .asCustom(popup)
                .show();
    }

    public final void showDisplaySettings() {
        // The window is created once; its listener writes into this activity's fields and redraws.
        if (displaySettingWindow == null) {
            displaySettingWindow = new DisplaySettingWindow(this);
            displaySettingWindow.setListener(new DisplaySettingWindow.SettingListener() {
                @Override
                public void onStyleSelected(int mode) {
                    numberDisplayMode = mode;
                    drawCountImage();
                }

                @Override
                public void onProgressChanged2(int displayProgress) {
                    // Slider 0–100 to alpha 0–255: 50 gives (int)(0.5*255) = 127.
                    maskAlpha = (int) (displayProgress * 1.0f / 100 * 255);
                    drawCountImage();
                }

                @Override
                public void onResume() {
                    // Resets numbers to shown without redrawing; the next draw picks it up.
                    numberDisplayMode = 1;
                }
            });
        }
        // Alpha back to the slider scale: 128 gives (int)(128/255*100) = 50.
        displaySettingWindow.setDisplayProgress((int) (maskAlpha * 1.0f / 255 * 100));
        new XPopup.Builder(this)
                .shadowBgColor(Color.parseColor("#000000"))
                .asCustom(displaySettingWindow)
                .show();
    }

}
