/*
 * Runs the multi-page editing screen for scanned images. It loads routed image paths, or prepared
 * crop beans, through the scanner SDK and shows them in a ViewPager2 that ends with one blank
 * item. The user can rotate, filter, crop, replace, add or remove pages, or send a page to the
 * presenter for bending correction, handwriting removal or moiré removal. Background work reports
 * back through UiHandler messages, and processed images come back as URLs whose downloads replace
 * the current page. Finishing saves the pages as Realm scan and file records, then opens the main
 * screen, OCR, PDF export or Word conversion; unpaid users first pass through a page launched from
 * the function service.
 */
package com.elvivan.picedit.edit;


import app.ads.ThreadPool;
import app.db.realm.RealmTransactions;
import picedit.edit.presenter.PicEditMutiplePresenter;
import app.helper.AppConfig;
import app.settings.BitmapUtils;
import app.helper.ConvertHelper;
import app.helper.DocScanHelper;
import app.settings.ImageCompressor;
import app.settings.ImageToWordConverter;
import app.helper.StoragePaths;
import app.http.ApiClient;
import app.picedit.inject.InjectedMvpActivity;
import app.picedit.inject.PicEditMultipleIntClosure;
import app.picedit.inject.PicEditMultipleIntClosureB;
import app.picedit.inject.PicEditMultipleViewClosure;
import app.picedit.inject.PicEditMultipleVoidClosure;
import app.picedit.inject.PicEditMultipleVoidClosureB;
import app.picedit.inject.PicEditMultipleVoidClosureC;
import app.picedit.inject.PicEditMultipleVoidClosureD;
import app.shared.image.NavigationExtKt;
import app.shared.image.ResourcesKt;
import app.util.RouteNavigationKt;

import aspect.AspectManager;
import aspect.TraceAnnotation;

import camera.config.CameraConfigBean;

import app.contract.PicEditContract;

import taskhost.ExportCallback;

import export.PdfExportTask;

import event.MessageEvent;

import app.util.FileUtils;

import imageloader.ImageLoader;

import javax.inject.Inject;

import lifecycle.DownloadTarget;

import com.chad.library.adapter.base.listener.OnItemClickListener;


import toast.ToastUtils2;

import com.dylanc.tracker.TrackParams;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.gyf.immersionbar.ImmersionBar;
import com.elvivan.export_module_camera.service.ICameraService;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.module.common.bean.ChangeToWordImageBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.PicEditFilterBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.widget.dialog.ChangeToWordXpopup;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.picedit.bean.DeHandWriteBean;
import com.elvivan.picedit.bean.EditFunctionBean;
import com.elvivan.picedit.bean.ExcelBean;
import com.elvivan.picedit.databinding.ActivityMutipleEditBinding;
import com.elvivan.picedit.edit.adapter.PicEditFunctionAdapter;
import com.elvivan.picedit.edit.adapter.PicEditMutipleAdapter;
import com.elvivan.picedit.edit.dialog.PicEditNewFilterXpopup;
import com.pelrofen.scanner.ScannerSDK;
import com.luck.picture.lib.photoview.OnScaleChangedListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.DateUtils;
import com.zhpan.bannerview.transform.ScaleInTransformer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import dagger.hilt.android.AndroidEntryPoint;
import com.lxj.xpopup.XPopup;

@AndroidEntryPoint
@Route(path = "/picedit/PicEditMutipleActivity")
public class PicEditMutipleActivity extends InjectedMvpActivity<ActivityMutipleEditBinding, PicEditContract.PicEditView, PicEditMutiplePresenter> implements PicEditContract.PicEditView {

    /**
     * Message codes for UiHandler. Constants that share a number are interchangeable, and
     * handleMessage switches on the _B names: 1 is a full reload after loading, 2 refreshes one
     * page, 3 means the cropper returned a new list, 4 means a page was rotated, 5 means the
     * current page is replaced by a processed or picked image.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1_A = 1;
    public static final int CODE_1_B = 1;
    public static final int CODE_1_C = 1;
    public static final int CODE_2_A = 2;
    public static final int CODE_2_B = 2;
    public static final int CODE_2_C = 2;
    public static final int CODE_3_A = 3;
    public static final int CODE_3_B = 3;
    public static final int CODE_3_C = 3;
    public static final int CODE_4_A = 4;
    public static final int CODE_4_B = 4;
    public static final int CODE_4_C = 4;
    public static final int CODE_5_A = 5;
    public static final int CODE_5_B = 5;
    public static final int CODE_6 = 6;

    /**
     * AspectJ static join point parts, one per traced method. They are filled once by
     * initJoinPoints from the static initializer, and each wrapper passes its part to
     * Factory.makeJP on every call.
     */
    public static JoinPoint.StaticPart onClickPoint;
    public static JoinPoint.StaticPart changePhotoPoint;
    public static JoinPoint.StaticPart jumpMemberCenterOcrPoint;
    public static JoinPoint.StaticPart jumpMemberCenterPoint;
    public static JoinPoint.StaticPart removeImagePoint;
    public static JoinPoint.StaticPart startToCropPoint;
    public static JoinPoint.StaticPart popFilterPoint;
    /**
     * TraceAnnotation instances for the traced methods. Each is read by reflection on the first
     * call of its method and then cached here, so later calls skip getDeclaredMethod.
     */
    public static Annotation onClickAnnotation;
    public static Annotation changePhotoAnnotation;
    public static Annotation jumpMemberCenterOcrAnnotation;
    public static Annotation jumpMemberCenterPlainAnnotation;
    public static Annotation removeImageAnnotation;
    public static Annotation startToCropAnnotation;
    public static Annotation popFilterAnnotation;

    /**
     * 最大分辨率
     */
    public static int maxHeight = 2400;
    /**
     * Size bounds passed to ImageCompressor. buildCropBean always compresses with them, while
     * addImageFromPath and onImagePicked compress only when the decoded bitmap exceeds a bound.
     * For example, 3000x2000 exceeds the 1920 width and is compressed, but 1600x2200 is kept as it
     * is.
     */
    public static int maxWidth = 1920;
    /**
     * 工具栏
     */
    public static int[] titleResIds = {com.elvivan.module.common.R.string.change_photo,
            com.elvivan.module.common.R.string.roate_photo, com.elvivan.module.common.R.string.image_filter,
            com.elvivan.module.common.R.string.crop, com.elvivan.module.common.R.string.bending_correction,
            com.elvivan.module.common.R.string.de_hand_write, com.elvivan.module.common.R.string.de_moire_pattern};
    /**
     * Parallel to titleResIds. initView pairs entry i of both arrays and gives the pair id i, and
     * onFunctionClick maps ids 0 to 6 to change photo, rotate, filter, crop, bending, handwriting
     * removal and moiré removal. Both arrays must keep the same length and order.
     */
    public static int[] iconResIds = {
            com.elvivan.picedit.R.mipmap.pic_edit_ic_change_image,
            com.elvivan.picedit.R.mipmap.pic_edit_ic_roate,
            com.elvivan.picedit.R.mipmap.patch_work_ic_filter,
            com.elvivan.picedit.R.mipmap.patch_work_ic_crop,
            com.elvivan.picedit.R.mipmap.pic_edit_ic_bending,
            com.elvivan.picedit.R.mipmap.pic_edit_ic_de_handwrite,
            com.elvivan.picedit.R.mipmap.picedit__ic_demiore,
    };

    /**
     * Created in initScanner. It is usable for rendering and border detection only after initSDK
     * has returned 0 and threadContext has been set from it.
     */
    public ScannerSDK scannerSdk;
    /**
     * 滤镜弹窗
     */
    public PicEditNewFilterXpopup filterPopup;
    /**
     * Holds the pages plus one trailing empty PicEditCropBean, so after loading its size is
     * pageCount + 1. The code treats index pageCount as that blank item, and many page actions
     * return early when currentIndex reaches it.
     */
    public PicEditMutipleAdapter pageAdapter;
    @Autowired(name = "compressCropList")
    public ArrayList<PicEditCropBean> compressCropList;
    /**
     * 当前操作的扫描件ID
     */
    @Inject
    @Autowired(name = "currentId")
    public String currentId;
    public PicEditFunctionAdapter functionAdapter;
    /**
     * Number of real pages, without the trailing blank item. initView sets it from mImagePaths;
     * adding and removing pages recompute it as the adapter size minus one.
     */
    public int pageCount;
    /**
     * Created the first time showChangeToWordOrDirect needs it and then reused; its listener and
     * data are replaced on every show.
     */
    public ChangeToWordXpopup changeToWordPopup;
    /**
     * 处理后待替换到当前页的图片
     */
    public PicEditCropBean currentCrop;
    /**
     * Created the first time showRenameDialog runs and reused after that; the submit listener is
     * set again on each call.
     */
    public RenameFolderXPopup renamePopup;
    /**
     * 相机配置
     */
    @Autowired(name = "config")
    public CameraConfigBean mCameraConfigBean;
    /**
     * Routed input paths; onCreate finishes when this list is null or empty. takePhoto inserts new
     * paths before the blank slot and removeImage removes at the same position, which keeps it
     * index-aligned with the pages. Its size also seeds pageCount, even when mSourceDatas supplies
     * the beans.
     */
    @Autowired(name = "imagePaths")
    public ArrayList<String> mImagePaths;
    /**
     * Optional prepared beans. When present, loadAllImages only renders them and skips the
     * compression and border detection applied to raw paths.
     */
    @Autowired(name = "data")
    public ArrayList<PicEditCropBean> mSourceDatas;
    /**
     * 标题
     */
    @Inject
    @Autowired(name = "title")
    public String mTitle;
    /**
     * 下一步类型：
     * 1 身份证
     * 2 扫描
     * 4 ocr
     * 6 转Word
     * 7 转PDF
     */
    @Autowired(name = "nextType")
    public int nextType;
    /**
     * 当前选中的图片位置
     */
    @Autowired(name = "current_index")
    public int mSelectedIndex = 0;
    /**
     * 当前编辑图像下标
     */
    public int currentIndex = 0;
    /**
     * Id of an existing scan to append to. A non-empty value switches the screen into add mode
     * through hideAddViews, and saveCropsIfNeeded then saves into that scan and closes.
     */
    @Inject
    @Autowired(name = "addCurrentId")
    public String mAddCurrentId = "";
    /**
     * 加载完成的临时集合
     */
    public ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
    /**
     * Receives results from background threads. It is created while the activity is constructed,
     * so it runs on the main looper.
     */
    public UiHandler uiHandler = new UiHandler(this);
    /**
     * Scanner thread context returned by initThreadContext. It stays -1 until the SDK is
     * initialized and is passed with scannerSdk to every render and border detection call.
     */
    public int threadContext = -1;
    /**
     * 滤镜是否应用到全部图片
     */
    public boolean applyToAll = false;

