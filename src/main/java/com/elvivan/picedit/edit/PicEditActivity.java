/*
 * Lets the user adjust the crop quadrilateral and rotation of one or more page images, then passes
 * them to the next editor or back to the caller. Routing extras fill the public fields, and
 * onCreate rejects empty input. initView sets up the pager and starts scanner SDK initialization
 * on a background thread. On success, pages are built either from stored crop data with filter
 * bitmaps or by loading, compressing and border-detecting each image, and the result reaches the
 * adapter on the main thread. Edits live in the crop views, rotationMap and scaleMap until
 * saveCropAt, finishWithCropResult or jumpToOcr copy them into the beans. The export paths build
 * PDF or Word files from a Realm folder, let the user name them and store a record.
 */
package com.elvivan.picedit.edit;


import app.settings.ImageToWordConverter;
import app.settings.ImageCompressor;
import app.helper.DocScanHelper;
import app.helper.ConvertHelper;
import app.settings.BitmapUtils;
import app.helper.StoragePaths;

import export.PdfExportTask;

import taskhost.ExportCallback;

import androidx.annotation.Keep;

import app.db.realm.RealmTransactions;

import app.ads.ThreadPool;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dylanc.tracker.Tracker;
import com.elvivan.export_module_camera.bean.FirstExperienceBean;
import com.elvivan.export_module_function.service.IFunctionService;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.module.common.bean.RealmFileBean;
import com.elvivan.module.common.bean.RealmFoldBean;
import com.elvivan.module.common.bean.RealmWordBean;
import com.elvivan.module.common.widget.CropImageView;
import com.elvivan.module.common.widget.dialog.RenameFolderXPopup;
import com.elvivan.picedit.R;
import com.elvivan.picedit.databinding.ActivityPicEditBinding;
import com.elvivan.picedit.edit.adapter.PicEditViewPagerAdapterEx;
import com.pelrofen.scanner.ScannerSDK;
import com.luck.picture.lib.utils.DateUtils;

import aspect.TraceAnnotation;

import app.util.FileUtils;

import app.picedit.inject.InjectedBindingActivity;


import app.route.ext.NavigationKt;

import app.util.RouteNavigationKt;

import toast.ToastUtils2;


import camera.config.CameraConfigBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import dagger.hilt.android.AndroidEntryPoint;
import com.lxj.xpopup.XPopup;

@AndroidEntryPoint
@Route(path = "/picedit/PicEditActivity")
public class PicEditActivity extends InjectedBindingActivity<ActivityPicEditBinding> {
    /**
     * Empty unless supplied. The single-page route in finishWithCropResult passes true as the last
     * argument of navigateAndMaybeFinish only when this is non-empty.
     */
    @Autowired(name = "addCurrentId")
    @Keep
    public String mAddCurrentId = "";

    /**
     * Input image paths. When non-null, the size sets pageCount. recalculateCropPoints rebuilds
     * the list from mSourceDatas when it is null, and loadCropItems appends to it.
     */
    @Autowired(name = "imagePaths")
    @Keep
    public ArrayList<String> mImagePaths;

    /**
     * Page type code. It selects the hint text, the crop type code and the jumpToResult and export
     * branches, and it is forwarded as type or nextType to the next editor.
     */
    @Autowired(name = "currentPageType")
    @Keep
    public int currentPageType = 0;

    /**
     * Carries no Keep, unlike the fields above; it is filled by the Autowired injector
     * and by onNewIntent.
     */
    @Autowired(name = "sourceData")
    public ArrayList<PicEditCropBean> mSourceDatas;

    /**
     * Document id. When empty, recalculateCropPoints skips stored data and detects borders.
     * jumpToResult also uses it as the Realm folder id.
     */
    @Autowired(name = "currentId")
    @Keep
    public String currentId;

    /**
     * Index of the shown page. Only goNextPage and goPreviousPage change it, and the pager
     * callback compares against it to tell a swipe from a button move.
     */
    @Autowired(name = "currentIndex")
    public int mCurrentIndex;

    /**
     * Compared with SOURCE_CAMERA, MODE_MULTI and MODE_BATCH. Any other value leaves the top views
     * as laid out, and finishWithCropResult then updates the beans but routes nowhere.
     */
    @Autowired(name = "comeWhere")
    public int mComeWhere;

    @Autowired(name = "title")
    public String mTitle;

    @Autowired(name = "config")
    public CameraConfigBean mCameraConfigBean;

    /**
     * When present, onCreate turns on isFirstExperience. If the user changes nothing, this bean is
     * forwarded instead of crop data.
     */
    @Autowired(name = "exper_data")
    public FirstExperienceBean mFirstExperBean;

    /**
     * Cleared by the auto and both rotate buttons, and by finishWithCropResult when any bound
     * page's points differ from initialCropPoints.
     */
    public boolean isFirstExperience = false;
    /**
     * Size bounds given to ImageCompressor for images without stored crop data. The call passes
     * maxHeight first, then maxWidth.
     */
    public int maxWidth = 2400;
    public int maxHeight = 1920;