    @Override
    public void onBackPressed() {
        // Back presses are ignored while autoCropLayout is visible, which the bending flows show
        // during server processing; otherwise back simply finishes.
        if (((ActivityMutipleEditBinding) binding).autoCropLayout.getVisibility() == View.VISIBLE)
            return;
        finish();
    }

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Registers the tracking node for this page, with addCropTrackParams adding page_name crop
        // to its parameters, and then posts the crop_show event.
        HashMap params = new HashMap<>();
        params.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, params, PicEditMutipleActivity::addCropTrackParams);
        Tracker.postTrack(this, "crop_show", CustomTrackNode.class);
        // Without input paths there is nothing to edit, so the screen closes before initScanner
        // and initView run; initView reads mImagePaths.size() for pageCount.
        if (null == mImagePaths || mImagePaths.size() == 0) {
            ToastUtils2.showToast("数据异常");
            finish();
            return;
        }
        // initScanner returns at once, and image loading starts only from its onSuccess callback.
        // By then initView below has set pageCount, which the loading progress text uses.
        initScanner("YOUR_SCANNER_SDK_KEY");
        initView();
    }

    /**
     * Tracker callback that puts page_name crop into this page's track parameters.
     */
    public static void addCropTrackParams(TrackParams params) {
        params.put("page_name", "crop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending messages so that results posted by background tasks after destruction are
        // not handled. handleMessage also checks isDestroyed for any message already in flight.
        if (uiHandler != null)
            uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Initializes the SDK on a CPU worker thread and handles the result on the main thread. onFail
     * and onCancel take no action, so loading never starts in those cases.
     */
    public final void initScanner(String key) {
        scannerSdk = new ScannerSDK();
        ThreadUtils.executeByCpu(new ThreadUtils.Task<Integer>() {
            @Override
            public Integer doInBackground() throws Throwable {
                return scannerSdk.initSDK(PicEditMutipleActivity.this, key);
            }

            @Override
            public void onSuccess(Integer o) {
                // A result other than 0 from initSDK closes the screen with a toast. On 0,
                // threadContext is created first because loadAllImages passes it to every render.
                if (o.intValue() != 0) {
                    ToastUtils2.showToast("SDK 初始化失败");
                    finish();
                    return;
                }
                threadContext = scannerSdk.initThreadContext();
                loadAllImages();
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 加载所有图片
     */
    public final void loadAllImages() {
        // Shows a loading popup that cannot be dismissed, then renders every page on ThreadPool
        // and posts progress to the main thread. Both branches append one blank PicEditCropBean
        // after the pages and send CODE_1_B, which hands cropBeans to the adapter in refreshPages.
        showLoadingPopup(getString(com.elvivan.module.common.R.string.on_loading), false);
        ThreadPool.execute(new Runnable() {

            private void onLoadProgress(int progress) {
                // The progress text shows the zero-based position. For three pages it reads (0/3),
                // then (1/3), then (2/3).
                showLoadingPopup(getString(com.elvivan.module.common.R.string.on_loading) + "(" + progress + "/" + pageCount + ")", false);
            }

            @Override
            public void run() {
                // Prepared beans only need their filtered bitmap rendered. cropBeans is cleared
                // first so that only the beans from this load remain.
                if (mSourceDatas != null) {
                    cropBeans.clear();
                    for (int i = 0; i < mSourceDatas.size(); i++) {
                        int position = i;
                        PicEditCropBean cropBean = mSourceDatas.get(position);
                        cropBean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                        cropBeans.add(cropBean);
                        ThreadPool.postToMain(() -> onLoadProgress(position));
                    }
                    // Appends the trailing blank item that the pageCount guards treat as the end
                    // of the list.
                    cropBeans.add(new PicEditCropBean());
                    uiHandler.sendEmptyMessage(CODE_1_B);
                    return;
                }
                // Raw paths go through buildCropBean, which compresses, detects borders and
                // renders each file; this per-path work is what the progress text tracks.
                for (int i = 0; i < mImagePaths.size(); i++) {
                    int position = i;
                    String sourcePath = mImagePaths.get(position);
                    PicEditCropBean cropBean = buildCropBean(sourcePath);
                    cropBeans.add(cropBean);
                    ThreadPool.postToMain(() -> onLoadProgress(position));
                }
                cropBeans.add(new PicEditCropBean());
                uiHandler.sendEmptyMessage(CODE_1_B);
            }
        });
    }

    /**
     * Runs on a background thread. It compresses the source to fit maxWidth x maxHeight, logs the
     * decoded size, detects document borders on the compressed file and renders the filtered
     * bitmap. With auto enhancement configured, filter type 1 is set before that first render. The
     * compressed path becomes sourcePath, so the crop points and later processing refer to the
     * same file.
     */
    public final PicEditCropBean buildCropBean(String sourcePath) {
        Bitmap sourceBitmap;
        String compressFilePath = ImageCompressor.compressImageWithSize(PicEditMutipleActivity.this, sourcePath, maxWidth, maxHeight);
        sourceBitmap = BitmapUtils.decodeBitmap(PicEditMutipleActivity.this, compressFilePath);
        LogUtils.d("after  width:" + sourceBitmap.getWidth() + "  height:" + sourceBitmap.getHeight());

        Point border[] = DocScanHelper.getInstance().detectBorderPoints(PicEditMutipleActivity.this, compressFilePath, scannerSdk, threadContext);

        PicEditCropBean cropBean = new PicEditCropBean();
        if (mCameraConfigBean != null && mCameraConfigBean.getAuto_pic_enhancement()) {
            //自动美图
            cropBean.picEditFilterBean.type = 1;
        }
        cropBean.cropPoints = border;
        cropBean.sourcePath = compressFilePath;
        cropBean.getFilterBitmap(this, scannerSdk, threadContext);
        return cropBean;
    }

    /**
     * 初始化View
     */
    public final void initView() {
        // Types 4, 6 and 7 replace the editing toolbar with a single complite button whose label
        // names OCR (4) or document conversion (6, 7). Every other type shows the function group
        // and hides complite.
        if (nextType == 4 || nextType == 6 || nextType == 7) {
            ((ActivityMutipleEditBinding) binding).functionGroup.setVisibility(View.GONE);
            ((ActivityMutipleEditBinding) binding).complite.setVisibility(View.VISIBLE);
            switch (nextType) {
                case 4:
                    ((ActivityMutipleEditBinding) binding).complite.setText(getString(com.elvivan.module.common.R.string.start_ocrword));
                    break;
                case 6:
                case 7:
                    ((ActivityMutipleEditBinding) binding).complite.setText(getString(com.elvivan.module.common.R.string.start_changetodoc));
                    break;
                default:
                    break;
            }
        } else {
            ((ActivityMutipleEditBinding) binding).functionGroup.setVisibility(View.VISIBLE);
            ((ActivityMutipleEditBinding) binding).complite.setVisibility(View.GONE);
        }
        // pageCount counts only real pages; the blank item added after loading will sit at this
        // index.
        this.pageCount = mImagePaths.size();
        // Every listed view routes to onClick. autoCropLayout is registered too, but no branch in
        // onClick_aroundBody0 matches its id, so its clicks are taken without any effect.
        setClickListeners(new View[]{((ActivityMutipleEditBinding) binding).leftBtn, ((ActivityMutipleEditBinding) binding).rightBtn, ((ActivityMutipleEditBinding) binding).nextStep,
                ((ActivityMutipleEditBinding) binding).ivBack, ((ActivityMutipleEditBinding) binding).outputPdf, ((ActivityMutipleEditBinding) binding).outputWord,
                ((ActivityMutipleEditBinding) binding).toHanzi, ((ActivityMutipleEditBinding) binding).autoCropLayout, ((ActivityMutipleEditBinding) binding).complite,
                ((ActivityMutipleEditBinding) binding).nextStepFromAdd});
        ((ActivityMutipleEditBinding) binding).topSelectview.setVisibility(View.VISIBLE);
        ((ActivityMutipleEditBinding) binding).leftBtn.setEnabled(false);
        ((ActivityMutipleEditBinding) binding).imageNum.setText("1/" + pageCount);
        // An empty title falls back to a fixed default. The shown title gets a date suffix, and
        // its text is later copied into every scan and file record saved from this screen.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "全能扫描王CS";
        }
        ((ActivityMutipleEditBinding) binding).title.setText(mTitle + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        ArrayList<EditFunctionBean> functionBeans = new ArrayList<>();
        for (int i = 0; i < iconResIds.length; i++) {
            // The last EditFunctionBean argument is true for positions 4 to 6: the bending,
            // handwriting and moiré entries, whose start methods are the ones gated by isPaidUser.
            functionBeans.add(new EditFunctionBean(getString(titleResIds[i]), iconResIds[i], i, i >= 4));
        }
        functionAdapter = new PicEditFunctionAdapter();
        ((ActivityMutipleEditBinding) binding).recyclerView.setAdapter(functionAdapter);
        ((ActivityMutipleEditBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        functionAdapter.setList(functionBeans);
        // onFunctionClick switches on the bean id rather than the position, so actions stay tied
        // to ids even if the list order changes.
        functionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                onFunctionClick(position);
            }
        });
        ((ActivityMutipleEditBinding) binding).photoView.setOnScaleChangeListener(new OnScaleChangedListener() {
            @Override
            public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                // Zoom-out on the overlay. At a scale of 1.1 or below the overlay is hidden, the
                // pager page is reset to 1.0, and the pager and toolbar return. The margin above
                // 1.0 lets a pinch that ends just above 1.0 still count as zoomed out.
                if (((ActivityMutipleEditBinding) binding).photoView.getScale() <= 1.1) {
                    ((ActivityMutipleEditBinding) binding).viewPager.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).photoView.setVisibility(View.GONE);
                    // getViewByPosition can return null when that page's view is not bound, so the
                    // reset is skipped in that case.
                    PhotoView imageCropView = (PhotoView) pageAdapter.getViewByPosition(currentIndex, com.elvivan.picedit.R.id.image);
                    if (imageCropView != null)
                        imageCropView.setScale(1.0F);
                    ((ActivityMutipleEditBinding) binding).recyclerView.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).topSelectview.setVisibility(View.VISIBLE);
                }
            }
        });
        pageAdapter = new PicEditMutipleAdapter();
        pageAdapter.setListener(new PicEditMutipleAdapter.ItemActionListener() {
            @Override
            public void onScaleChanged(int index, float scale) {
                // Zooming a pager page moves the image into the full-size photoView overlay. The
                // overlay's padding places the image over the page's on-screen position; then the
                // pager and toolbar are hidden and the same scale is applied to the overlay.
                if (scale > 1.0F) {
                    PhotoView imageCropView = (PhotoView) pageAdapter.getViewByPosition(index, com.elvivan.picedit.R.id.image);
                    int[] location = new int[2];
                    imageCropView.getLocationInWindow(location);
                    // The window y minus dp_88 gives the top offset used for the overlay's
                    // padding. Example: page at (40, 400), dp_88 = 100 px, photoView 1500 px tall,
                    // image 900 px tall. The padding is then 40 left and right, 300 top, and 1500
                    // - 300 - 900 = 300 bottom.
                    int dp88 = ResourcesKt.getContextDimensionPixelSize(PicEditMutipleActivity.this, me.charity.core.R.dimen.dp_88);
                    ((ActivityMutipleEditBinding) binding).photoView.setPadding(location[0], (location[1] - dp88), location[0], ((ActivityMutipleEditBinding) binding).photoView.getHeight() - (location[1] - dp88) - imageCropView.getHeight());
                    ((ActivityMutipleEditBinding) binding).photoView.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).viewPager.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).photoView.setScale(scale);
                    ((ActivityMutipleEditBinding) binding).recyclerView.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).topSelectview.setVisibility(View.GONE);
                } else {
                    ((ActivityMutipleEditBinding) binding).photoView.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).viewPager.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).recyclerView.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.VISIBLE);
                    ((ActivityMutipleEditBinding) binding).recyclerViewLine.setVisibility(View.GONE);
                    ((ActivityMutipleEditBinding) binding).topSelectview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEditClick() {
                // New photos are taken only while DocScanHelper reports that it is not busy.
                if (!DocScanHelper.getInstance().isBusy())
                    takePhoto();
            }

            @Override
            public void removePhoto(int position) {
                // Page removal goes through the traced iiii1i11i1l1IlIi wrapper.
                iiii1i11i1l1IlIi(position);
            }
        });
        ((ActivityMutipleEditBinding) binding).viewPager.setAdapter(pageAdapter);
        ((ActivityMutipleEditBinding) binding).viewPager.setOffscreenPageLimit(3);
        ((ActivityMutipleEditBinding) binding).viewPager.setPageTransformer(new ScaleInTransformer(0.8f));
        ((ActivityMutipleEditBinding) binding).viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The early return covers selections already reflected in currentIndex. That
                // includes the setCurrentItem calls made by goNextPage, goPreviousPage and
                // selectPage.
                if (currentIndex == position)
                    return;
                // Stepping through goNextPage or goPreviousPage also updates the arrow buttons and
                // the page counter.
                if (currentIndex < position)
                    goNextPage();
                else
                    goPreviousPage();
                // Re-renders the selected page if its filter changed, for example after
                // apply-to-all, and runs any configured automatic bending or handwriting removal
                // on it.
                refreshPageAt(position, true);
            }
        });
        // Must run after the visibility settings above, because add mode overrides them.
        hideAddViews();
    }

    public final void hideAddViews() {
        // In add mode the editing toolbar and the normal next-step button are hidden with
        // INVISIBLE, which keeps their layout space, and only nextStepFromAdd is shown.
        if (!mAddCurrentId.isEmpty()) {
            ((ActivityMutipleEditBinding) binding).functionGroup.setVisibility(View.INVISIBLE);
            ((ActivityMutipleEditBinding) binding).nextStep.setVisibility(View.INVISIBLE);
            ((ActivityMutipleEditBinding) binding).nextStepFromAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存和下一步
     *
     * @param view
     */
    @Override
    @TraceAnnotation
    public void onClick(View view) {
        try {
            // Wraps the click in an AspectJ join point and passes it, with the method's
            // TraceAnnotation, to AspectManager.invoke. The args array matches the parameter list
            // of onClick_aroundBody0, where the click handling is written.
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, view);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, view, point};
            // The value 69648 is passed unchanged to every linkClosureAndJoinPoint call in this
            // class.
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleViewClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Reflection runs only on the first click; the annotation is then cached in
            // onClickAnnotation.
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(TraceAnnotation.class);
                onClickAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            // rethrow$ lets any throwable from the aspect leave this method, even though it
            // declares no checked exceptions.
            throw rethrow$(throwable);
        }
    }

    public static final void onClick_aroundBody0(PicEditMutipleActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // The three finishing buttons all use the routed nextType. The output buttons force a
        // fixed type instead: 7 for PDF, 6 for Word, 4 for OCR.
        if (id != com.elvivan.picedit.R.id.next_step && id != com.elvivan.picedit.R.id.complite
                && id != com.elvivan.picedit.R.id.next_step_from_add) {
            if (id == com.elvivan.picedit.R.id.iv_back) {
                activity.finish();
                return;
            }
            if (id == com.elvivan.picedit.R.id.left_btn) {
                activity.goPreviousPage();
            } else if (id == com.elvivan.picedit.R.id.output_pdf) {
                activity.handleNextStep(7);
            } else if (id == com.elvivan.picedit.R.id.output_word) {
                activity.handleNextStep(6);
            } else if (id == com.elvivan.picedit.R.id.to_hanzi) {
                activity.handleNextStep(4);
            }
        } else {
            activity.handleNextStep(activity.nextType);
        }
        // The right button is handled here, after the first branch, and only while currentIndex is
        // before the blank item. For example, with pageCount 3 and currentIndex 3 a right click
        // does nothing.
        if (activity.currentIndex >= activity.pageCount) {
            return;
        }
        if (id == com.elvivan.picedit.R.id.right_btn) {
            activity.goNextPage();
        }
    }

    /**
     * Routes the finishing action by type. For OCR (4), paid users go straight to navigateToOcr
     * and unpaid users to jumpMemberCenterOcr; neither saves. Unpaid users asking for Word (6),
     * PDF (7) or 8 go through jumpMemberCenter. All other cases save through saveOrNavigate.
     * Example: an unpaid user with type 2 saves directly, but with type 7 is redirected first.
     */
    public final void handleNextStep(int nextType) {
        if (nextType == 4) {
            if (!AppConfig.isPaidUser()) {
                jumpMemberCenterOcr();
            } else {
                navigateToOcr();
            }
        } else if (!AppConfig.isPaidUser() && (nextType == 6 || nextType == 7 || nextType == 8)) {
            jumpMemberCenter(nextType);
        } else {
            saveOrNavigate(nextType);
        }
    }

    /**
     * 导航到OCR识别页面
     */
    public final void navigateToOcr() {
        // Collects every page that has a sourcePath, skipping the blank item with continue. Pages
        // without a filterPath are rendered first, so OcrResultActivity receives filtered files.
        // Nothing is written to Realm on this path.
        ArrayList<PicEditCropBean> cropBeanList = new ArrayList<>();
        for (PicEditCropBean bean : pageAdapter.getData()) {
            if (TextUtils.isEmpty(bean.sourcePath)) continue;
            if (TextUtils.isEmpty(bean.filterPath)) {
                bean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
            }
            cropBeanList.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cropBeans", cropBeanList);
        RouteNavigationKt.navigateFromActivityWithBundle(this, "/picedit/OcrResultActivity", bundle);
    }

    /**
     * Builds the same list and opens the same route as navigateToOcr. It is reached from
     * saveOrNavigate with type 4, after that method's add-mode check.
     */
    public final void openOcrResult() {
        ArrayList<PicEditCropBean> cropBeanList = new ArrayList<>();
        for (PicEditCropBean bean : pageAdapter.getData()) {
            if (TextUtils.isEmpty(bean.sourcePath)) continue;
            if (TextUtils.isEmpty(bean.filterPath)) {
                bean.getFilterBitmap(this, scannerSdk, threadContext);
            }
            cropBeanList.add(bean);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cropBeans", cropBeanList);
        RouteNavigationKt.navigateFromActivityWithBundle(this, "/picedit/OcrResultActivity", bundle);
    }

    public final void applyFilterType(int filterType) {
        // Stores the chosen type and sets isChangeFilter; nothing is rendered here. Only the
        // current page is refreshed now; other pages marked by apply-to-all are rendered when the
        // pager selects them and calls refreshPageAt. With apply-to-all, the trailing blank item
        // is marked too.
        if (applyToAll) {
            List<PicEditCropBean> picEditCropBeans = pageAdapter.getData();
            for (int i = 0; i < picEditCropBeans.size(); i++) {
                PicEditFilterBean filterBean = picEditCropBeans.get(i).picEditFilterBean;
                filterBean.type = filterType;
                filterBean.isChangeFilter = true;
            }
        } else {
            PicEditFilterBean filterBean = pageAdapter.getData().get(currentIndex).picEditFilterBean;
            filterBean.type = filterType;
            filterBean.isChangeFilter = true;
        }
        refreshPageAt(currentIndex, false);
    }

    public void onChangePhotoResult(ActivityResult result) {
        // Only RESULT_OK with a non-empty "data" list replaces the page, and only the first path
        // is used.
        if (result.getResultCode() != Activity.RESULT_OK)
            return;
        Intent data = result.getData();
        if (data == null)
            return;
        ArrayList<String> paths = data.getStringArrayListExtra("data");
        if (paths != null && !paths.isEmpty()) {
            onImagePicked(paths.get(0));
        }
    }

    /**
     * 保存或进入下一步
     */
    public final void saveOrNavigate(int nextType) {
        // Add mode saves into mAddCurrentId and finishes through fallbackAddPhoto, so nextType is
        // ignored there.
        if (saveCropsIfNeeded()) return;
        if (nextType == 4) {
            openOcrResult();
        } else {
            // The folder lookup chooses how to save. A non-empty currentId naming a scan (isFolder
            // false) is updated in place by saveAndNotify. No id, or a folder id, creates a new
            // scan through saveCropsToRealm. Both start their own async transaction and then call
            // finishAndNavigate.
            RealmTransactions.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFoldBean folderBean = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                    if (!TextUtils.isEmpty(currentId) && !folderBean.isFolder()) {
                        saveAndNotify(pageAdapter.getData(), nextType);
                    } else {
                        saveCropsToRealm(pageAdapter.getData(), nextType);
                    }
                }
            });
        }
    }

    /**
     * 更换图片
     */
    @TraceAnnotation
    public final void changePhoto() {
        try {
            // A traced wrapper built the same way as onClick; its args match
            // changePhoto_aroundBody1.
            JoinPoint point = Factory.makeJP(changePhotoPoint, this, this);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleVoidClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = changePhotoAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("changePhoto")
                        .getAnnotation(TraceAnnotation.class);
                changePhotoAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void changePhoto_aroundBody1(PicEditMutipleActivity activity, JoinPoint joinPoint) {
        // Opens the camera service with no config bundle, unlike takePhoto's multi-shot config.
        // The result replaces the current page through onChangePhotoResult.
        ICameraService iCameraService = (ICameraService) NavigationExtKt.getProvider(activity, "/camera/CameraServiceImpl");
        iCameraService.launchCamera(activity, null, activity.getMStartActivityLauncher(), result -> activity.onChangePhotoResult(result));
    }

    /**
     * 去手写
     */
    public final void startDeHandWrite() {
        // Unpaid users outside nextType 0 are sent to the function service page first. On
        // RESULT_OK this method runs again and goes on if the paid check now passes.
        if (!AppConfig.isPaidUser() && nextType != 0) {
            LogUtils.dTag("这里是因为什么进入了呢", "2222", "beginDeHandWrite");
            ((IFunctionService) NavigationExtKt.getProvider(this, "/common/FunctionServiceImpl")).launchPage(this, buildOrderBundle(), getMStartActivityLauncher(), result -> onHandWriteFlowResult(result));
            return;
        }
        // Index pageCount is the blank item, which has no image to process.
        if (currentIndex >= pageCount) {
            ToastUtils2.showToast("请滑动到图片位置");
            return;
        }
        PicEditCropBean bean = pageAdapter.getItemOrNull(currentIndex);
        if (bean == null)
            return;
        // getCropFilePath supplies the cropped image file sent to recognizeHandWriting.
        // showHandWriteResult is the view method that handles handwriting results.
        String filePath = bean.getCropFilePath(PicEditMutipleActivity.this);
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        mPresenter.recognizeHandWriting(filePath);
    }

    private void onHandWriteFlowResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startDeHandWrite();
        }
    }

    /**
     * 删除图片
     */
    @TraceAnnotation
    public final void iiii1i11i1l1IlIi(int position) {
        try {
            // A traced wrapper for page removal. position is boxed with Conversions.intObject for
            // the join point and the args array, which matches the parameters of
            // removeImage_aroundBody4.
            JoinPoint point = Factory.makeJP(removeImagePoint, this, this, Conversions.intObject(position));
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, Conversions.intObject(position), point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleIntClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = removeImageAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("iiii1i11i1l1IlIi", int.class)
                        .getAnnotation(TraceAnnotation.class);
                removeImageAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void removeImage_aroundBody4(PicEditMutipleActivity activity, int position, JoinPoint joinPoint) {
        // A size of 2 means one real page plus the blank item. Instead of emptying the list, the
        // screen returns mImagePaths with RESULT_OK and closes.
        if (activity.pageAdapter.getData().size() == 2) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("imagePaths", activity.mImagePaths);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        if (!TextUtils.isEmpty(activity.currentId)) {
            // The Realm deletion reads the bean at position from the adapter, so it must run
            // before removeAt below.
            activity.deleteImageFromRealm(position);
        }
        // The adapter and mImagePaths are removed at the same position to keep them aligned.
        activity.pageAdapter.removeAt(position);
        activity.mImagePaths.remove(position);
        // Example: 4 items (3 pages + blank), removing position 2 while currentIndex is 2. The
        // size becomes 3 and pageCount becomes 2, and currentIndex stays 2, which is now the blank
        // item. The right button is disabled and the counter reads 2/2.
        int lastIndex = activity.pageAdapter.getData().size() - 1;
        activity.pageCount = lastIndex;
        if (activity.currentIndex > lastIndex) {
            activity.currentIndex = lastIndex;
        }
        ((ActivityMutipleEditBinding) activity.binding).viewPager.setCurrentItem(activity.currentIndex);
        int index = activity.currentIndex;
        if (index == 0) {
            ((ActivityMutipleEditBinding) activity.binding).leftBtn.setEnabled(false);
        } else if (index == activity.pageCount) {
            ((ActivityMutipleEditBinding) activity.binding).rightBtn.setEnabled(false);
        }
        int current = activity.currentIndex;
        int nextNumber = current + 1;
        // When currentIndex lands on the blank item, the counter shows the last page number
        // instead of pageCount + 1.
        int shownNumber = current == activity.pageCount ? nextNumber - 1 : nextNumber;
        ((ActivityMutipleEditBinding) activity.binding).imageNum.setText(shownNumber + "/" + activity.pageCount);
    }

    public final void deleteImageFromRealm(int position) {
        // Runs synchronously in one transaction. Realm.executeTransaction hands its own instance
        // to execute, so both realms given to deleteImageAt are the same one.
        final Realm realm = RealmTransactions.getInstance().getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTask) {
                deleteImageAt(realm, position, realmTask);
            }
        });
    }

    private void deleteImageAt(Realm mainRealm, int position, Realm childRealm) {
        // A missing scan leaves everything untouched. Otherwise the scan's update time is bumped,
        // and the file record whose id matches the page is deleted; a page never saved has an
        // empty id, so only the time changes.
        RealmFoldBean folderBean = mainRealm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        if (folderBean == null) return;
        folderBean.setUpdateTime(System.currentTimeMillis());
        PicEditCropBean removedBean = pageAdapter.getData().get(position);
        if (!TextUtils.isEmpty(removedBean.id)) {
            RealmFileBean fileBean = childRealm.where(RealmFileBean.class).equalTo("id", removedBean.id).findFirst();
            fileBean.deleteFromRealm();
        }
    }

    /**
     * 进入裁剪页面
     */
    @TraceAnnotation
    public final void startToCrop() {
        try {
            // A traced wrapper; its args match startToCrop_aroundBody5.
            JoinPoint point = Factory.makeJP(startToCropPoint, this, this);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleVoidClosureB(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = startToCropAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("startToCrop")
                        .getAnnotation(TraceAnnotation.class);
                startToCropAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void startToCrop_aroundBody5(PicEditMutipleActivity activity, JoinPoint joinPoint) {
        // Passes every page except the trailing blank to PicEditActivity, together with the
        // current index, comeWhere 2 and the routed nextType as currentPageType. The edited list
        // comes back through onCropResultData.
        Bundle bundle = new Bundle();
        ArrayList<PicEditCropBean> datas = new ArrayList<>();
        datas.addAll(activity.pageAdapter.getData());
        datas.remove(activity.pageAdapter.getData().size() - 1);
        bundle.putParcelableArrayList("sourceData", datas);
        bundle.putInt("currentIndex", activity.currentIndex);
        bundle.putInt("comeWhere", 2);
        bundle.putInt("currentPageType", activity.nextType);
        Intent intent = new Intent(activity, PicEditActivity.class);
        intent.putExtras(bundle);
        Tracker.setReferrerTrackNode(intent, activity);
        activity.getMStartActivityLauncher().launch(intent, result -> activity.onCropResultData(result));
    }

    public final void onCropResultData(ActivityResult result) {
        // Accepts only RESULT_OK with a cropData bundle. The returned list replaces all pages:
        // each bean is re-rendered on ThreadPool, a new blank item is appended, and cropBeans is
        // refilled before CODE_3_B sets it on the adapter and refreshes currentIndex.
        if (result.getResultCode() != Activity.RESULT_OK)
            return;
        Intent data = result.getData();
        if (data == null)
            return;
        Bundle bundle = data.getBundleExtra("cropData");
        if (bundle == null)
            return;
        showLoading("");

        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<PicEditCropBean> list = bundle.getParcelableArrayList("data");
                for (int i = 0; i < list.size(); i++) {
                    PicEditCropBean cropBean = list.get(i);
                    cropBean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                }
                list.add(new PicEditCropBean());
                if (cropBeans.size() > 0)
                    cropBeans.clear();
                cropBeans.addAll(list);
                uiHandler.sendEmptyMessage(CODE_3_B);
            }
        });
    }

    /**
     * 旋转当前图片
     */
    public final void rotateImage(int degree) {
        // The blank item cannot be rotated.
        if (currentIndex >= pageCount) {
            return;
        }
        showLoading("");
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                PicEditCropBean bean = pageAdapter.getData().get(currentIndex);
                // Degrees accumulate on the bean. The toolbar passes -90, so three taps leave
                // degree at -270. Both change flags are set before the page is rendered again.
                bean.degree += degree;
                bean.isCropChange = true;
                bean.picEditFilterBean.isChangeFilter = true;
                bean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                Message message = new Message();
                message.what = CODE_4_B;
                // arg1 carries the index at send time. The handler refreshes that page and first
                // clears the stored recognized text of the current page.
                message.arg1 = currentIndex;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * 清空当前图片已保存的识别文字
     */
    public final void clearRecognizeText() {
        // Only a page of a saved scan (non-empty currentId) has a Realm record. Its recognized
        // text is set to an empty string; a bean with no matching record is skipped.
        PicEditCropBean bean = pageAdapter.getData().get(currentIndex);
        if (!TextUtils.isEmpty(currentId)) {
            RealmTransactions.executeTransaction(new RealmTransactions.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmFileBean fileBean = realm.where(RealmFileBean.class).equalTo("id", bean.id).findFirst();
                    if (fileBean != null)
                        fileBean.setNewRecognizeText("");
                }
            });
        }
    }

    public final void goPreviousPage() {
        // Steps back one page and keeps the controls in step: the left button turns off at index
        // 0, the right one is always re-enabled, and the counter changes only for real pages.
        if (currentIndex == 0) return;
        currentIndex--;
        if (currentIndex == 0)
            ((ActivityMutipleEditBinding) binding).leftBtn.setEnabled(false);
        ((ActivityMutipleEditBinding) binding).viewPager.setCurrentItem(currentIndex);
        ((ActivityMutipleEditBinding) binding).rightBtn.setEnabled(true);
        if (currentIndex < pageCount)
            ((ActivityMutipleEditBinding) binding).imageNum.setText(currentIndex + 1 + "/" + pageCount);
    }

    public final void goNextPage() {
        // Steps forward as far as pageCount, the blank item. Reaching it disables the right button
        // and leaves the counter at the last real page; with pageCount 3, moving from 2 to 3 keeps
        // 3/3 on screen.
        if (currentIndex == pageCount) return;
        currentIndex++;
        if (currentIndex == pageCount)
            ((ActivityMutipleEditBinding) binding).rightBtn.setEnabled(false);
        ((ActivityMutipleEditBinding) binding).viewPager.setCurrentItem(currentIndex);
        ((ActivityMutipleEditBinding) binding).leftBtn.setEnabled(true);
        if (currentIndex < pageCount)
            ((ActivityMutipleEditBinding) binding).imageNum.setText(currentIndex + 1 + "/" + pageCount);
    }

    public final void selectPage(int index) {
        // Jumps straight to a real page; handlePostLoadFlags uses it for the routed
        // mSelectedIndex. A call with the current index or with the blank index is ignored.
        if (currentIndex != index && index < pageCount) {
            currentIndex = index;
            ((ActivityMutipleEditBinding) binding).viewPager.setCurrentItem(index);
            ((ActivityMutipleEditBinding) binding).leftBtn.setEnabled(true);
            if (currentIndex < pageCount)
                ((ActivityMutipleEditBinding) binding).imageNum.setText(currentIndex + 1 + "/" + pageCount);
        }
    }

    /**
     * Delivers results from background threads to the activity on the main looper. The
     * WeakReference keeps queued messages from holding a finished activity. When the activity is
     * gone, finishing or destroyed, the queue is emptied and the message dropped.
     */
    public static class UiHandler extends Handler {
        public WeakReference<PicEditMutipleActivity> activityRef;

        public UiHandler(PicEditMutipleActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PicEditMutipleActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null);
                return;
            }
            switch (msg.what) {
                case CODE_1_B:
                    activity.refreshPages();
                    break;
                case CODE_2_B:
                    activity.refreshImageAt(msg.arg1);
                    break;
                // Cropping returned a new list; cropBeans replaces the adapter data and the
                // current page is shown again.
                case CODE_3_B: {
                    activity.hideLoading();
                    activity.pageAdapter.setList(activity.cropBeans);
                    activity.refreshImageAt(activity.currentIndex);
                    break;
                }
                // Rotation finished. The current page's stored recognized text is cleared before
                // the rotated page is refreshed.
                case CODE_4_B: {
                    activity.hideLoading();
                    activity.clearRecognizeText();
                    activity.refreshImageAt(msg.arg1);
                    break;
                }
                // Swaps the page at arg1 for the currentCrop built by addImageFromPath or
                // onImagePicked, then hides the processing overlay. arg2 picks the toast: 1
                // bending, 2 moiré, 3 handwriting. A value of 4, or 0 from onImagePicked, shows
                // none.
                case CODE_5_B: {
                    activity.hideLoading();
                    ((ActivityMutipleEditBinding) activity.binding).autoCropLayout.setVisibility(View.GONE);
                    int index = msg.arg1;
                    if (activity.currentCrop != null) {
                        activity.pageAdapter.setData(index, activity.currentCrop);
                        ((ActivityMutipleEditBinding) activity.binding).photoView.setImageBitmap(activity.currentCrop.getFilterBitmap(activity, activity.scannerSdk, activity.threadContext));
                    }
                    if (msg.arg2 == 1) {
                        ToastUtils2.showToast("弯曲矫正完成");
                    } else if (msg.arg2 == 2) {
                        ToastUtils2.showToast("去摩尔纹完成");
                    } else if (msg.arg2 == 3) {
                        ToastUtils2.showToast("去手写完成");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void takePhoto() {
        // Opens the camera for several shots and inserts the results before the blank item. Pages
        // are built on an IO thread with buildCropBean. On success the adapter gets a new combined
        // list, mImagePaths gets the same paths at the same index, and the first new page becomes
        // current.
        ICameraService iCameraService = (ICameraService) NavigationExtKt.getProvider(this, "/camera/CameraServiceImpl");
        Bundle config = new Bundle();
        config.putBoolean("isSingle", false);
        iCameraService.launchCamera(this, config, getMStartActivityLauncher(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() != Activity.RESULT_OK)
                    return;
                Intent data = result.getData();
                if (data == null)
                    return;
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                if (paths == null || paths.isEmpty())
                    return;
                showLoadingPopup(getString(com.elvivan.module.common.R.string.on_loading), false);
                ThreadUtils.executeByIo(new ThreadUtils.Task<ArrayList<PicEditCropBean>>() {
                    @Override
                    public ArrayList<PicEditCropBean> doInBackground() throws Throwable {
                        ArrayList<PicEditCropBean> beans = new ArrayList<>();
                        for (int i = 0; i < paths.size(); i++) {
                            String sourcePath = paths.get(i);
                            beans.add(buildCropBean(sourcePath));
                        }
                        return beans;
                    }

                    @Override
                    public void onSuccess(ArrayList<PicEditCropBean> beans) {
                        // An empty result only closes the dialog; the pages are left untouched.
                        if (beans == null || beans.size() == 0) {
                            dismissDialog();
                            return;
                        }
                        // Example: 3 pages + blank (allCount 4) and 2 new shots. insertIndex is 3,
                        // the list grows to 6, pageCount becomes 5, the counter shows 4/5, and
                        // currentIndex is 3.
                        int allCount = pageAdapter.getData().size();
                        ArrayList<PicEditCropBean> items = new ArrayList<>();
                        items.addAll(pageAdapter.getData());
                        int insertIndex = allCount - 1;
                        items.addAll(insertIndex, beans);
                        // mImagePaths holds pageCount entries, so inserting at allCount - 1
                        // appends at its end and keeps it aligned with the pages.
                        mImagePaths.addAll(insertIndex, paths);
                        pageAdapter.setList(items);
                        pageCount = items.size() - 1;
                        ((ActivityMutipleEditBinding) binding).imageNum.setText(allCount + "/" + pageCount);
                        currentIndex = insertIndex;
                        ((ActivityMutipleEditBinding) binding).viewPager.setCurrentItem(currentIndex);
                        // Configured automatic processing then runs on the first new page. With
                        // both options set, the combined flow runs; with one option, its own flow
                        // runs; with neither, the loading is hidden.
                        if (mCameraConfigBean != null && (mCameraConfigBean.getRemove_handwriting() || mCameraConfigBean.getBending_correction())) {
                            if (mCameraConfigBean.getBending_correction() && mCameraConfigBean.getRemove_handwriting()) {
                                startBendingAndDeHandWrite();
                            } else if (mCameraConfigBean.getBending_correction()) {
                                startBending();
                            } else if (mCameraConfigBean.getRemove_handwriting()) {
                                startDeHandWrite();
                            }
                        } else
                            hideLoading();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onCancel() {
                        hideLoading();
                    }
                });
            }
        });
    }

    /**
     * 文字识别前开通会员
     */
    @TraceAnnotation
    public final void jumpMemberCenterOcr() {
        try {
            // A traced wrapper; its args match jumpMemberCenterOcr_aroundBody2.
            JoinPoint point = Factory.makeJP(jumpMemberCenterOcrPoint, this, this);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleVoidClosureC(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = jumpMemberCenterOcrAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("jumpMemberCenterOcr")
                        .getAnnotation(TraceAnnotation.class);
                jumpMemberCenterOcrAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void jumpMemberCenterOcr_aroundBody2(PicEditMutipleActivity activity, JoinPoint joinPoint) {
        // On RESULT_OK from the function service page, OCR goes on through navigateToOcr, again
        // without saving.
        LogUtils.dTag("这里是因为什么进入了呢", "5555", "jumpMemberCenterOcr");
        ((IFunctionService) NavigationExtKt.getProvider(activity, "/common/FunctionServiceImpl"))
                .launchPage(activity, activity.buildOrderBundle(), activity.getMStartActivityLauncher(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        activity.navigateToOcr();
                    }
                });
    }

    /**
     * 文档转换前开通会员
     */
    @TraceAnnotation
    public final void jumpMemberCenter(int type) {
        try {
            // A traced wrapper; type is boxed for the join point and the args array, which matches
            // jumpMemberCenter_aroundBody3.
            JoinPoint point = Factory.makeJP(jumpMemberCenterPoint, this, this, Conversions.intObject(type));
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, Conversions.intObject(type), point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleIntClosureB(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = jumpMemberCenterPlainAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("jumpMemberCenter", int.class)
                        .getAnnotation(TraceAnnotation.class);
                jumpMemberCenterPlainAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void jumpMemberCenter_aroundBody3(PicEditMutipleActivity activity, int type, JoinPoint joinPoint) {
        // On RESULT_OK the save and routing resume with the same type through saveOrNavigate,
        // which performs no further paid check.
        LogUtils.dTag("这里是因为什么进入了呢", "6666", "jumpMemberCenter");
        ((IFunctionService) NavigationExtKt.getProvider(activity, "/common/FunctionServiceImpl"))
                .launchPage(activity, activity.buildOrderBundle(), activity.getMStartActivityLauncher(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        activity.saveOrNavigate(type);
                    }
                });
    }

    /**
     * 显示图片
     */
    public void refreshPages() {
        // When cropBeans is empty, the loading is hidden and nothing is shown.
        if (cropBeans.size() == 0) {
            hideLoading();
            return;
        }
        PicEditCropBean cropBean = cropBeans.get(0);
        boolean isDeHandWrite = false;
        boolean isBending = false;
        // Automatic processing after loading is considered only when the routed selection is the
        // first page. It runs when the option is configured and the first bean is not already
        // flagged as processed.
        if (mSelectedIndex == 0 && mCameraConfigBean != null && mCameraConfigBean.getRemove_handwriting() && cropBean != null && !cropBean.isDeHanderWirte) {
            isDeHandWrite = true;
        }
        if (mSelectedIndex == 0 && mCameraConfigBean != null && mCameraConfigBean.getBending_correction() && cropBean != null && !cropBean.isBending) {
            isBending = true;
        }
        ((ActivityMutipleEditBinding) binding).photoView.setImageBitmap(cropBean.getFilterBitmap(this, scannerSdk, threadContext));
        pageAdapter.setList(cropBeans);
        boolean finalIsDeHandWrite = isDeHandWrite;
        // Final copies for the lambda. handlePostLoadFlags runs later from the view pager's
        // message queue, after this method returns and the new list has been set.
        boolean finalIsBending = isBending;
        ((ActivityMutipleEditBinding) binding).viewPager.post(() -> handlePostLoadFlags(finalIsDeHandWrite, finalIsBending));
    }

    private void handlePostLoadFlags(boolean deHandWrite, boolean bending) {
        // The loading stays visible when a processing flow follows, because those flows end by
        // hiding it. selectPage moves to mSelectedIndex first, but the flags can be set only when
        // that index is 0, so processing acts on the first page.
        if (!deHandWrite && !bending) {
            hideLoading();
        }
        selectPage(mSelectedIndex);
        if (deHandWrite && bending) {
            startBendingAndDeHandWrite();
        } else if (deHandWrite) {
            startDeHandWrite();
        } else if (bending) {
            startBending();
        }
    }

    public void refreshImageAt(int index) {
        // Rebinds one pager item and mirrors its bitmap into the zoom overlay; it also ends a
        // loading spinner started earlier.
        hideLoading();
        pageAdapter.notifyItemChanged(index);
        ((ActivityMutipleEditBinding) binding).photoView.setImageBitmap(pageAdapter.getItem(index).getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext));
    }

    /**
     * 追加到已有扫描件时直接保存
     */
    public final boolean saveCropsIfNeeded() {
        // Returns true in add mode after starting an async save into that scan. currentId is
        // switched to mAddCurrentId so that the save and later reads use it.
        boolean hasAddId = !TextUtils.isEmpty(mAddCurrentId);
        if (hasAddId) {
            currentId = mAddCurrentId;
            saveCropsInRealm(pageAdapter.getData());
        }
        return hasAddId;
    }

    /**
     * 保存图片到Realm数据库
     * 创建或更新文件夹和文件记录
     *
     * @param pages 图片列表
     */
    public final void saveCropsInRealm(List<PicEditCropBean> pages) {
        // The async transaction runs saveFolderBeans; when it succeeds, fallbackAddPhoto posts
        // MessageEvent 21 and closes the screen.
        RealmTransactions.executeAsync(realm -> saveFolderBeans(pages, realm), this::fallbackAddPhoto);
    }

    private void saveFolderBeans(List<PicEditCropBean> pages, Realm realm) {
        // Walks the pages in order and stops at the first one without a sourcePath, the trailing
        // blank. Each saved page moves the scan's update time 20 ms further, so three pages end at
        // now + 60 ms. A page whose id already has a RealmFileBean is updated; any other page gets
        // a new record appended to the scan's image list.
        RealmFoldBean folderBeans = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        long timeOffset = 0;
        long currentTime = System.currentTimeMillis();
        for (PicEditCropBean pageBean : pages) {
            if (TextUtils.isEmpty(pageBean.sourcePath)) break;

            RealmFileBean existingFile = realm.where(RealmFileBean.class).equalTo("id", pageBean.id).findFirst();
            timeOffset += 20L;
            folderBeans.setUpdateTime(currentTime + timeOffset);

            if (existingFile != null) {
                updateExistingFile(existingFile, pageBean, realm);
            } else if (existingFile == null) {
                createNewFileInFolder(pageBean, folderBeans, realm);
            }
        }
    }

    private void saveFolderBeansAlt(List<PicEditCropBean> pages, Realm realm) {
        // The same update-or-append walk as saveFolderBeans; saveAndNotify uses it for an existing
        // scan.
        RealmFoldBean folderBeans = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        long timeOffset = 0;
        long currentTime = System.currentTimeMillis();
        for (PicEditCropBean pageBean : pages) {
            if (TextUtils.isEmpty(pageBean.sourcePath)) break;

            RealmFileBean existingFile = realm.where(RealmFileBean.class).equalTo("id", pageBean.id).findFirst();
            timeOffset += 20L;
            folderBeans.setUpdateTime(currentTime + timeOffset);

            if (existingFile != null) {
                updateExistingFile(existingFile, pageBean, realm);
            } else if (existingFile == null) {
                createNewFileInFolder(pageBean, folderBeans, realm);
            }
        }
    }

    private void updateExistingFile(RealmFileBean fileBean, PicEditCropBean pageBean, Realm realm) {
        // Copies the crop points, source and filtered paths, rotation, scale and filter settings
        // onto the stored record. A page without a filterPath is rendered first so the record gets
        // an image file.
        fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(pageBean.cropPoints));
        fileBean.setOriginalImage(pageBean.sourcePath);
        if (TextUtils.isEmpty(pageBean.filterPath)) {
            pageBean.getFilterBitmap(this, scannerSdk, threadContext);
        }
        fileBean.setImage(pageBean.filterPath);
        fileBean.setRotateDirection(pageBean.degree);
        fileBean.setScale(pageBean.scale);
        fileBean.setBrightness(pageBean.picEditFilterBean.brightness);
        fileBean.setContrast(pageBean.picEditFilterBean.contrast);
        fileBean.setExposure(pageBean.picEditFilterBean.exposure);
        fileBean.setType(pageBean.picEditFilterBean.type);
        fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(pageBean.cropPoints));
        realm.insertOrUpdate(fileBean);
    }

    private void createNewFileInFolder(PicEditCropBean pageBean, RealmFoldBean folderBeans, Realm realm) {
        // Builds a RealmFileBean with a fresh UUID and the on-screen title. Adding it to the
        // managed scan's image list stores it with the scan.
        RealmFileBean fileBean = new RealmFileBean();
        fileBean.setId(UUID.randomUUID().toString());
        fileBean.setTitle(((ActivityMutipleEditBinding) binding).title.getText().toString());
        fileBean.setOriginalImage(pageBean.sourcePath);
        fileBean.setRotateDirection(pageBean.degree);
        fileBean.setScale(pageBean.scale);
        fileBean.setBrightness(pageBean.picEditFilterBean.brightness);
        fileBean.setContrast(pageBean.picEditFilterBean.contrast);
        fileBean.setExposure(pageBean.picEditFilterBean.exposure);
        fileBean.setType(pageBean.picEditFilterBean.type);
        fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(pageBean.cropPoints));

        if (TextUtils.isEmpty(pageBean.filterPath)) {
            pageBean.getFilterBitmap(this, scannerSdk, threadContext);
        }
        fileBean.setImage(pageBean.filterPath);
        folderBeans.getImages().add(fileBean);
    }

    /**
     * 新建扫描件（或在文件夹中新建）并保存全部图片
     */
    public final void saveCropsToRealm(List<PicEditCropBean> pages, final int nextType) {
        // Handles three cases. With no currentId, a new scan is created with a fresh id and a
        // folder type from mapPageTypeToCode. With the id of a scan, that scan is copied out for
        // editing. With the id of a folder, a new scan is built inside it. In every case currentId
        // ends as the scan's id, which finishAndNavigate reads.
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm mainRealm) {
                RealmFoldBean folderBeans;
                if (currentId == null) {
                    folderBeans = new RealmFoldBean();
                    currentId = UUID.randomUUID().toString();
                    folderBeans.setId(currentId);
                    folderBeans.setTitle(((ActivityMutipleEditBinding) binding).title.getText().toString());
                    folderBeans.setFolderType(mapPageTypeToCode(nextType));
                    folderBeans.setFolder(false);
                } else {
                    RealmFoldBean existingFolder = mainRealm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                    // copyFromRealm detaches the existing scan, so new images can be appended to
                    // its list before copyToRealmOrUpdate writes it back.
                    folderBeans = mainRealm.copyFromRealm(existingFolder);
                    // When the id names a folder, a new non-folder record is built inside it with a
                    // fresh id, which then becomes currentId.
                    if (existingFolder.isFolder()) {
                        folderBeans = new RealmFoldBean();
                        folderBeans.setFolderId(currentId);
                        currentId = UUID.randomUUID().toString();
                        folderBeans.setId(currentId);
                        folderBeans.setTitle(((ActivityMutipleEditBinding) binding).title.getText().toString());
                        folderBeans.setFolder(false);
                    }
                }
                for (PicEditCropBean page : pages) {
                    if (TextUtils.isEmpty(page.sourcePath))
                        break;
                    RealmFileBean fileBean = new RealmFileBean();
                    // Each page up to the blank gets a new UUID, written back to the bean as well,
                    // so a later save from this screen finds these records through
                    // saveFolderBeansAlt.
                    page.id = UUID.randomUUID().toString();
                    fileBean.setId(page.id);
                    fileBean.setTitle(((ActivityMutipleEditBinding) binding).title.getText().toString());
                    fileBean.setOriginalImage(page.sourcePath);
                    fileBean.setRotateDirection(page.degree);
                    fileBean.setScale(page.scale);
                    fileBean.setBrightness(page.picEditFilterBean.brightness);
                    fileBean.setContrast(page.picEditFilterBean.contrast);
                    fileBean.setExposure(page.picEditFilterBean.exposure);
                    fileBean.setType(page.picEditFilterBean.type);
                    fileBean.setLocationPoints(DocScanHelper.getInstance().pointsToJson(page.cropPoints));
                    if (TextUtils.isEmpty(page.filterPath)) {
                        page.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                    }
                    fileBean.setImage(page.filterPath);
                    folderBeans.getImages().add(fileBean);
                }
                // The cover is the last entry of the scan's image list, which is the last page
                // added here.
                String cover = folderBeans.getImages().get(folderBeans.getImages().size() - 1).getImage();
                folderBeans.setCoverImage(cover);
                mainRealm.copyToRealmOrUpdate(folderBeans);
            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                finishAndNavigate(nextType);
            }
        });
    }

    /**
     * 更新已有扫描件中的图片后进入下一步
     *
     * @param pages    图片列表
     * @param nextType 下一个操作类型
     */
    public final void saveAndNotify(List<PicEditCropBean> pages, int nextType) {
        // Updates an existing scan through saveFolderBeansAlt, then routes by nextType after the
        // commit.
        RealmTransactions.executeAsync(realm -> saveFolderBeansAlt(pages, realm), () -> navigateAfterSave(nextType));
    }

    private void navigateAfterSave(int nextType) {
        finishAndNavigate(nextType);
    }

    /**
     * 完成当前操作并导航到相应的页面
     * 根据操作类型决定导航目标，如文档转换或主页面
     *
     * @param nextType 下一个操作类型，决定导航目标
     */
    public final void finishAndNavigate(int nextType) {
        Bundle bundle = new Bundle();
        // Types other than 6 and 7 open the main screen with the saved scan's id. Word and PDF
        // first read the saved image paths from Realm in an async transaction; the list is filled
        // inside the transaction and read in its success callback.
        if (nextType != 6 && nextType != 7) {
            bundle.putString("currentId", currentId);
            RouteNavigationKt.navigateFromActivityWithBundle(this, "/app/entrance/MainActivity", bundle);
        } else {
            ArrayList<String> imagePaths = new ArrayList<>();
            RealmTransactions.executeAsync(realm -> collectImagePaths(imagePaths, realm), new RealmTransactions.SuccessCallback() {
                @Override
                public void onSuccess() {
                    openResultWithPaths(imagePaths, nextType);
                }
            });
        }
    }

    private void collectImagePaths(ArrayList<String> imagePaths, Realm realm) {
        // Paths come from each record's filtered image field, in the order of the scan's image
        // list. copyFromRealm gives unmanaged copies to read them from.
        RealmFoldBean folderBeans = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
        List<RealmFileBean> outputImages = realm.copyFromRealm(folderBeans.getImages());
        for (RealmFileBean outputImage : outputImages) {
            imagePaths.add(outputImage.getImage());
        }
    }

    /**
     * 追加图片保存完成后通知刷新并关闭页面
     */
    private void fallbackAddPhoto() {
        // Runs only as the success callback of saveCropsInRealm. It posts MessageEvent 21 with no
        // payload, then closes the screen.
        LogUtils.dTag("新增拍照逻辑修改", "4444");
        postEventBus(new MessageEvent(21, null), false);
        finish();
    }

    /**
     * 刷新指定页的图片，并按相机配置自动处理
     */
    public final void refreshPageAt(int position, boolean isLoading) {
        // The blank item is ignored. A page whose filter changed is first re-rendered on a CPU
        // thread, under a loading dialog when isLoading is set. Then, as on the unchanged path,
        // configured automatic processing has priority: both steps pending start the combined
        // flow, otherwise handwriting removal, then bending; if none applies, the page is simply
        // shown.
        if (position >= pageCount) return;
        PicEditCropBean cropBean = pageAdapter.getData().get(position);
        PicEditCropBean finalCropBean = cropBean;
        if (cropBean.picEditFilterBean.isChangeFilter) {
            if (isLoading)
                showLoading("");
            ThreadUtils.executeByCpu(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    finalCropBean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                    return null;
                }

                @Override
                public void onSuccess(Object o) {
                    // Uses the same decision order as the unchanged branch below; the two chains
                    // must stay identical.
                    if (mCameraConfigBean != null && mCameraConfigBean.getRemove_handwriting() && !finalCropBean.isDeHanderWirte && mCameraConfigBean.getBending_correction() && !finalCropBean.isBending) {
                        startBendingAndDeHandWrite();
                    } else if (mCameraConfigBean != null && mCameraConfigBean.getRemove_handwriting() && !finalCropBean.isDeHanderWirte) {
                        startDeHandWrite();
                    } else if (mCameraConfigBean != null && mCameraConfigBean.getBending_correction() && !finalCropBean.isBending) {
                        startBending();
                    } else {
                        refreshImageAt(position);
                    }
                }

                @Override
                public void onFail(Throwable e) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            if (mCameraConfigBean != null && mCameraConfigBean.getRemove_handwriting() && !finalCropBean.isDeHanderWirte && mCameraConfigBean.getBending_correction() && !finalCropBean.isBending) {
                startBendingAndDeHandWrite();
            } else if (mCameraConfigBean != null && mCameraConfigBean.getRemove_handwriting() && !finalCropBean.isDeHanderWirte) {
                startDeHandWrite();
            } else if (mCameraConfigBean != null && mCameraConfigBean.getBending_correction() && !finalCropBean.isBending) {
                startBending();
            } else
                ((ActivityMutipleEditBinding) binding).photoView.setImageBitmap(cropBean.getFilterBitmap(this, scannerSdk, threadContext));
        }
    }

    /**
     * 去摩尔纹结果：下载处理后的图片
     *
     * @param path 处理后的图片地址
     */
    @Override
    public void showMoireResult(@Nullable String path) {
        // An empty path only hides the loading. Otherwise the file is downloaded to the picture
        // directory, replacing any earlier file of the same name, and addImageFromPath swaps it
        // into the current page with type 2.
        if (TextUtils.isEmpty(path)) {
            hideLoading();
            return;
        }
        // The local name is picture- plus the file name taken from the URL, so repeated downloads
        // of the same URL overwrite one file.
        String filePath = StoragePaths.getPictureDir() + "picture-" + StoragePaths.getUrlFileName(path);
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath);
        }
        ApiClient.get(path).toFile(filePath).to(DownloadTarget.forActivity(this)).subscribe((result) -> onScanImageReady((String) result), (throwable) -> onScanImageError((Throwable) throwable));
    }

    private void onScanImageReady(String result) throws Throwable {
        dismissDialog();
        addImageFromPath(result, 2);
    }

    private void onScanImageError(Throwable throwable) throws Throwable {
        dismissDialog();
        showMessage("图片下载失败");
    }

    /**
     * 去手写结果：下载处理后的图片
     */
    @Override
    public void showHandWriteResult(@Nullable DeHandWriteBean bean) {
        // A null bean or an empty image_url closes the dialog. Otherwise the image is downloaded
        // as in showMoireResult and replaces the page with type 3, which flags the page as
        // handwriting-removed.
        if (bean == null) {
            dismissDialog();
            return;
        }
        String imageUrl = bean.getImage_url();
        if (TextUtils.isEmpty(imageUrl)) {
            dismissDialog();
            return;
        }
        String filePath = StoragePaths.getPictureDir() + "picture-" + StoragePaths.getUrlFileName(imageUrl);
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath);
        }
        ApiClient.get(imageUrl).toFile(filePath).to(DownloadTarget.forActivity(this)).subscribe((result) -> onDeHandWriteDownloaded((String) result), (throwable) -> onDeHandWriteDownloadError((Throwable) throwable));
    }

    private void onDeHandWriteDownloaded(String result) throws Throwable {
        dismissDialog();
        addImageFromPath(result, 3);
    }

    private void onDeHandWriteDownloadError(Throwable throwable) throws Throwable {
        dismissDialog();
        showMessage("图片下载失败");
    }

    /**
     * 弯曲矫正结果：下载处理后的图片
     *
     * @param path       处理后的图片地址
     * @param withDeHand 是否同时去手写
     */
    @Override
    public void showScanResult(@Nullable String path, boolean withDeHand) {
        // An empty path ends the bending flow, hiding both the loading and the overlay. The type
        // decides the flags set in addImageFromPath: withDeHand gives 4, which marks bending and
        // handwriting removal, and otherwise 1, which marks bending only.
        if (TextUtils.isEmpty(path)) {
            hideLoading();
            ((ActivityMutipleEditBinding) binding).autoCropLayout.setVisibility(View.GONE);
            return;
        }
        String filePath = StoragePaths.getPictureDir() + "picture-" + StoragePaths.getUrlFileName(path);
        if (FileUtils.exists(filePath)) {
            FileUtils.delete(filePath);
        }
        int type = withDeHand ? 4 : 1;
        ApiClient.get(path).toFile(filePath).to(DownloadTarget.forActivity(this)).subscribe((result) -> onBendingImageDownloaded(type, (String) result), (throwable) -> onBendingDownloadError((Throwable) throwable));
    }

    /**
     * The overlay stays visible here; CODE_5_B hides it once the page has been replaced.
     */
    private void onBendingImageDownloaded(int type, String result) throws Throwable {
        addImageFromPath(result, type);
    }

    private void onBendingDownloadError(Throwable throwable) throws Throwable {
        hideLoading();
        showMessage("图片下载失败");
        ((ActivityMutipleEditBinding) binding).autoCropLayout.setVisibility(View.GONE);
    }

    /**
     * 去手写后的图片继续做弯曲矫正扫描
     *
     * @param path 图片路径
     */
    @Override
    public void showImageUrl(@Nullable String path) {
        // The cleaned image path goes to scanImage with true, the same flag that showScanResult
        // turns into type 4. An empty path ends the flow with a toast and never shows the overlay.
        hideLoading();
        if (TextUtils.isEmpty(path)) {
            ToastUtils2.showToast("图片处理失败");
            return;
        }
        ((ActivityMutipleEditBinding) binding).autoCropLayout.setVisibility(View.VISIBLE);
        ImageLoader.with(this).load(com.elvivan.module.res.R.mipmap.picedit_ic_bending).into(((ActivityMutipleEditBinding) binding).autoCropImage);
        ((ActivityMutipleEditBinding) binding).autoCropText.setText(getString(com.elvivan.module.common.R.string.auto_bending_now));
        mPresenter.scanImage(path, true);
    }

    @Override
    public void showFallbackImage(@Nullable String path) {
        // Same as showImageUrl, except scanImage gets false, which showScanResult turns into type
        // 1 (bending only).
        hideLoading();
        if (TextUtils.isEmpty(path)) {
            ToastUtils2.showToast("图片处理失败");
            return;
        }
        ((ActivityMutipleEditBinding) binding).autoCropLayout.setVisibility(View.VISIBLE);
        ImageLoader.with(this).load(com.elvivan.module.res.R.mipmap.picedit_ic_bending).into(((ActivityMutipleEditBinding) binding).autoCropImage);
        ((ActivityMutipleEditBinding) binding).autoCropText.setText(getString(com.elvivan.module.common.R.string.auto_bending_now));
        mPresenter.scanImage(path, false);
    }

    /**
     * 弯曲矫正
     */
    public final void startBending() {
        // Uses the same paid gate and retry as startDeHandWrite. While uploadAndScan runs, the
        // overlay shows progress and back presses are ignored until it is hidden.
        if (!AppConfig.isPaidUser() && nextType != 0) {
            LogUtils.dTag("这里是因为什么进入了呢", "1111", "beginBending");
            ((IFunctionService) NavigationExtKt.getProvider(this, "/common/FunctionServiceImpl")).launchPage(this, buildOrderBundle(), getMStartActivityLauncher(), result -> onBendingFlowResult(result));
            return;
        }
        if (currentIndex >= pageCount) {
            ToastUtils2.showToast("请滑动到图片位置");
            return;
        }
        PicEditCropBean bean = pageAdapter.getItemOrNull(currentIndex);
        if (bean == null || TextUtils.isEmpty(bean.sourcePath)) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        // Rendering runs first; if filterPath is still empty afterwards, the flow stops with a
        // toast before anything is uploaded.
        bean.getFilterBitmap(this, scannerSdk, threadContext);
        if (TextUtils.isEmpty(bean.filterPath)) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        ((ActivityMutipleEditBinding) binding).autoCropLayout.setVisibility(View.VISIBLE);
        ImageLoader.with(this).load(com.elvivan.module.res.R.mipmap.picedit_ic_bending).into(((ActivityMutipleEditBinding) binding).autoCropImage);
        ((ActivityMutipleEditBinding) binding).autoCropText.setText(getString(com.elvivan.module.common.R.string.auto_bending_now));
        mPresenter.uploadAndScan(bean.filterPath);
    }

    private void onBendingFlowResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startBending();
        }
    }

    /**
     * 去摩尔纹
     */
    public final void startDeMoire() {
        // Uses the same paid gate and retry as startDeHandWrite. The current page's filtered file
        // is uploaded through uploadMoireImage without the overlay, and showMoireResult handles
        // the outcome.
        if (!AppConfig.isPaidUser() && nextType != 0) {
            LogUtils.dTag("这里是因为什么进入了呢", "3333", "beginDeMoire");
            ((IFunctionService) NavigationExtKt.getProvider(this, "/common/FunctionServiceImpl")).launchPage(this, buildOrderBundle(), getMStartActivityLauncher(), result -> onDeMoireFlowResult(result));
            return;
        }
        if (currentIndex >= pageCount) {
            ToastUtils2.showToast("请滑动到图片位置");
            return;
        }
        PicEditCropBean bean = pageAdapter.getItemOrNull(currentIndex);
        if (bean == null)
            return;
        bean.getFilterBitmap(this, scannerSdk, threadContext);
        if (TextUtils.isEmpty(bean.filterPath)) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        mPresenter.uploadMoireImage(bean.filterPath);
    }

    private void onDeMoireFlowResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startDeMoire();
        }
    }

    /**
     * 转换完成后弹出重命名窗口
     *
     * @param path 生成的文件地址
     * @param type 文档类型
     */
    public final void showRenameDialog(String path, int type) {
        // The listener is replaced on each call, so the submitted name goes with this path and
        // type. The suggested name is the fixed prefix plus the date; submitting copies the
        // document and saves its record.
        if (renamePopup == null) {
            renamePopup = new RenameFolderXPopup(this);
        }
        renamePopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
            @Override
            public void onSubmit(String name) {
                copyDocument(path, name, type);
            }
        });
        renamePopup.setFoldText("全能扫描王CS-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(renamePopup).show();
    }

    /**
     * 把生成的文档复制到文档目录后保存记录
     */
    public final void copyDocument(String path, String name, int type) {
        // Copies the file into the documents directory under its own name on an IO thread. A file
        // already at that target is used as it is. A failed copy yields an empty path, which is
        // still passed to saveDocumentRecord on the main thread.
        Observable.just(path).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String source) throws Throwable {
                        String fileName = FileUtils.getFileName(source);
                        String target = StoragePaths.getDocumentDir() + fileName;
                        if (source.equals(target)) {
                            return source;
                        }
                        return !FileUtils.copy(FileUtils.getFileByPath(source), FileUtils.getFileByPath(target)) ? "" : target;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onDocumentCopied(name, type, result));
    }

    private void onDocumentCopied(String name, int type, String path) throws Throwable {
        saveDocumentRecord(path, name, type);
    }

    public final void openResultWithPaths(ArrayList<String> imagePaths, int nextType) {
        // Type 7 builds a PDF and type 6 offers Word conversion; any other type does nothing.
        if (nextType == 7) {
            makePdf(imagePaths, nextType);
        } else if (nextType == 6) {
            showChangeToWordOrDirect(true, imagePaths, nextType);
        }
    }

    public final void makePdf(ArrayList<String> imagePaths, int type) {
        // An empty list stops with a toast. The PDF goes into the documents directory, named with
        // the current milliseconds, and on success the rename dialog receives its uri and the
        // type.
        if (imagePaths.size() == 0) {
            ToastUtils.showShort("还未选择图片");
            return;
        }
        new PdfExportTask(this, imagePaths, StoragePaths.getDocumentDir(), "全能扫描王CS-" + System.currentTimeMillis(), new ExportCallback() {
            @Override
            public void onFinished(boolean isComplete, String uri) {
                hideLoading();
                if (!isComplete) {
                    ToastUtils2.showToast("制作异常，请重试");
                    return;
                }
                showRenameDialog(uri, type);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }
        }).execute(new String[0]);
    }

    /**
     * 文件转换
     *
     * @param imagePaths 文件地址
     */
    public final void showChangeToWordOrDirect(boolean saveWordServer, ArrayList<String> imagePaths, int nextType) {
        // Up to 10 paths are converted at once. Above that, the user picks images in
        // ChangeToWordXpopup, where every entry starts unselected, and only the chosen ones are
        // converted. For example, 12 pages open the picker, while 8 pages convert directly.
        if (imagePaths.size() <= 10) {
            convertImagesToWord(saveWordServer, imagePaths, nextType);
        } else {
            ArrayList<ChangeToWordImageBean> changeWordBeans = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                String path = imagePaths.get(i);
                changeWordBeans.add(new ChangeToWordImageBean(path, false));
            }
            if (changeToWordPopup == null) {
                changeToWordPopup = new ChangeToWordXpopup(this);
            }
            changeToWordPopup.setMListener(selected -> onWordImagesSelected(saveWordServer, nextType, selected));
            changeToWordPopup.setData(changeWordBeans);
            new XPopup.Builder(this).asCustom(changeToWordPopup).show();
        }
    }

    private void onWordImagesSelected(boolean saveWordServer, int nextType, List selected) {
        // The selection list is copied into an ArrayList<String>, so its entries are treated as
        // path strings.
        convertImagesToWord(saveWordServer, new ArrayList<String>(selected), nextType);
    }

    /**
     * 制作文档
     *
     * @param imagePaths 文件地址
     */
    public final void convertImagesToWord(boolean save, ArrayList<String> imagePaths, int nextType) {
        // With save true, the case used by openResultWithPaths, success leads to the rename
        // dialog; with false the output file is opened through ConvertHelper.
        ImageToWordConverter converter = new ImageToWordConverter(PicEditMutipleActivity.this, imagePaths);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onFailed(String s) {
                hideLoading();
                ToastUtils.showShort(s);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onSuccess(String outputFile) {
                hideLoading();
                if (save) {
                    showRenameDialog(outputFile, nextType);
                } else {
                    ConvertHelper.openFile(PicEditMutipleActivity.this, outputFile);
                }
            }
        });
        converter.start();
    }

    @Override
    public void showExcelTable(@NonNull ExcelBean excelBean) {

    }

    /**
     * 保存文档记录并回到主页文档列表
     *
     * @param uri
     * @param name
     * @param fileType
     */
    public final void saveDocumentRecord(String uri, final String name, final int fileType) {
        // Creates a RealmWordBean with a fresh UUID id. PDF requests (7) are stored as file type
        // 2, anything else as 1. After the commit, the main screen opens on tab 1 with the
        // document-result jump type.
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmWordBean realmWordBean = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
                realmWordBean.setTitle(name);
                if (fileType == 7) {
                    realmWordBean.setFileType(2);
                } else {
                    realmWordBean.setFileType(1);
                }
                realmWordBean.setWordPath(uri);
            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("jumpType", "main_jump_document_result");
                bundle.putInt("tabPos", 1);
                RouteNavigationKt.navigateFromActivityWithBundle(PicEditMutipleActivity.this, "/app/entrance/MainActivity", bundle);
            }
        });
    }

    /**
     * 用处理后的图片替换当前页
     *
     * @param path
     */
    public final void addImageFromPath(String path, int filterType) {
        // Replaces the current page with a processed image. The new bean keeps the old page's crop
        // points, filter type, id, rotation and source path, and takes the downloaded file as its
        // filterPath, compressed only if it exceeds the bounds. filterType sets the flags: 1
        // bending, 3 handwriting, 4 both, 2 none.
        if (TextUtils.isEmpty(path))
            return;
        if (currentIndex >= pageCount) return;
        // Cleared before the background work starts; CODE_5_B replaces the page only when
        // currentCrop is set.
        currentCrop = null;
        showLoadingPopup("", false);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String file = path;
                Bitmap sourceBitmap = BitmapUtils.decodeBitmap(PicEditMutipleActivity.this, file);
                if (sourceBitmap.getHeight() > maxHeight || sourceBitmap.getWidth() > maxWidth) {
                    file = ImageCompressor.compressImageWithSize(PicEditMutipleActivity.this, file, maxWidth, maxHeight);
                }
                PicEditCropBean oldCropBean = pageAdapter.getItemOrNull(currentIndex);
                PicEditCropBean cropBean = new PicEditCropBean();
                if (oldCropBean != null) {
                    cropBean.cropPoints = oldCropBean.cropPoints;
                    cropBean.picEditFilterBean.type = oldCropBean.getFilterType();
                    cropBean.id = oldCropBean.id;
                    cropBean.degree = oldCropBean.degree;
                }
                if (filterType == 3) {
                    cropBean.isDeHanderWirte = true;
                } else if (filterType == 1) {
                    cropBean.isBending = true;
                } else if (filterType == 4) {
                    cropBean.isBending = true;
                    cropBean.isDeHanderWirte = true;
                }
                // The old sourcePath is kept, so later crops and saves still start from the
                // original photo, while filterPath holds the processed result.
                cropBean.sourcePath = oldCropBean.sourcePath;
                cropBean.filterPath = file;
                cropBean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                currentCrop = cropBean;
                Message message = new Message();
                message.what = CODE_5_B;
                // arg1 is the index when the work finishes; arg2 tells the handler which toast to
                // show.
                message.arg1 = currentIndex;
                message.arg2 = filterType;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * 用新选的图片替换当前页
     *
     * @param path
     */
    public final void onImagePicked(String path) {
        // Builds a fresh page from a newly picked image, compressed only if it exceeds the bounds.
        // Its filter settings come from a new PicEditCropBean, and the old page's id is kept so
        // that a save updates the same Realm record.
        if (TextUtils.isEmpty(path))
            return;
        if (currentIndex >= pageCount) return;
        currentCrop = null;
        showLoadingPopup("", false);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap sourceBitmap = BitmapUtils.decodeBitmap(PicEditMutipleActivity.this, path);
                String file = sourceBitmap.getHeight() > maxHeight || sourceBitmap.getWidth() > maxWidth
                        ? ImageCompressor.compressImageWithSize(PicEditMutipleActivity.this, path, maxWidth, maxHeight) : path;

                // Borders are detected on the same file that becomes sourcePath.
                Point border[] = DocScanHelper.getInstance().detectBorderPoints(PicEditMutipleActivity.this, file, scannerSdk, threadContext);

                PicEditCropBean cropBean = new PicEditCropBean();
                cropBean.cropPoints = border;
                cropBean.sourcePath = file;
                cropBean.id = pageAdapter.getData().get(currentIndex).id;
                cropBean.getFilterBitmap(PicEditMutipleActivity.this, scannerSdk, threadContext);
                currentCrop = cropBean;
                Message message = new Message();
                message.what = CODE_5_B;
                message.arg1 = currentIndex;
                uiHandler.sendMessage(message);
            }
        });
    }

    /**
     * 弯曲矫正and去手写
     */
    public final void startBendingAndDeHandWrite() {
        // Unpaid users outside nextType 0 go to the function service page first, and the method
        // runs again on RESULT_OK. As in startDeHandWrite, it then needs a real page and a
        // non-empty getCropFilePath.
        if (!AppConfig.isPaidUser() && nextType != 0) {
            LogUtils.dTag("这里是因为什么进入了呢", "4444", "beginBendingAndDeHanderWrite");
            ((IFunctionService) NavigationExtKt.getProvider(this, "/common/FunctionServiceImpl")).launchPage(this, buildOrderBundle(), getMStartActivityLauncher(), result -> onBendingDeHandResult(result));
            return;
        }
        if (currentIndex >= pageCount) {
            ToastUtils2.showToast("请滑动到图片位置");
            return;
        }
        PicEditCropBean bean = pageAdapter.getItemOrNull(currentIndex);
        if (bean == null) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        String cropFilePath = bean.getCropFilePath(PicEditMutipleActivity.this);
        if (TextUtils.isEmpty(cropFilePath)) {
            ToastUtils2.showToast("数据异常，请稍后重试");
            return;
        }
        // The combined flow starts with handwriting removal. Bending follows when
        // showImageUrl comes back with the cleaned image.
        showMessageDialog(getString(com.elvivan.module.common.R.string.now_using)
                + getString(com.elvivan.module.common.R.string.de_hand_write), false);
        mPresenter.uploadAndRequestImage(cropFilePath);
    }

    private void onBendingDeHandResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            startBendingAndDeHandWrite();
        }
    }

    /**
     * 功能栏点击
     */
    public final void onFunctionClick(int position) {
        // Dispatches by bean id, and only while a real page is current, so no tool runs on the
        // blank item. For example, id 1 rotates the page by -90 degrees.
        EditFunctionBean bean = functionAdapter.getItemOrNull(position);
        if (bean != null && currentIndex < pageCount) {
            switch (bean.getId()) {
                case 0:
                    changePhoto();
                    break;
                case 1:
                    rotateImage(-90);
                    break;
                case 2:
                    popMutipleFilterWindow();
                    break;
                case 3: {
                    // Crop is the only tool that posts a tracking event before it runs.
                    Tracker.postTrack(this, "crop_next_click", CustomTrackNode.class);
                    startToCrop();
                    break;
                }
                case 4:
                    startBending();
                    break;
                case 5:
                    startDeHandWrite();
                    break;
                case 6:
                    startDeMoire();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 滤镜操作
     */
    @TraceAnnotation
    public final void popMutipleFilterWindow() {
        try {
            // A traced wrapper; its args match popMutipleFilterWindow_aroundBody6.
            JoinPoint point = Factory.makeJP(popFilterPoint, this, this);
            AspectManager aspect = AspectManager.aspectOf();
            Object[] args = {this, point};
            ProceedingJoinPoint proceedingPoint = new PicEditMultipleVoidClosureD(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = popFilterAnnotation;
            if (annotation == null) {
                annotation = PicEditMutipleActivity.class.getDeclaredMethod("popMutipleFilterWindow")
                        .getAnnotation(TraceAnnotation.class);
                popFilterAnnotation = annotation;
            }
            aspect.invoke(proceedingPoint, (TraceAnnotation) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    public static final void popMutipleFilterWindow_aroundBody6(PicEditMutipleActivity activity, JoinPoint joinPoint) {
        // Reuses one popup and resets its listener each time. A selected type goes to
        // applyFilterType at once, and the apply-to-all checkbox writes applyToAll, which stays
        // set for later filter changes until toggled. The popup opens on the current page's type,
        // closes on back, and ignores touches outside it.
        if (activity.filterPopup == null) {
            activity.filterPopup = new PicEditNewFilterXpopup(activity);
        }
        activity.filterPopup.setListener(new PicEditNewFilterXpopup.Listener() {
            public void onFilterSelected(int type) {
                activity.applyFilterType(type);
            }

            public void onCheckedChanged(boolean applyAllPages) {
                activity.applyToAll = applyAllPages;
            }

            public void onCancel() {
            }
        });
        PicEditCropBean bean = activity.pageAdapter.getData().get(activity.currentIndex);
        activity.filterPopup.setSelection(bean.picEditFilterBean.type, true);
        new XPopup.Builder(activity).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.TRUE)
                .asCustom(activity.filterPopup).show();
    }

    /**
     * Tags the function service page with the current flow: 2 is scan, 1 idcard, 4 ocr, 6 toword,
     * 7 topdf, and any other type gives an empty string.
     */
    public final Bundle buildOrderBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orderFrom",
                nextType == 2 ? "scan"
                        : nextType == 1 ? "idcard"
                        : nextType == 4 ? "ocr" : nextType == 6 ? "toword" : nextType == 7 ? "topdf" : "");
        return bundle;
    }

    /**
     * Maps nextType to the folder type stored on new scans. 6 gives 5, 7 gives 6, 0 gives 8, 1
     * gives 9, and any other value gives 1, so 2 or 4 both give 1.
     */
    public final int mapPageTypeToCode(int type) {
        int code = 6;
        if (type == 6) {
            code = 5;
        } else if (type != 7) {
            code = type == 0 ? 8 : type == 1 ? 9 : 1;
        }
        return code;
    }

    /**
     * AspectJ 连接点初始化
     */
    public static void initJoinPoints() {
        // Builds one method-execution static part for each traced method from its declared
        // signature. Each result goes into the field that the matching wrapper passes to
        // Factory.makeJP.
        Factory factory = new Factory("PicEditMutipleActivity.java", PicEditMutipleActivity.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.elvivan.picedit.edit.PicEditMutipleActivity", "android.view.View", "view", "", "void"), 857);
        changePhotoPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "changePhoto", "com.elvivan.picedit.edit.PicEditMutipleActivity", "", "", "", "void"), 935);
        jumpMemberCenterOcrPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "jumpMemberCenterOcr", "com.elvivan.picedit.edit.PicEditMutipleActivity", "", "", "", "void"), 1055);
        jumpMemberCenterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "jumpMemberCenter", "com.elvivan.picedit.edit.PicEditMutipleActivity", "int", "type", "", "void"), 1081);
        removeImagePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeImage", "com.elvivan.picedit.edit.PicEditMutipleActivity", "int", "position", "", "void"), 1467);
        startToCropPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startToCrop", "com.elvivan.picedit.edit.PicEditMutipleActivity", "", "", "", "void"), 1521);
        popFilterPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "popMutipleFilterWindow", "com.elvivan.picedit.edit.PicEditMutipleActivity", "", "", "", "void"), 1729);
    }

    /**
     * Throws any Throwable as if it were unchecked: the cast to T is erased, so a checked
     * exception passes without being declared. The RuntimeException return type only lets callers
     * write throw rethrow$(t); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, so every static part is ready before the first traced call.
        initJoinPoints();
    }
}