    public PicEditViewPagerAdapterEx adapter;
    public RenameFolderXPopup renamePopup;
    /**
     * Per-page points from stored data or border detection, sharing the array with the bean.
     * toggleAutoCrop restores them when leaving the whole-image crop.
     */
    public Map<Integer, Point[]> originalCropPoints = new HashMap<>();
    /**
     * Deep copies of the same points taken at load time, so later edits cannot change this
     * baseline. finishWithCropResult compares against it.
     */
    public Map<Integer, Point[]> initialCropPoints = new HashMap<>();
    /**
     * Filled either on a ThreadPool thread by loadCropItems or on the main thread by
     * recalculateCropPoints, then handed to the adapter.
     */
    public ArrayList<PicEditCropBean> cropBeans = new ArrayList<>();
    /**
     * Set in initView from mImagePaths when non-null, else from mSourceDatas. It bounds paging and
     * the loading loop.
     */
    public int pageCount;
    public ScannerSDK scannerSdk;
    public PicEditHandler handler = new PicEditHandler(this);
    /**
     * Stays -1 until initThreadContext runs after initSDK returns 0. recalculateCropPoints treats
     * -1 as not ready and falls back to loadCropItems.
     */
    public int threadContext = -1;
    /**
     * SOURCE_CAMERA and MODE_SINGLE share the value 1, so a single-mode caller takes the camera
     * branches.
     */
    public static final int SOURCE_CAMERA = 1;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
    public static final int MODE_BATCH = 3;
    /**
     * Mirrored into adapter.rotationMap. Angles accumulate without wrapping, so three right turns
     * from 0 store 270.
     */
    public Map<Integer, Integer> rotationMap = new HashMap<>(); // 存储每个 position 的旋转角度
    public Map<Integer, Float> scaleMap = new HashMap<>(); // 存储每个 position 的缩放比例
    public boolean isRotating = false; // 标记动画是否进行中

    /**
     * Holds the activity only weakly, so a queued message does not keep a closed activity
     * reachable. It is built while the activity is constructed on the main thread, so its messages
     * run there.
     */
    public static class PicEditHandler extends Handler {

        public WeakReference<PicEditActivity> activityRef;

        public PicEditHandler(PicEditActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PicEditActivity activity = activityRef.get();
            // A message that arrives after finish or destroy clears all pending work instead of
            // touching views.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                removeCallbacksAndMessages(null); // 取消所有待处理的消息
                return;
            }
            switch (msg.what) {
                // loadCropItems sends message 1 once cropBeans is filled.
                case 1:
                    activity.onPointsRecalculated();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        Tracker.setPageTrackNode(this, map, params -> params.put("page_name", "crop"));
        Tracker.postTrack(this, "crop_show", CustomTrackNode.class);
        // At least one of the two inputs must hold entries. Otherwise the screen shows an error
        // toast and closes before any view setup.
        if ((mImagePaths == null || mImagePaths.size() == 0) && (mSourceDatas == null || mSourceDatas.size() == 0)) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }
        if (mFirstExperBean != null) {
            isFirstExperience = true;
        }
        initView();
    }

    /**
     * Only the two input lists are replaced. Index, page type, title and the other extras keep
     * their first-launch values, and initView rebuilds the pager and the SDK.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 获取新的数据
        mImagePaths = intent.getStringArrayListExtra("imagePaths");
        mSourceDatas = intent.getParcelableArrayListExtra("sourceData");

        if ((mImagePaths == null || mImagePaths.size() == 0) && (mSourceDatas == null || mSourceDatas.size() == 0)) {
            ToastUtils2.show("数据异常");
            finish();
            return;
        }

        // 重新初始化视图
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued message 1, so loading results are not delivered to a destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sets the hint text by page type, computes pageCount, configures the page selector, installs
     * the pager, then starts SDK initialization.
     */
    public final void initView() {
        //判断跳转页面，显示对应提示
        if (currentPageType == 4) {
            binding.desText.setText(getString(com.elvivan.module.common.R.string.crop_top_des_word));
        } else if (currentPageType == 1) {
            binding.desText.setText(getString(com.elvivan.module.common.R.string.crop_top_des_card));
        } else if (currentPageType == 0) {
            binding.desText.setText(getString(com.elvivan.module.common.R.string.crop_top_des_shijuan));
        } else {
            binding.desText.setText(getString(com.elvivan.module.common.R.string.crop_top_des_other));
        }
        // mImagePaths wins when non-null, even if mSourceDatas also arrived.
        if (mImagePaths != null) {
            pageCount = mImagePaths.size();
        } else {
            pageCount = mSourceDatas.size();
        }
        // This default title is later used in the rename dialog's suggested name.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = "全能扫描王CS";
        }
        setClickListeners(binding.nextStep, binding.autoButton, binding.turnLeft, binding.turnRight, binding.takePhoto, binding.leftButton, binding.rightButton, binding.desClose);
        // Camera source hides the page selector, while multi and batch show it. For example, 3
        // pages at index 0 disable left, enable right and show 1/3.
        if (mComeWhere == SOURCE_CAMERA) {
            binding.topSelectView.setVisibility(View.GONE);
        } else if (mComeWhere == MODE_MULTI || mComeWhere == MODE_BATCH) {
            binding.takePhoto.setVisibility(View.GONE);
            binding.topSelectView.setVisibility(View.VISIBLE);
            binding.leftButton.setEnabled(pageCount > 1 && mCurrentIndex != 0);
            binding.rightButton.setEnabled(pageCount > 1 && mCurrentIndex != pageCount - 1);
            binding.imageNum.setText((mCurrentIndex + 1) + "/" + pageCount);
        }

        // 设置ViewPager
        adapter = new PicEditViewPagerAdapterEx();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Button moves update mCurrentIndex before calling setCurrentItem, so their
                // callback returns here. Only a swipe reaches the branches below, which move one
                // page in the swipe direction.
                if (mCurrentIndex == position) {
                    return;
                }
                if (mCurrentIndex < position) {
                    goNextPage();
                } else {
                    goPreviousPage();
                }
            }
        });
        //设置ViewPager2 左右滑动阈值
        adjustViewPagerTouchSlop();
        // Runs last, after the adapter exists, because SDK success leads to recalculateCropPoints,
        // which fills the adapter.
        initScannerSdk("YOUR_SCANNER_SDK_AUTH_KEY");
    }

    /**
     * 调整ViewPager2的触摸灵敏度
     */
    public final void adjustViewPagerTouchSlop() {
        // Reads ViewPager2's private RecyclerView and its private mTouchSlop by reflection and
        // multiplies the slop by 7, so a drag must travel farther before paging starts. For
        // example, 24 px becomes 168 px. If either field is missing, the exception is caught and
        // the slop stays unchanged.
        try {
            // 获取 ViewPager2 内部的 RecyclerView
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(binding.viewPager);

            // 获取 RecyclerView 的触摸阈值字段
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // 设置为原值的7倍
            touchSlopField.set(recyclerView, touchSlop * 7);
            LogUtils.d("touslop:" + touchSlop);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new ScannerSDK and runs initSDK on the CPU pool. A non-zero result
     * closes the screen; zero creates the thread context and starts building pages.
     */
    public final void initScannerSdk(String key) {
        scannerSdk = new ScannerSDK();
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result != 0) {
                    // 初始化失败
                    ToastUtils2.show("SDK 初始化失败");
                    finish();
                    return;
                }
                threadContext = scannerSdk.initThreadContext();
                recalculateCropPoints();
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public Integer doInBackground() throws Throwable {
                int result = scannerSdk.initSDK(PicEditActivity.this, key);
                return result;
            }
        });
    }

    // 页面类型对应的类型编码
    public final int getCropTypeCode(){
        // Maps page type to a code: 0 gives 8, 1 gives 9, 6 gives 5, 7 gives 6 and 8 gives 7. Any
        // other value, such as 4, keeps the default 1.
        int type = 1;
        switch (currentPageType) {
            case 0:
                type = 8;
                break;
            case 1:
                type = 9;
                break;
            case 6:
                type = 5;
                break;
            case 7:
                type = 6;
                break;
            case 8:
                type = 7;
                break;
        }
        return type;
    }

    /**
     * Stored crop data is used only when a document id, source data and a ready thread context all
     * exist. Otherwise every page goes through loadCropItems' border detection.
     */
    public final void recalculateCropPoints() {
        LogUtils.dTag("重新计算了截图信息", "0000");
        if (TextUtils.isEmpty(currentId) || mSourceDatas == null || threadContext == -1) {
            LogUtils.dTag("重新计算了截图信息", "2222");
            // 没有docId，直接识别边框
            loadCropItems();
            return;
        }
        LogUtils.dTag("重新计算了截图信息", "1111");
        // Rebuilds the path list from the beans' source paths so later readers of mImagePaths,
        // such as finishWithCropResult, see one entry per page.
        if (mImagePaths == null) {
            mImagePaths = new ArrayList<>();
            for (PicEditCropBean bean : mSourceDatas) {
                mImagePaths.add(bean.sourcePath);
            }
        }
        // 有docId，使用原有裁剪点
        io.reactivex.rxjava3.core.Observable.fromIterable(mSourceDatas)
                .subscribeOn(Schedulers.io())
                .map(new Function<PicEditCropBean, PicEditCropBean>() {
                    // Runs on an io thread for each bean, and toList waits for every page before
                    // the single main-thread update.
                    @Override
                    public PicEditCropBean apply(PicEditCropBean picEditCropBean) throws Throwable {
                        // 生成滤镜图片
                        picEditCropBean.getFilterBitmap(PicEditActivity.this, scannerSdk, threadContext);
                        return picEditCropBean;
                    }
                }).toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PicEditCropBean>>() {
                    @Override
                    public void accept(List<PicEditCropBean> it) throws Throwable {
                        cropBeans.clear();
                        cropBeans.addAll(it);
                        // 末尾追加一个空项
                        cropBeans.add(new PicEditCropBean());
                        // The adapter therefore holds pageCount + 1 items, while goNextPage still
                        // stops at pageCount - 1.
                        adapter.setList(cropBeans);
                        binding.viewPager.setCurrentItem(mCurrentIndex, false);
                        updateAllPartButton(cropBeans.get(0).isAllPart);
                    }
                });
    }

    /**
     * Main-thread end of loadCropItems. It hides the loading popup and, when pages were built,
     * shows them at mCurrentIndex and syncs the auto button with page 0.
     */
    public void onPointsRecalculated() {
        LogUtils.dTag("重新计算了截图信息", "calculationPointsSuccess");
        hideLoading();
        if (cropBeans.size() == 0) {
            return;
        }
        adapter.setList(cropBeans);
        binding.viewPager.setCurrentItem(mCurrentIndex, false);
        updateAllPartButton(cropBeans.get(0).isAllPart);
    }

    /**
     * Builds one bean per page on ThreadPool. It reuses stored data at the same index, otherwise
     * it prepares the image file and detects borders. Progress counts finished pages, so 3 pages
     * show 0/3, 1/3 and 2/3.
     */
    public final void loadCropItems() {
        showLoadingPopup(getString(com.elvivan.module.common.R.string.on_loading), false);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<PicEditCropBean> cropItems = new ArrayList<>();
                if (mImagePaths == null) {
                    mImagePaths = new ArrayList<>();
                }
                for (int i = 0; i < pageCount; i++) {
                    final int index = i;
                    // A stored bean is reused with its points intact; only its bitmap is reloaded
                    // and its path appended.
                    if (mSourceDatas != null && mSourceDatas.size() > i) {
                        // 有历史用户数据
                        ThreadPool.postToMain(() -> showLoadingPopup(
                                getString(com.elvivan.module.common.R.string.on_loading) + "(" + index + "/" + pageCount + ")", false));
                        PicEditCropBean data = mSourceDatas.get(i);
                        data.sourceBitmap = BitmapUtils.loadBitmap(PicEditActivity.this, data.sourcePath);
                        cropItems.add(data);
                        mImagePaths.add(data.sourcePath);
                        originalCropPoints.put(i, data.cropPoints);
                        initialCropPoints.put(i, copyPoints(data.cropPoints));
                    } else {
                        // 没有历史标记数据
                        ThreadPool.postToMain(() -> showLoadingPopup(
                                getString(com.elvivan.module.common.R.string.on_loading) + "(" + index + "/" + pageCount + ")", false));
                        String sourceImage = mImagePaths.get(i);
                        Bitmap sourceBitmap = BitmapUtils.loadBitmap(PicEditActivity.this, sourceImage);
                        // The decoded image is written back to its own path before compression, so
                        // the compressor reads the saved file.
                        BitmapUtils.saveBitmap(sourceBitmap, sourceImage);
                        String path = ImageCompressor.compressImageWithSize(PicEditActivity.this, sourceImage, maxHeight, maxWidth);
                        // Detection runs on the compressed file, and the bean keeps that
                        // compressed path, so its points match that file's pixels.
                        Point[] points = DocScanHelper.getInstance().detectBorderPoints(PicEditActivity.this, path, scannerSdk, threadContext);
                        PicEditCropBean newData = new PicEditCropBean();
                        newData.cropPoints = points;
                        newData.sourcePath = path;
                        newData.sourceBitmap = BitmapFactory.decodeFile(path);
                        if (mCameraConfigBean != null && mCameraConfigBean.getAuto_pic_enhancement()) { // 默认使用滤镜类型 1
                            newData.picEditFilterBean.type = 1;
                        }
                        cropItems.add(newData);
                        originalCropPoints.put(i, points);
                        initialCropPoints.put(i, copyPoints(points));
                    }
                }
                if (cropBeans.size() != 0) {
                    cropBeans.clear();
                }
                cropBeans.addAll(cropItems);

                // 在主线程更新UI
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    @TraceAnnotation
    public void onClick(View view) {
        if (view.getId() == R.id.next_step) {
            submitCrop();
        } else if (view.getId() == R.id.auto) {
            Tracker.postTrack(this, "crop_next_click", CustomTrackNode.class);
            toggleAutoCrop();
            // Touching auto or a rotate button ends first-experience mode, so finishWithCropResult
            // forwards the crop data.
            isFirstExperience = false;
        } else if (view.getId() == R.id.turn_left) {
            rotateCrop(-90);
            isFirstExperience = false;
        } else if (view.getId() == R.id.turn_right) {
            rotateCrop(90);
            isFirstExperience = false;
        } else if (view.getId() == R.id.left_btn) {
            goPreviousPage();
        } else if (view.getId() == R.id.right_btn) {
            goNextPage();
        } else if (view.getId() == R.id.des_close) {
            binding.topDesView.setVisibility(View.GONE);
        }
    }

    /**
     * Animates the current crop view by the given degrees and toggles its scale over 500 ms. The
     * angle and scale are stored only when the animation ends, and isRotating drops further taps
     * until then.
     */
    public final void rotateCrop(int degrees) {
        if (isRotating) { // 检查是否有动画进行中
            return;
        }
        float scale = 1.0f;
        // Portrait ratio 351/463 is about 0.758. A landscape source image uses its inverse, about
        // 1.319.
        float aspectRatio = 351 * 1.0f / 463;

        // 横图时取宽高比的倒数
        PicEditCropBean cropBean = adapter.getData().get(mCurrentIndex);
        // The bitmap is decoded only to compare width and height, and it is recycled right after.
        Bitmap cropFilePathBitmap = BitmapUtils.loadBitmap(this, cropBean.sourcePath);
        if (cropFilePathBitmap.getWidth() > cropFilePathBitmap.getHeight()) {
            aspectRatio = 1.0f / aspectRatio;
        }
        cropFilePathBitmap.recycle();
        float lastScale = cropBean.scale;
        if (scaleMap.containsKey(mCurrentIndex)) {
            lastScale = scaleMap.get(mCurrentIndex);
        }
        // Alternates the scale: from 1.0 a portrait page goes to 0.758, and the next turn finds
        // lastScale 0.758 and returns to 1.0.
        scale = aspectRatio != lastScale ? aspectRatio : 1.0f;

        isRotating = true; // 标记动画开始

        int rotation = cropBean.degree;
        if (rotationMap.containsKey(mCurrentIndex)) {
            rotation = rotationMap.get(mCurrentIndex);
        }
        // From 0, a right turn gives 90 and a left turn gives -90; the value is never normalized.
        rotation = rotation + degrees;

        CropImageView currentView = (CropImageView) adapter.getViewByPosition(mCurrentIndex, R.id.cropimage);
        // 创建一个属性动画
        float finalScale = scale;
        int finalRotation = rotation;
        currentView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .rotation(rotation)
                .setDuration(500) // 动画持续时间
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画结束后，记录旋转后的角度
                        rotationMap.put(mCurrentIndex, finalRotation);
                        // The adapter keeps its own copies so a rebound page shows the same angle
                        // and scale.
                        adapter.rotationMap.put(mCurrentIndex, finalRotation);
                        // 记录缩放比例
                        scaleMap.put(mCurrentIndex, finalScale);
                        adapter.scaleMap.put(mCurrentIndex, finalScale);
                        isRotating = false; // 标记动画结束
                    }
                })
                .start();
    }

    /**
     * Does nothing on page 0. Otherwise it saves the current page's points, steps back one, and
     * updates buttons, pager and counter.
     */
    public final void goPreviousPage() {
        if (mCurrentIndex == 0) {
            return;
        }

        saveCropAt(mCurrentIndex);
        mCurrentIndex--;

        // 更新UI
        if (mCurrentIndex == 0) {
            binding.leftButton.setEnabled(false);
        }
        binding.viewPager.setCurrentItem(mCurrentIndex);
        updateAllPartButton(adapter.getData().get(mCurrentIndex).isAllPart);
        binding.rightButton.setEnabled(true);
        binding.imageNum.setText((mCurrentIndex + 1) + "/" + pageCount);
    }

    /**
     * Does nothing on the last page. Otherwise it saves the current page's points, steps forward
     * one, and updates buttons, pager and counter.
     */
    public final void goNextPage() {
        if (mCurrentIndex == pageCount - 1) {
            return;
        }

        saveCropAt(mCurrentIndex);

        mCurrentIndex++;
        // 更新UI
        if (mCurrentIndex == pageCount - 1) {
            binding.rightButton.setEnabled(false);
        }
        binding.viewPager.setCurrentItem(mCurrentIndex);
        updateAllPartButton(adapter.getData().get(mCurrentIndex).isAllPart);
        binding.leftButton.setEnabled(true);
        binding.imageNum.setText((mCurrentIndex + 1) + "/" + pageCount);

    }

    /**
     * isAllPart true means the whole image is selected, so the toggle restores the detected or
     * stored points, or a full crop when none exist. Otherwise it selects the whole image. The
     * bean's points, its flag and the button all follow the new state.
     */
    public final void toggleAutoCrop() {
        CropImageView cropImageView = (CropImageView) adapter.getViewByPosition(mCurrentIndex, R.id.cropimage);
        PicEditCropBean cropBean = adapter.getData().get(mCurrentIndex);
        boolean isAllPart = true;
        if (cropBean.isAllPart) {
            isAllPart = false;
            Point[] points = originalCropPoints.get(mCurrentIndex);
            if (points == null) {
                cropImageView.setFullCrop();
                cropBean.cropPoints = cropImageView.getCropPoints();
            } else {
                cropImageView.setCropPoints(points);
                cropBean.cropPoints = points;
            }
        } else {
            cropImageView.setFullCrop();
            cropBean.cropPoints = cropImageView.getCropPoints();
        }
        updateAllPartButton(isAllPart);
        cropBean.isAllPart = isAllPart;
    }

    /**
     * The next-step button goes straight to finishWithCropResult.
     */
    public final void submitCrop() {
        finishWithCropResult();
    }

    /**
     * Collects points and angles from bound pages and returns them with the image paths as an OK
     * result, then closes.
     */
    public final void takePhoto() {
        ArrayList<PicEditCropBean> cropDatas = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            PicEditCropBean data = adapter.getData().get(i);
            CropImageView crop = (CropImageView) adapter.getViewByPosition(i, R.id.cropimage);
            if (crop != null) {
                data.cropPoints = crop.getCropPoints();
                // Unlike finishWithCropResult, a page without a recorded rotation gets 0 here
                // rather than its stored degree.
                data.degree = rotationMap.containsKey(i) ? rotationMap.get(i) :  0;
                cropDatas.add(data);
            }
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        cropDatas.addAll(adapter.getData());
        bundle.putParcelableArrayList("data", cropDatas);
        intent.putStringArrayListExtra("imagePaths", mImagePaths);
        intent.putExtra("data", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Copies each page's angle and visible crop points into its bean and marks every bean for crop
     * and filter regeneration, then routes by source. Camera with one path opens the single-page
     * editor, camera with more opens the multi-page editor, and multi or batch import returns the
     * beans as an OK result.
     */
    public final void finishWithCropResult() {
        ArrayList<PicEditCropBean> cropDatas = new ArrayList<>();
        Map<Integer, Point[]> changedCropPoints = new HashMap<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            PicEditCropBean data = adapter.getData().get(i);
            int degree = data.degree;
            if (rotationMap.containsKey(i)) {
                degree = rotationMap.get(i);
            }
            data.degree = degree;
            data.isCropChange = true; // 角度数据变化，需重新生成裁切图
            data.picEditFilterBean.isChangeFilter = true;
            CropImageView crop = (CropImageView) adapter.getViewByPosition(i, R.id.cropimage);
            // A page without a bound view keeps the points saved by saveCropAt or at load.
            if (crop == null) {
                cropDatas.add(data);
                continue;
            }
            Point[] cropPoints = crop.getCropPoints();
            data.cropPoints = cropPoints;

            // In first-experience mode, any page whose points differ from its load-time copy ends
            // that mode, so real crop data is forwarded.
            if (isFirstExperience) {
                // 检查裁剪点是否有变化
                if (!pointsEqual(cropPoints, initialCropPoints.get(i))) {
                    changedCropPoints.put(i, cropPoints);
                }
            }
            cropDatas.add(data);
        }
        if (isFirstExperience && !changedCropPoints.isEmpty()) {
            isFirstExperience = false;
        }

        LogUtils.dTag("探索单页逻辑", "2222", mComeWhere, mImagePaths.size());
        LogUtils.dTag("新增拍照逻辑修改", "3333", mComeWhere, mImagePaths.size());
        // 从拍照页面过来，单页和多页分别处理
        if (mComeWhere == SOURCE_CAMERA) {
            // 单页处理
            if (mImagePaths.size() == 1) {
                Bundle bundle = new Bundle();
                // An unchanged first experience sends the experience bean instead of page 0's crop
                // data and config.
                if (isFirstExperience) {
                    bundle.putSerializable("exper_data", mFirstExperBean);
                } else {
                    bundle.putParcelable("data", cropDatas.get(0));
                    bundle.putSerializable("config", mCameraConfigBean);
                }
                bundle.putInt("type", currentPageType);
                bundle.putString("title", mTitle);
                bundle.putString("addCurrentId", mAddCurrentId);
                // The last argument is true only when mAddCurrentId is non-empty.
                RouteNavigationKt.navigateAndMaybeFinish(this, "/picedit/PicEditSingleActivity", bundle, !TextUtils.isEmpty(mAddCurrentId));
                overridePendingTransition(0, 0);
            } else { // 多页处理
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imagePaths", mImagePaths);
                bundle.putParcelableArrayList("data", cropDatas);
                bundle.putInt("nextType", currentPageType);
                RouteNavigationKt.navigateAndMaybeFinish(this, "/picedit/PicEditMutipleActivity", bundle, true);
            }
        } else if (mComeWhere == MODE_MULTI || mComeWhere == MODE_BATCH) {
            // 批量导入处理
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", cropDatas);
            Intent intent = new Intent();
            intent.putExtra("cropData", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Copies the crop view's points into the bean at index. An index at or past pageCount, or a
     * page without a bound view, leaves the bean unchanged.
     */
    public final void saveCropAt(int index) {
        if (index >= pageCount) {
            return;
        }
        PicEditCropBean cropData = adapter.getData().get(index);
        CropImageView crop = (CropImageView) adapter.getViewByPosition(index, R.id.cropimage);
        if (crop == null) {
            return;
        }
        Point[] points = crop.getCropPoints();
        cropData.cropPoints = points;
    }

    /**
     * Builds new Point objects, so the baseline kept in initialCropPoints is not shared with the
     * array the bean and crop view use.
     */
    public final Point[] copyPoints(Point[] src) {
        Point[] copy = new Point[src.length];
        for (int i = 0; i < src.length; i++) {
            copy[i] = new Point(src[i].x, src[i].y);
        }
        return copy;
    }

    /**
     * Order-sensitive: the same corners listed in another order compare unequal, and arrays of
     * different length are unequal.
     */
    public final boolean pointsEqual(Point[] a, Point[] b) {
        if (a.length != b.length) return false;
        for (int i = 0; i < a.length; i++) {
            if (a[i].x != b[i].x || a[i].y != b[i].y) {
                return false;
            }
        }
        return true;
    }

    /**
     * 跳转会员中心，返回成功后提交裁剪结果
     */
    @TraceAnnotation
    public final void jumpMemberCenter() {
        ((IFunctionService) NavigationKt.navigateForProvider(this, "/common/FunctionServiceImpl"))
                .launchPage(this, null, getMStartActivityLauncher(), new PicEditActivity$FinishResultCallback(this));
    }

    /**
     * 跳转会员中心，返回成功后跳转到OCR页面
     */
    @TraceAnnotation
    public final void jumpMemberCenterOcr() {
        ((IFunctionService) NavigationKt.navigateForProvider(this, "/common/FunctionServiceImpl"))
                .launchPage(this, null, getMStartActivityLauncher(), new PicEditActivity$OcrResultCallback(this));
    }

    /**
     * 跳转到OCR页面
     */
    public final void jumpToOcr() {
        // Only page 0 is sent. Its angle comes from rotationMap or 0, its points from the bound
        // view if there is one, and it is marked for regeneration. Its cropped file path then
        // becomes the single OCR input.
        ArrayList<PicEditCropBean> cropDatas = new ArrayList<>();
        List<PicEditCropBean> childs = adapter.getData();
        PicEditCropBean cropBean = childs.get(0);
        cropBean.degree = rotationMap.containsKey(0) ? rotationMap.get(0) :  0;
        cropBean.isCropChange = true; // 角度数据变化，需重新生成裁切图
        cropBean.picEditFilterBean.isChangeFilter = true;
        CropImageView crop = (CropImageView) adapter.getViewByPosition(0, R.id.cropimage);
        if (crop == null) {
            cropDatas.add(cropBean);
        } else {
            cropBean.cropPoints = crop.getCropPoints();
            cropDatas.add(cropBean);
        }

        String cropImage = cropBean.getCropFilePath(PicEditActivity.this);
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(cropImage);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imagePaths", imagePaths);
        bundle.putParcelableArrayList("data", cropDatas);
        bundle.putString("currentId", currentId);
        RouteNavigationKt.navigateFromActivityWithBundle(this, "/ocr/OCRActivity", bundle);
    }

    /**
     * Types 6 and 7 read the image paths of Realm folder currentId asynchronously and then export
     * them. Type 8 opens the Excel result screen, and any other type returns to the main screen
     * with currentId.
     */
    public final void jumpToResult() {
        Bundle bundle = new Bundle();
        if (currentPageType != 6 && currentPageType != 7) {
            if (currentPageType == 8) {
                binding.nextStep.setEnabled(true);
                bundle.putString("currentId", currentId);
                RouteNavigationKt.navigateFromActivityWithBundle(this, "/operation/OperationToExcelResultActivity", bundle);
            } else {
                bundle.putString("currentId", currentId);
                RouteNavigationKt.navigateFromActivityWithBundle(this, "/app/entrance/MainActivity", bundle);
            }
        } else {
            // 读取当前文件夹下的图片后再导出
            ArrayList<String> imagePaths = new ArrayList<>();
            RealmTransactions.executeAsync(realm -> {
                RealmFoldBean fold = realm.where(RealmFoldBean.class).equalTo("id", currentId).findFirst();
                // copyFromRealm detaches the file objects, so their image paths are read into the
                // list that the completion callback exports.
                for (RealmFileBean file : realm.copyFromRealm(fold.getImages())) {
                    imagePaths.add(file.getImage());
                }
            }, () -> exportImages(imagePaths));
        }
    }

    /**
     * Type 7 exports a PDF and type 6 a Word file with the rename step; other types do nothing.
     */
    public final void exportImages(ArrayList<String> imagePaths) {
        if (currentPageType == 7) {
            exportDocument(imagePaths);
        } else if (currentPageType == 6) {
            convertToWord(true, imagePaths);
        }
    }

    /**
     * Loading shows from onStart until success or failure. showRename chooses the rename dialog
     * over opening the file directly.
     */
    public final void convertToWord(boolean showRename, ArrayList<String> imagePaths) {
        ImageToWordConverter converter = new ImageToWordConverter(this, imagePaths);
        converter.setCallback(new ImageToWordConverter.ConvertCallback() {
            @Override
            public void onFailed(String message) {
                hideLoading();
                ToastUtils.showShort(message);
            }

            @Override
            public void onStart() {
                showLoading("制作中");
            }

            @Override
            public void onSuccess(String path) {
                hideLoading();
                if (showRename) {
                    showRenameDialog(path);
                } else {
                    ConvertHelper.openDocument(PicEditActivity.this, path);
                }
            }
        });
        converter.start();
    }

    /**
     * An empty list only shows a toast. Otherwise a PDF named with a fixed prefix plus the current
     * milliseconds goes to the document directory and, on success, to the rename dialog.
     */
    public final void exportDocument(ArrayList<String> imagePaths) {
        if (imagePaths.size() == 0) {
            ToastUtils.showShort("还未选择图片");
            return;
        }
        new PdfExportTask(this, imagePaths, StoragePaths.getDocumentDir(),
                "全能扫描王CS-" + System.currentTimeMillis(),
                new ExportCallback() {
                    @Override
                    public void onFinished(boolean success, String path) {
                        hideLoading();
                        if (!success) {
                            ToastUtils2.showToast("制作异常，请重试");
                            return;
                        }
                        showRenameDialog(path);
                    }

                    @Override
                    public void onStart() {
                        showLoading("制作中");
                    }
                }).execute(new String[0]);
    }

    public final void showRenameDialog(String path) {
        // The popup is built once. Its listener is set on every call, so onSubmit uses the path
        // of the current call.
        if (renamePopup == null) {
            renamePopup = new RenameFolderXPopup(this);
        }
        renamePopup.setOnMessageClickListener(new RenameFolderXPopup.FoldNameListener() {
                        @Override
                        public void onSubmit(String name) {
                            moveToDocumentDir(path, name);
                        }

                        @Override
                        public void onCancel() {
                            RenameFolderXPopup.FoldNameListener.super.onCancel();
                        }
                    });
        // The suggested name is the title, a dash and the formatted current date.
        renamePopup.setFoldText(mTitle + "-" + DateUtils.getYearDataFormat(System.currentTimeMillis()));
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .isDestroyOnDismiss(true).asCustom(renamePopup).show();
    }

    // 文件不在文档目录时先复制过去，复制失败得到空路径
    public final void moveToDocumentDir(String path, String title) {
        // The copy runs on an io thread and the record is saved on the main thread. A file already
        // at its target path is used without copying, and a failed copy still passes its empty
        // path to saveWordRecord.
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
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Throwable {
                        saveWordRecord(result, title);
                    }
                });
    }

    /**
     * Stores a record under a random UUID key. Page type 7, the PDF route in exportImages, gets
     * file type 2, and every other type gets 1. After the transaction succeeds, the main screen
     * opens on tab 1.
     */
    public final void saveWordRecord(String wordPath, String title) {
        RealmTransactions.executeAsync(new RealmTransactions.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmWordBean bean = realm.createObject(RealmWordBean.class, UUID.randomUUID().toString());
                bean.setTitle(title);
                if (currentPageType == 7) {
                    bean.setFileType(2);
                } else {
                    bean.setFileType(1);
                }
                bean.setWordPath(wordPath);
            }
        }, new RealmTransactions.SuccessCallback() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("jumpType", "main_jump_document_result");
                bundle.putInt("tabPos", 1);
                RouteNavigationKt.navigateFromActivityWithBundle(PicEditActivity.this, "/app/entrance/MainActivity", bundle);
            }
        });
    }

    /**
     * true means the whole image is selected, so the button offers auto and is unselected. false
     * shows the whole-image label in the selected state.
     */
    public final void updateAllPartButton(boolean enable) {
        if (enable) {
            binding.autoButton.setText(getString(com.elvivan.module.common.R.string.auto));
            binding.autoButton.setSelected(false);
        } else {
            binding.autoButton.setText(getString(com.elvivan.module.common.R.string.all_part));
            binding.autoButton.setSelected(true);
        }
    }

}
